// Working replacement for the com.face.aging library, which no registry here serves: written from its callers.
// The face is the box of the skin-toned pixels; ageing paints an effect layer over it.
package com.face.aging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class FaceAgingView extends View {
    public static Bitmap resultBitmap;
    /** The effect layer of the last type applied, reused while set. */
    public static Bitmap cachedEffect;

    /** The share of the image that skin pixels must cover to count as a face. */
    private static final float MIN_FACE_SHARE = 0.03f;

    private Bitmap image;
    private int[] pixels;
    private Rect face;
    private FaceDetectionListener listener;

    public FaceAgingView(Context context) {
        super(context);
    }

    public void setFaceDetectionListener(FaceDetectionListener listener) {
        this.listener = listener;
    }

    /** Keeps the image and finds the face; the listener hears of it later on the main thread. */
    public void setImage(Bitmap bitmap) {
        image = bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1, count = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (isSkin(pixels[y * w + x])) {
                    count++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        face = count >= MIN_FACE_SHARE * w * h ? new Rect(left, top, right + 1, bottom + 1) : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFaceDetection(face != null);
            }
        });
    }

    private static boolean isSkin(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && spread > 15 && r - g > 15 && r > b;
    }

    public void applyAgeType1() {
        applyAge(1);
    }

    public void applyAgeType2() {
        applyAge(2);
    }

    public void applyAgeType3() {
        applyAge(3);
    }

    public void applyAgeType4() {
        applyAge(4);
    }

    public void applyAgeType5() {
        applyAge(5);
    }

    public void applyAgeType6() {
        applyAge(6);
    }

    public void applyAgeType7() {
        applyAge(7);
    }

    public void applyAgeType8() {
        applyAge(8);
    }

    public void applyAgeType9() {
        applyAge(9);
    }

    private void applyAge(int level) {
        if (face == null) {
            return;
        }
        if (cachedEffect == null) {
            cachedEffect = makeEffect(level);
        }
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(cachedEffect, 0, 0, null);
        resultBitmap = result;
    }

    /** A layer, clear outside the face and the hair above it, that ages them the more the higher the level. */
    private Bitmap makeEffect(int level) {
        int w = image.getWidth();
        float strength = level / 9f;
        int[] layer = new int[pixels.length];
        // Less colour and a duller tone on the skin of the face.
        for (int y = face.top; y < face.bottom; y++) {
            for (int x = face.left; x < face.right; x++) {
                int p = pixels[y * w + x];
                if (isSkin(p)) {
                    int grey = (int) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000 * (1 - 0.2f * strength));
                    layer[y * w + x] = mix(p, Color.rgb(grey, grey, grey), 0.15f + 0.6f * strength);
                }
            }
        }
        // Grey over the hair above the face.
        for (int y = Math.max(0, face.top - face.height() / 3); y < face.top; y++) {
            for (int x = face.left; x < face.right; x++) {
                layer[y * w + x] = mix(pixels[y * w + x], Color.rgb(215, 215, 215), 0.1f + 0.7f * strength);
            }
        }
        Bitmap effect = Bitmap.createBitmap(w, image.getHeight(), Bitmap.Config.ARGB_8888);
        effect.setPixels(layer, 0, w, 0, 0, w, image.getHeight());
        // Lines: more over the forehead with each level, then around the eyes, then the mouth.
        Canvas canvas = new Canvas(effect);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(60 + 20 * level, 70, 45, 30));
        paint.setStrokeWidth(Math.max(1f, face.width() / 80f));
        float l = face.left, t = face.top, fw = face.width(), fh = face.height();
        for (int k = 0; k <= level / 2; k++) {
            float y = t + fh * (0.12f + 0.04f * k);
            canvas.drawLine(l + fw * 0.25f, y, l + fw * 0.75f, y, paint);
        }
        if (level >= 3) {
            for (int k = -1; k <= 1; k++) {
                float y = t + fh * 0.4f;
                canvas.drawLine(l + fw * 0.15f, y, l + fw * 0.05f, y + fh * 0.04f * k, paint);
                canvas.drawLine(l + fw * 0.85f, y, l + fw * 0.95f, y + fh * 0.04f * k, paint);
            }
        }
        if (level >= 5) {
            canvas.drawLine(l + fw * 0.35f, t + fh * 0.55f, l + fw * 0.3f, t + fh * 0.75f, paint);
            canvas.drawLine(l + fw * 0.65f, t + fh * 0.55f, l + fw * 0.7f, t + fh * 0.75f, paint);
        }
        return effect;
    }

    private static int mix(int from, int to, float amount) {
        return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * amount),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * amount),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * amount));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap shown = resultBitmap != null ? resultBitmap : image;
        if (shown != null) {
            canvas.drawBitmap(shown, 0, 0, null);
        }
    }
}
