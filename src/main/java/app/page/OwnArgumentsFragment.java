package app.page;

import app.deeplink.BaseFragment2;

/**
 * A screen that sets up its own arguments: ContainerFragment does not pass its arguments on to it.
 */
public class OwnArgumentsFragment extends BaseFragment2 {
}
