/*
 * Shares the image at the activity's imagePath through the system chooser, passing a FileProvider
 * content URI instead of a raw file path.
 */
package com.zenmeto.makemeold;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareClickListener implements View.OnClickListener
{
    final SingleImageActivity activity;

    ShareClickListener(SingleImageActivity singleImageActivity)
    {
        this.activity = singleImageActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        File newFile = new File(activity.imagePath);

        // The authority must match the provider declared in the manifest. Otherwise getUriForFile
        // throws IllegalArgumentException, and it also throws for files outside the provider's
        // configured paths.
        Uri contentUri = FileProvider.getUriForFile(activity, "com.zenmeto.makemeold.provider", newFile);
        sharingIntent.setType("image/jpg");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share video using"));
    }
}
