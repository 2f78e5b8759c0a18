package app.deeplink;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.jalmevel.emtgapp.R;
import util.FragmentTransitionHelper;

/**
 * Base of the app's screens. A screen lives in R.id.container of a fragment manager: the one of
 * its tab (a ContainerFragment) or the activity's. New screens are pushed onto the same manager.
 */
public abstract class BaseFragment2 extends PermissionFragment {

    /**
     * Transition of a pushed screen. The ordinals are used by MainActivity.showFragment.
     */
    public enum AnimationType {
        NONE,
        SLIDE_RIGHT,
        SLIDE_BOTTOM,
        SLIDE_LEFT,
        FADE
    }

    public final FragmentTransitionHelper transitionHelper = new FragmentTransitionHelper(null);

    /**
     * Pushes a screen over this one, onto the back stack of the manager that holds this screen.
     *
     * @param isOpenTransition true adds the screen over this one; false replaces this one
     */
    public void showFragment(Fragment fragment, AnimationType type, boolean isOpenTransition) {
        FragmentTransaction t = getParentFragmentManager().beginTransaction();
        switch (type) {
            case SLIDE_RIGHT:
                transitionHelper.applyTransitionAnimation(fragment, R.anim.slide_out_right);
                t.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                break;
            case SLIDE_BOTTOM:
                transitionHelper.applyTransitionAnimation(fragment, R.anim.slide_out_bottom);
                t.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom);
                break;
            case SLIDE_LEFT:
                transitionHelper.applyTransitionAnimation(fragment, R.anim.slide_out_left);
                t.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_left);
                break;
            case FADE:
                transitionHelper.applyTransitionAnimation(fragment, R.anim.menu_fade_in);
                t.setCustomAnimations(R.anim.menu_fade_in, 0, 0, R.anim.menu_fade_in);
                break;
            default:
                break;
        }
        if (isOpenTransition) {
            t.add(R.id.container, fragment);
        } else {
            t.replace(R.id.container, fragment);
        }
        t.addToBackStack(null);
        t.commit();
    }

    /** closes this screen: pops the back stack it was pushed on */
    public void closeFragment() {
        getParentFragmentManager().popBackStack();
    }

    /** the screen shown on top of the manager that holds this screen */
    public Fragment getTopFragment() {
        return getParentFragmentManager().findFragmentById(R.id.container);
    }

    /** the manager of the screens this screen hosts */
    public FragmentManager getContentFragmentManager() {
        return getChildFragmentManager();
    }

    /** the hosted screen shown on top; none while this screen is not yet added */
    public Fragment getCurrentFragment() {
        if (!isAdded()) {
            return null;
        }
        return getContentFragmentManager().findFragmentById(R.id.container);
    }

    /** adds the first hosted screen, tagged with its class name */
    public void addFragment(Fragment fragment) {
        getContentFragmentManager().beginTransaction()
                .add(R.id.container, fragment, fragment.getClass().getName())
                .commit();
    }
}
