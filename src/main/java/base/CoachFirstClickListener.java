package base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * First tap on the coach view: the text gives way to the OK button.
 */
public final class CoachFirstClickListener implements View.OnClickListener {
    public final Context context;
    public final View text;
    public final View ok;
    public final ViewGroup container;

    public CoachFirstClickListener(Context context, View text, View ok, ViewGroup container) {
        this.context = context;
        this.text = text;
        this.ok = ok;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        text.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
    }
}
