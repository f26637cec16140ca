/*
 * On every click, builds a new FaceDetectTask as an inner instance of the activity and executes
 * it, so each click starts its own task.
 */
package com.zenmeto.makemeold;

import android.view.View;

class FaceDetectClickListener implements View.OnClickListener
{
    final FaceDetectActivity activity;

    FaceDetectClickListener(FaceDetectActivity faceDetectActivity)
    {
        this.activity = faceDetectActivity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.new FaceDetectTask().execute();
    }
}
