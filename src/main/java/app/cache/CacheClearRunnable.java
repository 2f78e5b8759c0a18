package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's image caches when the published cache increment has gone up (kind 0, run on the
 * main handler), then stores the new increment so the same value does not clear again.
 */
public final class CacheClearRunnable implements Runnable {
    public final Context context;
    public final SharedPreferences preferences;
    public final int increment;
    public final int kind;

    public CacheClearRunnable(Context context, SharedPreferences preferences, int increment, int kind) {
        this.context = context;
        this.preferences = preferences;
        this.increment = increment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // the memory cache must be cleared on the main thread, the disk cache off it
                Glide.get(context).clearMemory();
                new Thread(new CacheClearRunnable(context, preferences, increment, 1)).start();
                break;
            default:
                Glide.get(context).clearDiskCache();
                preferences.edit().putInt("IMAGE_CACHE_INCREMENT", increment).apply();
                break;
        }
    }
}
