/*
 * Reads a video file's metadata to get its size as displayed.
 */
package studio.gallatec.kudanar.helper;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

/**
 * Small helpers of the AR library.
 */
public class UtilHelper {
    /**
     * Width and height of a movie as shown (a movie recorded turned by 90 or 270 degrees gives
     * them swapped).
     */
    public static float[] getVideoWidthOrHeight(File file) throws IOException {
        // Checked first so that a missing file fails with a clear IOException instead of a
        // retriever error.
        if (!file.exists()) {
            throw new IOException("no such file: " + file);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (width == null || height == null) {
                throw new IOException("no video size: " + file);
            }
            float w = Float.parseFloat(width);
            float h = Float.parseFloat(height);
            // Example: a 1920 by 1080 clip with rotation 90 returns {1080, 1920}. A rotation of 0
            // or 180, or none, keeps the stored order.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                return new float[]{h, w};
            }
            return new float[]{w, h};
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            retriever.release();
        }
    }
}
