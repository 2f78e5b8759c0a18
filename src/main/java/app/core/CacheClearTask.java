package app.core;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

/**
 * Clears Glide's disk cache off the main thread (after a login, so images of the member pages
 * load again).
 */
public final class CacheClearTask extends AsyncTask<Void, Void, Void> {
    public final WrapGlide glide;

    public CacheClearTask(WrapGlide glide) {
        this.glide = glide;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Glide.get(glide.context).clearDiskCache();
        return null;
    }
}
