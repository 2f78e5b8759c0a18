/*
 * Decodes an Aztec symbol from a binarized image with the ZXing detector and decoder. It tries the
 * normal orientation first and a mirrored one only when the first attempt produced no result. The
 * pass that succeeds supplies the corner points. Those points go to an optional callback taken
 * from the hints and into the returned Result, together with the text, raw bytes, byte segments
 * and error-correction level. The class has no fields, so each call is independent of earlier
 * ones.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class AztecDecoder
implements Reader {
    /**
     * There is nothing to clear, because every decode call builds its own Detector and Decoder.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        // getBlackMatrix runs outside both try blocks, so its NotFoundException reaches the caller
        // directly, without a mirrored retry.
        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        try {
            AztecDetectorResult detectionResult = detector.detect(false);
            points = detectionResult.getPoints();
            decoderResult = new Decoder().decode(detectionResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }
        // retry with a mirrored symbol
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectionResult2 = detector.detect(true);
                points = detectionResult2.getPoints();
                decoderResult = new Decoder().decode(detectionResult2);
            } catch (NotFoundException | FormatException e) {
                // When both passes fail, the first pass's failure is reported in preference: its
                // NotFoundException, else its FormatException, else the mirrored pass's own
                // exception.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }
        if (hints != null) {
            // The points here come from whichever pass succeeded, so a mirrored decode reports the
            // corners of the mirrored detection.
            ResultPointCallback callback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                int length = points.length;
                for (int i = 0; i < length; i++) {
                    callback.foundPossibleResultPoint(points[i]);
                }
            }
        }
        BarcodeFormat format = BarcodeFormat.AZTEC;
        long timestamp = System.currentTimeMillis();
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, format, timestamp);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        // Metadata entries are added only for values the decoder produced, so an absent value
        // leaves the Result without that key.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
