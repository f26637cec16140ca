/*
 * Loads the saved file named by the intent into the image view and gives the share and delete
 * buttons listeners that hold this activity. populateNativeAdView fills a native ad view with the
 * ad's headline and video callbacks.
 */
package com.zenmeto.makemeold;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a saved image, whose path comes in the "imageurl" extra, and offers share and delete.
 */
public class SingleImageActivity extends BaseActivity
{
    String imagePath;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singleimage);
        // With a missing or unreadable path, decodeFile returns null and the image view stays
        // empty.
        imagePath = getIntent().getStringExtra("imageurl");
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btnshare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btndelete).setOnClickListener(new DeleteClickListener(this));
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView)
    {
        // The headline view is registered before setNativeAd so the ad view knows which asset it
        // holds.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ad.getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
        adView.setNativeAd(ad);
    }
}
