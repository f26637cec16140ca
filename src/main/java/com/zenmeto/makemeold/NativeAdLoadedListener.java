/*
 * Places a newly loaded native ad in the delete dialog's container. The activity keeps one ad at a
 * time in nativeAd: the previous ad is destroyed before the new one is stored. The container's old
 * views are removed, so only the new ad view is shown.
 */
package com.zenmeto.makemeold;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    NativeAdLoadedListener(final DeleteClickListener deleteClickListener, final LinearLayout linearLayout) {
        this.owner = deleteClickListener;
        this.container = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {
        // Destroying the old ad releases its resources before the reference to it is overwritten.
        if (this.owner.activity.nativeAd != null) {
            this.owner.activity.nativeAd.destroy();
        }
        this.owner.activity.nativeAd = unifiedNativeAd;
        // Inflated with no parent; addView below attaches it after populateNativeAdView has filled
        // it.
        final UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)this.owner.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.owner.activity.populateNativeAdView(unifiedNativeAd, unifiedNativeAdView);
        this.container.removeAllViews();
        this.container.addView(unifiedNativeAdView);
    }
    final DeleteClickListener owner;
    final LinearLayout container;

}
