/*
 * Tests the saved-image viewer against a real JPEG. Setup writes the test photo into a Make Me Old
 * folder on external storage and opens SingleImageActivity on its path. The tests cover display,
 * sharing through the file provider, and the delete dialog with its native ad.
 */
package com.zenmeto.makemeold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest
{
    File image;
    SingleImageActivity viewer;

    @Before
    public void openViewer() throws IOException
    {
        File folder = new File(Environment.getExternalStorageDirectory(), "Make Me Old");
        // The folder must exist before the file is written.
        folder.mkdirs();
        // The name does not end in .png, so TestPhotos writes a JPEG.
        image = TestPhotos.save(TestPhotos.photo(true), new File(folder, "aged.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleImageActivity.class);
        intent.putExtra("imageurl", image.getPath());
        viewer = Robolectric.buildActivity(SingleImageActivity.class, intent).setup().get();
    }

    private Dialog openDeleteDialog()
    {
        viewer.findViewById(R.id.btndelete).performClick();
        // Runs pending main-thread work so the dialog and what it loads are in place before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheImageFromItsPath()
    {
        ImageView shown = viewer.findViewById(R.id.image);
        // 200 is the test photo's width, so the file is shown at its own size.
        assertEquals(200, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void shareSendsTheFileProvidersUri()
    {
        viewer.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The type is asserted exactly as the viewer sets it, image/jpg.
        assertEquals("image/jpg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // A content Uri under the file provider's authority, rather than a raw file path.
        assertEquals("com.zenmeto.makemeold.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Make Me Old/aged.jpg"));
    }

    @Test
    public void deleteDialogShowsTheNativeAdAndYesDeletesTheFile()
    {
        Dialog dialog = openDeleteDialog();
        LinearLayout adArea = dialog.findViewById(R.id.llexit);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) adArea.getChildAt(0);
        // The native ad view is the first child of the dialog's ad area, and its headline comes
        // from a test ad.
        assertTrue(((TextView) adView.getHeadlineView()).getText().toString().startsWith("Test ad"));

        dialog.findViewById(R.id.btnyes).performClick();
        assertFalse(image.exists());
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noClosesTheDialogAndKeepsTheFile()
    {
        Dialog dialog = openDeleteDialog();
        dialog.findViewById(R.id.btnno).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(image.exists());
    }

    @Test
    public void failedNativeAdShowsItsErrorCode()
    {
        // Calls the failure callback directly; the toast must carry the error code.
        new NativeAdFailedListener(new DeleteClickListener(viewer)).onAdFailedToLoad(3);
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());
    }
}
