// Stand-in for Google's ads SDK, which no registry here serves: called members only, no ad network.
package com.google.android.gms.ads;

public class VideoController {
    /** The test ad has no video, so the callbacks are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
