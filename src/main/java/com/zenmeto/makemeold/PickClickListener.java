/*
 * Asks the system picker for one image from external media; the result returns to
 * MainActivity.onActivityResult.
 */
package com.zenmeto.makemeold;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickClickListener implements View.OnClickListener
{
    final MainActivity activity;

    PickClickListener(MainActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // That callback acts only on this request code, with RESULT_OK and non-null data.
        this.activity.startActivityForResult(pickIntent, MainActivity.PICK_IMAGE_REQUEST);
    }
}
