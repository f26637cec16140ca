/*
 * Drives the path from a detected face to the editor and its controls under Robolectric. Setup
 * finds a face in a generated photo, and openEditor presses the effect button and follows the
 * started intent into a real EditScreen. Each test then reads the shown bitmap, the started
 * intents or the finishing state.
 */
package com.zenmeto.makemeold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditFlowTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    FaceDetectActivity detect;

    @Before
    public void findFace() throws IOException
    {
        // Runs AsyncTask work at once on the calling thread, so task results are ready when the
        // main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        detect = FaceDetectTest.start(TestPhotos.save(TestPhotos.photo(true), tmp.newFile("face.png")));
    }

    private EditScreen openEditor()
    {
        detect.findViewById(R.id.fateffect).performClick();
        // Runs pending main-thread work so the editor intent has already been started when it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(detect).getNextStartedActivity();
        assertEquals(EditScreen.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EditScreen.class, next).setup().get();
    }

    private static Bitmap shown(EditScreen editor)
    {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.mainimg)).getDrawable()).getBitmap();
    }

    private static int faceCentre(Bitmap image)
    {
        // For the 200x300 test photo this is (100, 130), the centre of the drawn face; using
        // ratios keeps the point on the face if the image is scaled.
        return image.getPixel(image.getWidth() / 2, image.getHeight() * 130 / 300);
    }

    @Test
    public void effectButtonAgesTheFaceAndOpensTheEditorAfterTheAd()
    {
        Bitmap aged = shown(openEditor());
        assertEquals(View.GONE, FaceDetectActivity.progressLayout.getVisibility());
        assertNotEquals(TestPhotos.SKIN, faceCentre(aged));
        // (2, height - 3) lies in the blue corner, so the background must come through unchanged.
        assertEquals(TestPhotos.BLUE, aged.getPixel(2, aged.getHeight() - 3));
    }

    @Test
    public void failedInterstitialStillOpensTheEditor()
    {
        FaceDetectActivity.progressLayout.setVisibility(View.VISIBLE);
        // Calls the failure callback directly, without a real load, to check that it hides the
        // progress view and starts the editor.
        new FaceDetectAdListener(detect.new FaceDetectTask(), new InterstitialAd(detect)).onAdFailedToLoad(3);
        assertEquals(View.GONE, FaceDetectActivity.progressLayout.getVisibility());
        assertEquals(EditScreen.class.getName(), shadowOf(detect).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingTypeFiveAgesTheFaceOtherwise()
    {
        EditScreen editor = openEditor();
        int typeOne = faceCentre(shown(editor));
        RecyclerView types = editor.findViewById(R.id.rvfrm);
        // Nine items, one per asset in the agetype folder.
        assertEquals(9, types.getAdapter().getItemCount());
        // Position 4 is the fifth item; the adapter adds 1, hence filterIndex 5.
        types.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Advances the clock by a second, so main-thread work queued by the click with a delay of
        // up to a second gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5, editor.filterIndex);
        assertNotEquals(typeOne, faceCentre(shown(editor)));
    }

    @Test
    public void saveWritesAJpegAndOpensTheViewer()
    {
        EditScreen editor = openEditor();
        editor.findViewById(R.id.btnsave).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SingleImageActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("imageurl"));
        // The saved file sits in a folder named after the app's name string.
        assertEquals(editor.getString(R.string.app_name), saved.getParentFile().getName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // A path inside a folder that does not exist: saving fails and no viewer opens.
        editor.saveBitmap(editor.resultBitmap, new File(tmp.getRoot(), "missing/image.jpg").getPath());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backClosesTheEditor()
    {
        EditScreen editor = openEditor();
        editor.findViewById(R.id.bck).performClick();
        assertTrue(editor.isFinishing());
    }
}
