package app.scheme;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's own URL schemes. A link that starts with one of them is opened inside the app, with
 * the scheme taken off.
 */
public final class CustomSchemeRegistry {
    public static final List<String> schemes = Collections.unmodifiableList(Arrays.asList(
            "net.artist.sp://"
    ));

    private CustomSchemeRegistry() {
    }
}
