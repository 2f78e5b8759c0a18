/*
 * Immutable holder whose constructor stores a BitMatrix, a ResultPoint array and three scalars in
 * public final fields; the array is kept by reference, not copied.
 */
package app.barcode;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class DetectionResult {
    public final int dataBlocks;
    public final int layers;
    public final boolean compact;
    public final BitMatrix matrix;
    public final ResultPoint[] points;

    public DetectionResult(BitMatrix matrix, ResultPoint[] points, boolean compact, int layers, int dataBlocks) {
        this.matrix = matrix;
        this.points = points;
        this.compact = compact;
        this.layers = layers;
        this.dataBlocks = dataBlocks;
    }
}
