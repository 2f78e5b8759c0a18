package base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the coach view take taps once its text has faded in.
 */
public final class CoachAnimatorListener extends AnimatorListenerAdapter {
    public final View coachView;

    public CoachAnimatorListener(View coachView) {
        this.coachView = coachView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        coachView.setClickable(true);
    }
}
