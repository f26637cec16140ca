/*
 * Opens the delete confirmation dialog for a SingleImageActivity. It builds a borderless dialog,
 * starts loading a native ad into the dialog's llexit container, and wires the yes and no buttons
 * to listeners that share the same dialog. The ad loads asynchronously, so the dialog shows at
 * once; the ad appears later through NativeAdLoadedListener, or NativeAdFailedListener shows a
 * toast.
 */
package com.zenmeto.makemeold;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

class DeleteClickListener implements View.OnClickListener
{
    DeleteClickListener(final SingleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Dialog delDialog = new Dialog(this.activity);
        // Features must be requested before setContentView.
        delDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        delDialog.setContentView(R.layout.deletedialog);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        delDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView noButton = delDialog.findViewById(R.id.btnno);
        final TextView yesButton = delDialog.findViewById(R.id.btnyes);
        final LinearLayout linearLayout = delDialog.findViewById(R.id.llexit);
        final AdLoader.Builder builder = new AdLoader.Builder(this.activity, this.activity.getResources().getString(R.string.native_ad_unit_Id));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, linearLayout));
        final AdLoader adLoader = builder.withAdListener(new NativeAdFailedListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build());
        yesButton.setOnClickListener(new DeleteConfirmListener(this, delDialog));
        noButton.setOnClickListener(new DeleteCancelListener(this, delDialog));
        delDialog.show();
    }
    /**
     * The button and ad listeners read this through their owner field to reach the activity's
     * imagePath and nativeAd.
     */
    final SingleImageActivity activity;
}
