package com.zenmeto.makemeold;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Photos made by the tests: flat colours, so that what the app changes can be told apart. */
final class TestPhotos
{
    static final int SKIN = Color.rgb(224, 172, 140);
    static final int BLUE = Color.rgb(30, 60, 200);

    /** A 200x300 photo: a skin-coloured face, centred at (100, 130), on blue; or blue alone. */
    static Bitmap photo(boolean withFace)
    {
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        if (withFace) {
            Paint paint = new Paint();
            paint.setColor(SKIN);
            new Canvas(bitmap).drawOval(new RectF(50, 60, 150, 200), paint);
        }
        return bitmap;
    }

    /** Writes a PNG or, for any other name, a JPEG. */
    static File save(Bitmap bitmap, File file) throws IOException
    {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }
}
