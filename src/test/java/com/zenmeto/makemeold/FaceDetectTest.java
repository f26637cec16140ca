/*
 * Tests face detection on photos the tests write themselves. start sends a file Uri in the URI
 * extra, lets the activity load, and idles the main looper so the posted detection result arrives.
 * Each test then checks the effect button, the toast or finishing, or the image loading rules.
 */
package com.zenmeto.makemeold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static FaceDetectActivity start(File photo)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceDetectActivity.class);
        intent.putExtra("URI", Uri.fromFile(photo).toString());
        FaceDetectActivity activity = Robolectric.buildActivity(FaceDetectActivity.class, intent).setup().get();
        // Detection reports back through the main looper, so idling here delivers the result
        // before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void faceOnBluePhotoShowsTheEffectButton() throws IOException
    {
        FaceDetectActivity activity = start(TestPhotos.save(TestPhotos.photo(true), tmp.newFile("face.png")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fateffect).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void plainBluePhotoHasNoFaceAndFinishes() throws IOException
    {
        FaceDetectActivity activity = start(TestPhotos.save(TestPhotos.photo(false), tmp.newFile("blue.png")));
        // The check matches the toast text character for character.
        assertEquals("No face Detected ,Please select another image", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadablePhotoFinishes() throws IOException
    {
        File junk = tmp.newFile("junk.jpg");
        Files.write(junk.toPath(), "not an image".getBytes());
        // Bytes that no decoder accepts must still end in finish, not a crash.
        assertTrue(start(junk).isFinishing());
    }

    @Test
    public void exifOrientationAndDownscaleRules() throws IOException
    {
        FaceDetectActivity activity = start(TestPhotos.save(TestPhotos.photo(true), tmp.newFile("face.png")));
        // {EXIF orientation, degrees}; mirrored orientations count as none
        for (int[] c : new int[][] {{6, 90}, {3, 180}, {8, 270}, {2, 0}}) {
            assertEquals(c[1], activity.getImageRotation(activity, Uri.fromFile(jpeg(40, 20, c[0]))), 0f);
        }
        // This sets the static screen size the loader scales against. With 320x470, each expected
        // size below is the original times the larger of 320/width and 470/height, capped at 1.
        // For example, 1410x940 gives max(0.227, 0.5) = 0.5, so 705x470.
        FaceDetectActivity.screenWidth = 320;
        FaceDetectActivity.screenHeight = 470;
        // {width, height, EXIF orientation, loaded width, loaded height}: portrait, small (never
        // scaled up), landscape, and both turned a quarter
        int[][] cases = {{640, 960, 1, 320, 480}, {100, 150, 1, 100, 150}, {1410, 940, 1, 705, 470},
                {960, 640, 6, 320, 480}, {940, 1410, 6, 705, 470}};
        // Orientation 6 swaps the sides before scaling, so 960x640 loads as an upright 640x960 and
        // then becomes 320x480.
        for (int[] c : cases) {
            Bitmap loaded = activity.decodeScaledBitmap(Uri.fromFile(jpeg(c[0], c[1], c[2])));
            assertEquals(c[3] + "x" + c[4], loaded.getWidth() + "x" + loaded.getHeight());
        }
    }

    private File jpeg(int width, int height, int orientation) throws IOException
    {
        // A blank JPEG, since the .jpg name makes TestPhotos choose JPEG, which ExifInterface can
        // rewrite.
        File file = TestPhotos.save(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888),
                tmp.newFile(width + "x" + height + "_" + orientation + ".jpg"));
        ExifInterface exif = new ExifInterface(file.getPath());
        // The orientation tag is stored as its decimal string.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }
}
