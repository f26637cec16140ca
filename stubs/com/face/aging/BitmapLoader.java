// Working replacement for the com.face.aging library, which no registry here serves: written from its callers.
package com.face.aging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {
    /** Decodes the image behind the Uri at the given size; null when that can't be done. */
    public static Bitmap loadScaledBitmap(Context context, Uri uri, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap decoded = BitmapFactory.decodeStream(in);
            return decoded == null ? null : Bitmap.createScaledBitmap(decoded, width, height, true);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
