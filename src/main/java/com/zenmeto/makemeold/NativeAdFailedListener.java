package com.zenmeto.makemeold;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class NativeAdFailedListener extends AdListener
{
    NativeAdFailedListener(final DeleteClickListener deleteClickListener) {
        this.owner = deleteClickListener;
    }

    @Override
    public void onAdFailedToLoad(final int n) {
        // Shows the ad error code in a short toast; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.activity, "Failed to load native ad: " + n, 0).show();
    }
    final DeleteClickListener owner;
}
