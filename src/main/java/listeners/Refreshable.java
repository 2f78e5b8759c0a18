package listeners;

/**
 * A tab screen with pull to refresh, told when it becomes active or inactive.
 * Each screen overrides the calls it handles.
 */
public interface Refreshable {
    default void setPullToRefreshEnabled(boolean enabled) {
    }

    default void setActive(boolean active) {
    }

    default void setAdapterRestored() {
    }

    default void setAdapterRestored(boolean restored) {
    }
}
