/*
 * Ad listener for the delete dialog's native ad that reports a failed load as a short toast over
 * the owning activity; NativeAdLoadedListener handles successful loads.
 */
package com.zenmeto.makemeold;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class NativeAdFailedListener extends AdListener
{
    NativeAdFailedListener(final DeleteClickListener deleteClickListener) {
        this.owner = deleteClickListener;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        // Shows the ad error code in a short toast.
        Toast.makeText(this.owner.activity, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
    }
    final DeleteClickListener owner;
}
