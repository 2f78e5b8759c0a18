package app.callback;

/**
 * Results of the runtime permission requests of a PermissionFragment.
 */
public interface PermissionCallbacks {
    void onSecondaryPermissionResult(boolean hasPermission);

    void onTertiaryPermissionResult(boolean hasPermission);

    void onQuaternaryPermissionResult(boolean hasPermission);
}
