package com.zenmeto.makemeold;

import android.content.Intent;
import android.os.Bundle;

/**
 * The home screen: its one button asks the system for a photo, and the photo handed back opens
 * FaceDetectActivity.
 */
public class MainActivity extends BaseActivity
{
    static final int PICK_IMAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.btnpick).setOnClickListener(new PickClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, FaceDetectActivity.class);
            intent.putExtra("URI", data.getData().toString());
            startActivity(intent);
        }
    }
}
