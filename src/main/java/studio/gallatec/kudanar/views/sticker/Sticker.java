/*
 * Holds a bitmap and a translate-only matrix, so the top-left offset alone places it for drawing
 * and hit tests.
 */
package studio.gallatec.kudanar.views.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One stamp placed on the AR view: its image and where it sits (in view pixels).
 */
public class Sticker {
    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();

    public Sticker(Bitmap bitmap, float centerX, float centerY) {
        this.bitmap = bitmap;
        // For a 100×60 bitmap centred at (200, 150), the top-left lands at (150, 120).
        matrix.setTranslate(centerX - bitmap.getWidth() / 2f, centerY - bitmap.getHeight() / 2f);
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    /**
     * The hit box is read from the matrix translation and the bitmap size, with its edges
     * included.
     */
    public boolean contains(float x, float y) {
        float[] values = new float[9];
        matrix.getValues(values);
        float left = values[Matrix.MTRANS_X];
        float top = values[Matrix.MTRANS_Y];
        return x >= left && x <= left + bitmap.getWidth() && y >= top && y <= top + bitmap.getHeight();
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
    }
}
