package studio.gallatec.kudanar.helper.interfaces;

/**
 * Buttons of the AR control overlay.
 */
public interface ARControlFragmentListener {
    void arControlViewFragmentOnSwitchCameraButtonClicked();

    void arControlViewFragmentOnTakeButtonClicked();

    void onBackToScanView();
}
