/*
 * A load failure takes the same route as a close, so a missing ad still leads to the editor, as
 * EditFlowTest checks.
 */
package com.zenmeto.makemeold;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial once it loads; when it closes, or fails to load, the editor opens.
 */
class FaceDetectAdListener extends AdListener
{
    final FaceDetectActivity.FaceDetectTask task;
    final InterstitialAd interstitialAd;

    FaceDetectAdListener(FaceDetectActivity.FaceDetectTask faceDetectTask, InterstitialAd ad)
    {
        this.task = faceDetectTask;
        this.interstitialAd = ad;
    }

    @Override
    public void onAdLoaded()
    {
        this.interstitialAd.show();
    }

    @Override
    public void onAdClosed()
    {
        openEditor();
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        openEditor();
    }

    private void openEditor()
    {
        // progressLayout is a static field of FaceDetectActivity, so this hides the view stored
        // there, whichever activity instance set it.
        FaceDetectActivity.progressLayout.setVisibility(View.GONE);
        FaceDetectActivity activity = this.task.getActivity();
        // The intent carries no extras.
        activity.startActivity(new Intent(activity, EditScreen.class));
    }
}
