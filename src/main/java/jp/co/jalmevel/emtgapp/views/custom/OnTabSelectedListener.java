package jp.co.jalmevel.emtgapp.views.custom;

import listeners.MainTabSelectedListener;

/**
 * The tab listener MainActivity gives its bottom bar (kind 10): the bar reads the activity from it.
 */
public final class OnTabSelectedListener extends MainTabSelectedListener {
    public final int kind;

    public OnTabSelectedListener(Object activity, int kind) {
        super(activity);
        this.kind = kind;
    }
}
