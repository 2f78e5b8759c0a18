/*
 * A screen told when its already selected tab is tapped again.
 */
package app.ui;

public interface TabListener {
    void onTabReselected();
}
