package app.home;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Rows of the HOME page's FC list. Like the schedule and news lists, but the screen that opens a
 * tapped entry is set afterwards, as listener.
 */
public final class FcmAdapter extends StoreHolder {
    public final LayoutInflater inflater;
    public HomeFragment listener;

    public FcmAdapter(Context context, LayoutInflater inflater) {
        super(context, null);
        this.inflater = inflater;
    }

    @Override
    public HomeFragment owner() {
        return listener;
    }
}
