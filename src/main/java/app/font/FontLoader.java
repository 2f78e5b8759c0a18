package app.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads the bundled fonts from assets/fonts once and keeps them by file name.
 */
public final class FontLoader {

    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    private FontLoader() {
    }

    public static synchronized Typeface load(Context context, String name) {
        Typeface typeface = typefaceCache.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException e) {
                // the font files are not part of the recovered assets: use the default face
                typeface = Typeface.DEFAULT;
            }
            typefaceCache.put(name, typeface);
        }
        return typeface;
    }
}
