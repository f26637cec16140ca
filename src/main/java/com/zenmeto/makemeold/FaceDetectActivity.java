/*
 * First processing screen. It loads the photo named by the URI extra, scales it to fit the screen,
 * turns it upright, and hands it to a hidden FaceAgingView that reports back through
 * onFaceDetection. A found face reveals that view and the fateffect button; no face ends the
 * activity with a toast. The loaded bitmap and screen sizes stay in static fields, and EditScreen
 * takes its input from originalBitmap here. FaceDetectTask applies age type 1 in the background
 * and then starts loading an interstitial ad.
 */
package com.zenmeto.makemeold;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.face.aging.BitmapLoader;
import com.face.aging.FaceAgingView;
import com.face.aging.FaceDetectionListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FaceDetectActivity extends BaseActivity implements FaceDetectionListener
{
    public static int screenHeight;
    public static int imageHeight;
    public static int imageWidth;
    public static int screenWidth;
    /**
     * Null after initViews means loading failed and the activity is finishing.
     */
    public static Bitmap originalBitmap;
    /**
     * Assigned in initViews; FaceDetectTask makes it visible both before and after its background
     * work.
     */
    public static LinearLayout progressLayout;
    ImageView backButton;
    ProgressDialog progressDialog;
    FaceAgingView faceView;

    // maps an EXIF orientation value to a rotation in degrees
    private float orientationToDegrees(int orientation) {
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90.0f;
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180.0f;
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270.0f;
        }
        // Any other value, including ORIENTATION_NORMAL and the mirrored orientations, gives 0, so
        // those images are not rotated.
        return 0.0f;
    }

    /**
     * Order matters here. screenWidth and screenHeight are set before loadInputBitmap runs,
     * because decodeScaledBitmap scales against them. If loading fails, the method returns before
     * any FaceAgingView is created.
     */
    private void initViews() {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        this.backButton = findViewById(R.id.bck);
        // Same scaling as EditScreen, 90px on a 1080x1920 reference, so a 1440x2560 screen gives
        // 120x120.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 90 / 1080, getResources().getDisplayMetrics().heightPixels * 90 / 1920);
        buttonParams.gravity = Gravity.CENTER;
        this.backButton.setLayoutParams(buttonParams);
        originalBitmap = loadInputBitmap();
        progressLayout = findViewById(R.id.pd);
        if (originalBitmap == null) {
            // finish only schedules the close, so the return is needed to keep the null bitmap
            // from reaching the code below.
            finish();
            return;
        }
        imageWidth = originalBitmap.getWidth();
        imageHeight = originalBitmap.getHeight();
        this.faceView = new FaceAgingView(this);
        this.faceView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenWidth));
        // Scaled to screenWidth wide with the aspect ratio kept, inside a square layout
        // screenWidth on a side.
        this.faceView.setImage(Bitmap.createScaledBitmap(originalBitmap, screenWidth, (int) (originalBitmap.getHeight() * screenWidth / (originalBitmap.getWidth() * 1.0f)), true));
        this.faceView.setFaceDetectionListener(this);
        RelativeLayout layout = findViewById(R.id.fatlayout);
        // Stays invisible until onFaceDetection reports a face.
        this.faceView.setVisibility(View.INVISIBLE);
        layout.addView(this.faceView);
        findViewById(R.id.fateffect).setOnClickListener(new FaceDetectClickListener(this));
        ImageView imageView = findViewById(R.id.waiting_loading);
        RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(1000);
        // One linear turn per second, repeated without end.
        imageView.startAnimation(rotate);
    }

    /**
     * For content URIs, takes the orientation column of the first row as degrees directly. For
     * file URIs, reads the EXIF tag, defaulting to ORIENTATION_NORMAL, and maps it through
     * orientationToDegrees. Other schemes, and EXIF read errors, give 0.
     */
    public float getImageRotation(Context context, Uri uri) {
        int degree = 0;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"orientation"}, null, null, null);
            // An empty result means no rotation.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return 0.0f;
            }
            degree = cursor.getInt(0);
            cursor.close();
        } else if (uri.getScheme().equals("file")) {
            try {
                degree = (int) orientationToDegrees(new ExifInterface(uri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            } catch (IOException e) {
                return 0.0f;
            }
        }
        return degree;
    }

    public Bitmap loadInputBitmap() {
        Uri selectedImageUri = Uri.parse(getIntent().getStringExtra("URI"));
        return decodeScaledBitmap(selectedImageUri);
    }

    /**
     * Rotates about the centre, and filtering smooths the resampled pixels; a 4000x3000 bitmap
     * turned by 90 comes back 3000x4000. When a new bitmap is made the input is recycled, so
     * callers must not use bm afterwards. If createBitmap returns the same object, it is returned
     * untouched.
     */
    public Bitmap rotateBitmap(Bitmap bm, int degrees) {
        if (degrees == 0 || bm == null) {
            return bm;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, bm.getWidth() / 2.0f, bm.getHeight() / 2.0f);
        try {
            Bitmap bmOut = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            if (bm == bmOut) {
                return bm;
            }
            bm.recycle();
            return bmOut;
        } catch (OutOfMemoryError e) {
            throw e;
        }
    }

    /**
     * Decodes in two steps. A bounds-only pass reads the stored size, then BitmapLoader loads the
     * image at the target size computed here. Finally the result is turned upright.
     */
    public Bitmap decodeScaledBitmap(Uri pic) {
        BitmapFactory.Options options;
        InputStream inputStream;
        try {
            inputStream = getContentResolver().openInputStream(pic);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            inputStream = null;
        }
        options = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        int origWidth = options.outWidth;
        int origHeight = options.outHeight;
        int degree = (int) getImageRotation(this, pic);
        try {
            getContentResolver().openInputStream(pic).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        float ratio = 1.0f;
        Bitmap bitmap;
        // The ratio only shrinks an image, never enlarges it. Unrotated: a portrait image caps its
        // width at screenWidth, and any other caps its height at screenHeight. With any nonzero
        // degree, the checks use the other side, matching the swap a quarter turn makes. For
        // example, 3000x4000 at 0 degrees on a 1080 screen gives 0.36 and 1080x1440. 4000x3000 at
        // 90 degrees checks the 3000 height against 1080, loads 1440x1080 and rotates to
        // 1080x1440.
        if (degree == 0) {
            if (origWidth < origHeight) {
                if (origWidth > screenWidth) {
                    ratio = (float) screenWidth / origWidth;
                }
            } else if (origHeight > screenHeight) {
                ratio = (float) screenHeight / origHeight;
            }
        } else if (origWidth > origHeight) {
            if (origHeight > screenWidth) {
                ratio = (float) screenWidth / origHeight;
            }
        } else if (origWidth > screenHeight) {
            ratio = (float) screenHeight / origWidth;
        }
        bitmap = BitmapLoader.loadScaledBitmap(this, pic, (int) (origWidth * ratio), (int) (origHeight * ratio));
        if (degree != 0) {
            bitmap = rotateBitmap(bitmap, degree);
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * fateffect is made visible here and nowhere else in this class, and only after a face is
     * reported.
     */
    @Override
    public void onFaceDetection(Boolean isFaceDetected) {
        if (isFaceDetected) {
            findViewById(R.id.loadingparent).setVisibility(View.INVISIBLE);
            findViewById(R.id.frontface).setVisibility(View.INVISIBLE);
            findViewById(R.id.fateffect).setVisibility(View.VISIBLE);
            this.faceView.setVisibility(View.VISIBLE);
            return;
        }
        Toast.makeText(getApplicationContext(), "No face Detected ,Please select another image", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.facedetect);
        initViews();
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public class FaceDetectTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * Lets code that holds the task reach the enclosing activity.
         */
        FaceDetectActivity getActivity()
        {
            return FaceDetectActivity.this;
        }

        @Override
        public Void doInBackground(Void... params)
        {

            // Runs on a worker thread and always applies age type 1.
            FaceDetectActivity.this.faceView.applyAgeType1();

            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
            // Progress is left visible here; the ad listener built below receives both this task
            // and the ad.
            FaceDetectActivity.progressLayout.setVisibility(View.VISIBLE);
            final InterstitialAd interstitialAd = new InterstitialAd(FaceDetectActivity.this);
            interstitialAd.setAdUnitId(FaceDetectActivity.this.getResources().getString(R.string.interstitial_ad_unit_id));
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
            interstitialAd.setAdListener(new FaceDetectAdListener(this, interstitialAd));
            interstitialAd.loadAd(adRequest);
        }

        @Override
        public void onPreExecute()
        {
            FaceDetectActivity.progressLayout.setVisibility(View.VISIBLE);
        }
    }
}
