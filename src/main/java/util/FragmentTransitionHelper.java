package util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import java.util.WeakHashMap;

/**
 * Remembers the exit animation of each fragment shown with a transition, and plays it on the
 * fragment's view when the fragment is popped.
 */
public final class FragmentTransitionHelper {
    private final WeakHashMap<Fragment, Integer> exitAnimations = new WeakHashMap<>();

    public FragmentTransitionHelper(Context context) {
    }

    public void applyTransitionAnimation(Fragment fragment, int exitAnimation) {
        exitAnimations.put(fragment, exitAnimation);
    }

    public void beforePop(Context context, Fragment fragment) {
        exitFragment(context, fragment);
    }

    public void exitFragment(Context context, Fragment fragment) {
        if (context == null || fragment == null) {
            return;
        }
        Integer animation = exitAnimations.remove(fragment);
        View view = fragment.getView();
        if (animation != null && view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(context, animation));
        }
    }
}
