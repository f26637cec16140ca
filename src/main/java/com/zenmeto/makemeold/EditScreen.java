/*
 * Editing screen that applies one of nine age effects, chosen by index, to the photo loaded
 * earlier. onCreate takes its input bitmap from FaceDetectActivity's static field and the current
 * result from FaceAgingView's static field. It also lists the effect names in the agetype assets
 * folder for a one-row grid. startFilter records the index, clears FaceAgingView's shared results,
 * builds a hidden FaceAgingView and posts an EditTaskRunner a second later. FilterTask applies the
 * effect off the UI thread and shows FaceAgingView.resultBitmap in mainImage. saveBitmap writes a
 * bitmap as a JPEG and opens it in SingleImageActivity.
 */
package com.zenmeto.makemeold;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.face.aging.FaceAgingView;
import com.face.aging.FaceDetectionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditScreen extends Activity implements FaceDetectionListener
{
    /**
     * Static; onCreate and startFilter both reset it to originalBitmap.
     */
    public static Bitmap currentBitmap;

    /**
     * Screen and source image sizes, rewritten by startFilter at the start of each run.
     */
    public static int screenHeight;
    public static int imageHeight;
    public static int imageWidth;
    public static int screenWidth;
    /**
     * Shared with FilterTask. While it is visible a run is in progress, and startFilter starts
     * nothing new.
     */
    public static LinearLayout progressLayout;
    ImageView backButton;
    RecyclerView frameRecycler;
    AgeTypeAdapter adapter;
    /**
     * Stays null if the assets folder cannot be listed.
     */
    String []ageTypes = null;

    RecyclerView.LayoutManager layoutManager;
    ImageView mainImage;
    Bitmap originalBitmap;
    Bitmap resultBitmap;
    FaceAgingView faceView;
    ImageView saveButton;
    /**
     * Read by FilterTask: 1 to 9 select an effect, and any other value applies none.
     */
    int filterIndex = 0;

    /**
     * Builds an absolute path under the external storage root, in a folder named by the app_name
     * string, with a millisecond timestamp in the file name, such as image_1234.jpg. The folder is
     * created here before the path is returned.
     */
    public String createOutputPath() {
        String outputFolderPath = Environment.getExternalStorageDirectory().getPath() + "/";
        File outputFolder = new File(outputFolderPath + getString(R.string.app_name));
        outputFolder.mkdirs();
        String imageName = "image_" + System.currentTimeMillis() + ".jpg";
        File outputFile = new File(outputFolder, imageName);
        return outputFile.getAbsolutePath();
    }

    /**
     * AsyncTask runs doInBackground on a worker thread, while onPreExecute and onPostExecute run
     * on the UI thread around it, so only those two touch views.
     */
    public class FilterTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        public Void doInBackground(Void... params)
        {
            if (EditScreen.this.filterIndex == 1)
            {
                EditScreen.this.faceView.applyAgeType1();
            }
            else if (EditScreen.this.filterIndex == 2)
            {
                EditScreen.this.faceView.applyAgeType2();
            }
            else if (EditScreen.this.filterIndex == 3)
            {
                EditScreen.this.faceView.applyAgeType3();
            }
            else if (EditScreen.this.filterIndex == 4)
            {
                EditScreen.this.faceView.applyAgeType4();
            }
            else if (EditScreen.this.filterIndex == 5)
            {
                EditScreen.this.faceView.applyAgeType5();
            }
            else if (EditScreen.this.filterIndex == 6)
            {
                EditScreen.this.faceView.applyAgeType6();
            }
            else if (EditScreen.this.filterIndex == 7)
            {
                EditScreen.this.faceView.applyAgeType7();
            }
            else if (EditScreen.this.filterIndex == 8)
            {
                EditScreen.this.faceView.applyAgeType8();
            }
            else if (EditScreen.this.filterIndex == 9)
            {
                EditScreen.this.faceView.applyAgeType9();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
            EditScreen.this.faceView.invalidate();
            progressLayout.setVisibility(View.GONE);
            // startFilter clears this static field before each run, so it holds only what was set
            // after that point.
            EditScreen.this.resultBitmap = FaceAgingView.resultBitmap;
            mainImage.setImageBitmap(resultBitmap);
            EditScreen.this.faceView.invalidate();
        }

        @Override
        public void onPreExecute()
        {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.editscreen);

        mainImage = findViewById(R.id.mainimg);
        saveButton = findViewById(R.id.btnsave);
        backButton = findViewById(R.id.bck);
        progressLayout = findViewById(R.id.pd);

        // Button size scales from 90px on a 1080x1920 reference screen, so a 720x1280 screen gives
        // 60x60.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 90 / 1080, getResources().getDisplayMetrics().heightPixels * 90 / 1920);
        buttonParams.gravity = Gravity.CENTER;
        backButton.setLayoutParams(buttonParams);
        saveButton.setLayoutParams(buttonParams);

        // FaceDetectActivity must have loaded its static originalBitmap before this screen opens.
        originalBitmap = FaceDetectActivity.originalBitmap;
        currentBitmap = originalBitmap;
        // The first image shown is the result FaceAgingView already holds, not the untouched
        // original.
        resultBitmap = FaceAgingView.resultBitmap;
        mainImage.setImageBitmap(resultBitmap);

        frameRecycler = (RecyclerView) findViewById(R.id.rvfrm);
        frameRecycler.setHasFixedSize(true);

        // One span with horizontal orientation gives a single scrolling row of items.
        layoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        frameRecycler.setLayoutManager(layoutManager);

//        names of the age types in the assets folder
        try {
            // Each entry is a name directly inside assets/agetype. On IOException, ageTypes stays
            // null and is passed to the adapter as is.
            ageTypes = getAssets().list("agetype");
        } catch (IOException e) {
            e.printStackTrace();
        }

        adapter = new AgeTypeAdapter(this, ageTypes);
        frameRecycler.setAdapter(adapter);

        saveButton.setOnClickListener(new EditSaveClickListener(this));
        backButton.setOnClickListener(new EditBackClickListener(this));
    }

    /**
     * path must name a writable file, and it reaches SingleImageActivity under the imageurl extra.
     * FileNotFoundException must be caught before IOException because it is a subclass of it.
     */
    public void saveBitmap(Bitmap bmpImg, String path) {
        try {
            File file = new File(path);
            FileOutputStream out = new FileOutputStream(file);
            // Saves as JPEG at quality 90. On success the stream is closed before the viewer
            // starts, so the file is complete when read; on failure the viewer does not start.
            bmpImg.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
            return;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return;
        }
        Intent i = new Intent(EditScreen.this, SingleImageActivity.class);
        i.putExtra("imageurl", path);
        startActivity(i);
    }

    /**
     * Registered on each FaceAgingView built in startFilter. A found face needs no action here; no
     * face closes the screen with a message.
     */
    @Override
    public void onFaceDetection(Boolean isFaceDetected) {
        if (isFaceDetected) {
            return;
        }
        Toast.makeText(getApplicationContext(), "No face Detected ,Please select another image", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Stores the index, then clears FaceAgingView's static result and cached effect and points
     * currentBitmap back at originalBitmap. All of this happens before the busy check.
     */
    public void startFilter(int index) {
        this.filterIndex = index;
        FaceAgingView.resultBitmap = null;
        FaceAgingView.cachedEffect = null;
        currentBitmap = this.originalBitmap;
        // A new run starts only when none is showing progress.
        if (progressLayout.getVisibility() == View.GONE) {
            progressLayout.setVisibility(View.VISIBLE);
            Display display = getWindowManager().getDefaultDisplay();
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
            imageWidth = this.originalBitmap.getWidth();
            imageHeight = this.originalBitmap.getHeight();
            this.faceView = new FaceAgingView(this);
            // The view is a square screenWidth on a side, and the image is scaled to that width
            // with its aspect ratio kept. For example, a 2000x3000 source on a 1080-wide screen
            // becomes 1080x1620.
            this.faceView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenWidth));
            try {
                this.faceView.setImage(Bitmap.createScaledBitmap(this.originalBitmap, screenWidth, (int) (this.originalBitmap.getHeight() * screenWidth / (this.originalBitmap.getWidth() * 1.0f)), true));
                this.faceView.setFaceDetectionListener(this);
                RelativeLayout layout = findViewById(R.id.fatlayout);
                // The view is attached to the layout but stays hidden while
                // mainImage shows the output.
                this.faceView.setVisibility(View.INVISIBLE);
                layout.addView(this.faceView);
                RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setDuration(1000);
            } catch (Exception e) {
            }
            // Posted on the current thread's looper one second later, whether or not the setup
            // above completed.
            new Handler().postDelayed(new EditTaskRunner(this), 1000);
        }
    }
}
