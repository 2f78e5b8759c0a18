/*
 * Finds a Data Matrix symbol in a binary image, samples it into a grid of module bits and decodes
 * it. With a PURE_BARCODE hint, the symbol is taken as an axis-aligned block measured from its
 * outermost set bits and sampled at module centres. Otherwise the Detector's four corners are
 * reordered, the fourth corner is re-estimated, the corners are adjusted through moveAway and
 * shiftPoint, and the area is sampled through a perspective transform. Both paths feed the same
 * Decoder, and the Result carries text, raw bytes, corner points and any byte segments or error
 * correction level.
 */
package barcode.datamatrix;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.ChecksumException;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import common.BitMatrix;
import common.DecoderResult;
import common.GridSampler;
import common.PerspectiveTransform;

import decoder.Decoder;

import detector.Detector;

import java.util.ArrayList;
import java.util.EnumMap;

public final class DataMatrixReader implements Reader {
    /**
     * Points for pure-barcode results, which report no corner locations.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    @Override
    public final Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, ChecksumException, FormatException {
        Decoder decoder = this.decoder;
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the key's presence counts, not its value; null hints take the detector path.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix matrix = image.getBlackMatrix();
            int[] topLeft = matrix.getTopLeftOnBit();
            int[] bottomRight = matrix.getBottomRightOnBit();
            // No set bit gives null ends, meaning no symbol.
            if (topLeft == null || bottomRight == null) {
                throw NotFoundException.INSTANCE;
            }
            int x = topLeft[0];
            int y = topLeft[1];
            int width;
            // Walk right from the top-left corner to measure one module
            while (true) {
                width = matrix.width;
                if (x >= width || !matrix.get(x, y)) {
                    break;
                }
                x++;
            }
            // A run reaching the right edge has no end, so the module size is unknown.
            if (x == width) {
                throw NotFoundException.INSTANCE;
            }
            int left = topLeft[0];
            // The set-bit run along the top row gives the module size: top-left (10,20) with set
            // bits through x=13 stops at x=14, so moduleSize is 4.
            int moduleSize = x - left;
            if (moduleSize == 0) {
                throw NotFoundException.INSTANCE;
            }
            int top = topLeft[1];
            int bottom = bottomRight[1];
            // With bottom-right (49,59): columns (49-10+1)/4 = 10 and rows (59-20+1)/4 = 10;
            // integer division drops any partial module.
            int columns = (bottomRight[0] - left + 1) / moduleSize;
            int rows = (bottom - top + 1) / moduleSize;
            if (columns <= 0 || rows <= 0) {
                throw NotFoundException.INSTANCE;
            }
            // Half a module in from the edge samples each centre: x = 12, 16, ..., 48 for the
            // example.
            int nudge = moduleSize / 2;
            int startY = top + nudge;
            int startX = left + nudge;
            BitMatrix bits = new BitMatrix(columns, rows);
            for (int row = 0; row < rows; row++) {
                int sampleY = row * moduleSize + startY;
                for (int column = 0; column < columns; column++) {
                    if (matrix.get(column * moduleSize + startX, sampleY)) {
                        bits.set(column, row);
                    }
                }
            }
            decoderResult = decoder.decode(bits);
            points = NO_POINTS;
        } else {
            BitMatrix matrix = image.getBlackMatrix();
            Detector detector = new Detector(matrix);
            ResultPoint[] corners = detector.rectangleDetector.detect();
            // Detector corners 0, 1, 3, 2 become A, B, C, D, so AB, BC, CD and DA are the four
            // sides measured next.
            ResultPoint pointA = corners[0];
            ResultPoint pointB = corners[1];
            ResultPoint pointC = corners[3];
            ResultPoint pointD = corners[2];
            int distance = detector.distance(pointA, pointB);
            int distance2 = detector.distance(pointB, pointC);
            int distance3 = detector.distance(pointC, pointD);
            int distance4 = detector.distance(pointD, pointA);
            // distance and distance3 carry the running minimum, so the rotation kept puts the
            // shortest side between ordered[1] and ordered[2]: AB gives D,A,B,C; BC gives A,B,C,D;
            // CD gives B,C,D,A; DA gives C,D,A,B. Strict comparisons keep the earlier side on
            // ties.
            ResultPoint[] ordered = {pointD, pointA, pointB, pointC};
            if (distance > distance2) {
                ordered[0] = pointA;
                ordered[1] = pointB;
                ordered[2] = pointC;
                ordered[3] = pointD;
                distance = distance2;
            }
            if (distance > distance3) {
                ordered[0] = pointB;
                ordered[1] = pointC;
                ordered[2] = pointD;
                ordered[3] = pointA;
            } else {
                distance3 = distance;
            }
            if (distance3 > distance4) {
                ordered[0] = pointC;
                ordered[1] = pointD;
                ordered[2] = pointA;
                ordered[3] = pointB;
            }
            ResultPoint first = ordered[0];
            ResultPoint second = ordered[1];
            ResultPoint third = ordered[2];
            ResultPoint fourth = ordered[3];
            // Both ends of the short side are shifted toward each other using (distance(first,
            // fourth) + 1) times 4. If the shifted second is closer to first than the shifted
            // third is to fourth, the order stands; otherwise it rotates one step.
            int shift = (detector.distance(first, fourth) + 1) << 2;
            ResultPoint shiftedSecond = Detector.shiftPoint(second, third, shift);
            ResultPoint shiftedThird = Detector.shiftPoint(third, second, shift);
            if (detector.distance(shiftedSecond, first) < detector.distance(shiftedThird, fourth)) {
                ordered[0] = first;
                ordered[1] = second;
                ordered[2] = third;
                ordered[3] = fourth;
            } else {
                ordered[0] = second;
                ordered[1] = third;
                ordered[2] = fourth;
                ordered[3] = first;
            }
            ResultPoint cornerA = ordered[0];
            ResultPoint cornerB = ordered[1];
            ResultPoint cornerC = ordered[2];
            ResultPoint cornerD = ordered[3];
            int distance5 = detector.distance(cornerA, cornerD);
            ResultPoint shiftedA = Detector.shiftPoint(cornerA, cornerB, (detector.distance(cornerB, cornerD) + 1) << 2);
            ResultPoint shiftedC = Detector.shiftPoint(cornerC, cornerB, (distance5 + 1) << 2);
            int distance6 = detector.distance(shiftedA, cornerD);
            int distance7 = detector.distance(shiftedC, cornerD);
            // Two estimates of the fourth corner start from cornerD: one adds the B-to-C vector
            // divided by distance6 + 1, the other the B-to-A vector divided by distance7 + 1.
            float cornerBX = cornerB.x;
            float divisor = distance6 + 1;
            float cornerDX = cornerD.x;
            float cornerBY = cornerB.y;
            float cornerDY = cornerD.y;
            ResultPoint candidate = new ResultPoint((cornerC.x - cornerBX) / divisor + cornerDX, (cornerC.y - cornerBY) / divisor + cornerDY);
            float divisor2 = distance7 + 1;
            ResultPoint candidate2 = new ResultPoint((cornerA.x - cornerBX) / divisor2 + cornerDX, (cornerA.y - cornerBY) / divisor2 + cornerDY);
            // Pick the fourth corner among the two estimates
            if (!detector.isValid(candidate)) {
                if (!detector.isValid(candidate2)) {
                    candidate = null;
                } else {
                    candidate = candidate2;
                }
            } else if (detector.isValid(candidate2)) {
                int transitions = detector.distance(shiftedA, candidate);
                int sum = detector.distance(shiftedC, candidate) + transitions;
                int transitions2 = detector.distance(shiftedA, candidate2);
                if (sum <= detector.distance(shiftedC, candidate2) + transitions2) {
                    candidate = candidate2;
                }
            }
            ordered[3] = candidate;
            if (candidate == null) {
                throw NotFoundException.INSTANCE;
            }
            ResultPoint corner0 = ordered[0];
            ResultPoint corner1 = ordered[1];
            ResultPoint corner2 = ordered[2];
            int distance8 = detector.distance(corner0, candidate) + 1;
            ResultPoint shifted0 = Detector.shiftPoint(corner0, corner1, (detector.distance(corner2, candidate) + 1) << 2);
            ResultPoint shifted2 = Detector.shiftPoint(corner2, corner1, distance8 << 2);
            int transitionsTop = detector.distance(shifted0, candidate);
            // Each count plus one is rounded up to even: 12 gives 13, which is odd, so 14; 13
            // gives 14, which is kept.
            int dimensionTop = transitionsTop + 1;
            int transitionsRight = detector.distance(shifted2, candidate);
            int dimensionRight = transitionsRight + 1;
            int evenTop = (dimensionTop & 1) == 1 ? transitionsTop + 2 : dimensionTop;
            int evenRight = (dimensionRight & 1) == 1 ? transitionsRight + 2 : dimensionRight;
            ResultPoint[] expanded = new ResultPoint[4];
            // The mean of the four corners; moveAway pushes each corner off this centre before the
            // edge shifts.
            float centerX = (corner0.x + corner1.x + corner2.x + candidate.x) / 4.0F;
            float centerY = (corner0.y + corner1.y + corner2.y + candidate.y) / 4.0F;
            ResultPoint moved0 = Detector.moveAway(corner0, centerX, centerY);
            ResultPoint moved1 = Detector.moveAway(corner1, centerX, centerY);
            ResultPoint moved2 = Detector.moveAway(corner2, centerX, centerY);
            ResultPoint moved3 = Detector.moveAway(candidate, centerX, centerY);
            // Each expanded corner is shifted along its two adjacent edges, using four times the
            // even counts as shift amounts.
            int shiftRight = evenRight << 2;
            ResultPoint shifted = Detector.shiftPoint(moved0, moved1, shiftRight);
            int shiftTop = evenTop << 2;
            expanded[0] = Detector.shiftPoint(shifted, moved3, shiftTop);
            expanded[1] = Detector.shiftPoint(Detector.shiftPoint(moved1, moved0, shiftRight), moved2, shiftTop);
            expanded[2] = Detector.shiftPoint(Detector.shiftPoint(moved2, moved3, shiftRight), moved1, shiftTop);
            expanded[3] = Detector.shiftPoint(Detector.shiftPoint(moved3, moved2, shiftRight), moved0, shiftTop);
            ResultPoint gridA = expanded[0];
            ResultPoint gridB = expanded[1];
            ResultPoint gridC = expanded[2];
            ResultPoint gridD = expanded[3];
            int distance9 = detector.distance(gridA, gridD);
            // Dimensions are measured again between the expanded corners and rounded to even the
            // same way.
            int dimensionX = distance9 + 1;
            int distance10 = detector.distance(gridC, gridD);
            int dimensionY = distance10 + 1;
            if ((dimensionX & 1) == 1) {
                dimensionX = distance9 + 2;
            }
            if ((dimensionY & 1) == 1) {
                dimensionY = distance10 + 2;
            }
            // Nearly square symbols are sampled as squares
            if (dimensionX * 4 < dimensionY * 7 && dimensionY * 4 < dimensionX * 7) {
                // The 7:4 bound: 14 and 16 pass (56 < 112, 64 < 98) and both become 16; 12 and 26
                // fail (104 is not below 84) and stay 12 by 26.
                dimensionX = Math.max(dimensionX, dimensionY);
                dimensionY = dimensionX;
            }
            // Module centres of the target grid run from 0.5 to dimension - 0.5; the transform
            // maps (0.5,0.5), (right,0.5), (right,bottom) and (0.5,bottom) onto gridA, gridD,
            // gridC and gridB.
            float right = dimensionX - 0.5F;
            float bottom = dimensionY - 0.5F;
            float gridBX = gridB.x;
            BitMatrix bits = GridSampler.sampleGrid(matrix, dimensionX, dimensionY,
                    PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, right, 0.5F, right, bottom, 0.5F, bottom, gridA.x, gridA.y, gridD.x, gridD.y, gridC.x, gridC.y, gridBX,
                    gridB.y));
            // Reports the expanded corners, in A, B, C, D order.
            points = new ResultPoint[]{gridA, gridB, gridC, gridD};
            decoderResult = decoder.decode(bits);
        }
        BarcodeFormat format = BarcodeFormat.DATA_MATRIX;
        String text = decoderResult.text;
        byte[] rawBytes = decoderResult.rawBytes;
        Result result = new Result(text, rawBytes, points, format);
        ArrayList byteSegments = decoderResult.byteSegments;
        // Metadata is added only for values the decoder supplied.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * This reader holds no per-call state of its own to clear.
     */
    @Override
    public final void reset() {
    }
}
