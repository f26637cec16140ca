// Stand-in for Google's ads SDK, which no registry here serves: called members only, no ad network.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    /** No network tracks clicks or impressions here, so nothing is kept. */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
