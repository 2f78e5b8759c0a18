/*
 * Second step after CoachFirstClickListener swapped the text for OK: this tap empties the
 * container and records a hide flag through EmtgRepository.
 */
package base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import jp.co.jalmevel.emtgapp.model.EmtgRepository;

/**
 * Tap on OK: the coach view goes away and is not shown again.
 */
public final class CoachSecondClickListener implements View.OnClickListener {
    public final Context context;
    public final View text;
    public final View ok;
    public final ViewGroup container;

    public CoachSecondClickListener(Context context, View text, View ok, ViewGroup container) {
        this.context = context;
        this.text = text;
        this.ok = ok;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // removeAllViews drops every child of container, not only the tapped OK view.
        container.removeAllViews();
        // A new repository is built from the stored context on each tap to write the flag.
        new EmtgRepository(context).setCoachViewHideFlag();
    }
}
