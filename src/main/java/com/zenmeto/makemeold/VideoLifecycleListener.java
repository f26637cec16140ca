/*
 * Video lifecycle callback bound to a SingleImageActivity; its one override, onVideoEnd, just
 * defers to the inherited behaviour.
 */
package com.zenmeto.makemeold;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks
{
    final SingleImageActivity activity;

    VideoLifecycleListener(SingleImageActivity singleImageActivity)
    {
        this.activity = singleImageActivity;
    }

    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
