/*
 * Created through newInstance with the screen height, which sets how far the laser travels.
 * onCreateView looks up the views, wires the three buttons to the listener and starts in scan
 * mode. startLayoutScan and startLayoutShowContent then switch between the scan frame and the
 * content bar, recording the mode in isScanViewShow, which decides what the back button does.
 * Every public setter checks its view for null, so calls made before the view exists are ignored.
 */
package studio.gallatec.kudanar.fragments.marker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.interfaces.ARControlFragmentListener;

/**
 * Overlay of the marker screen: the scan frame with its moving laser line while scanning, and the
 * content bar (back, content name), shutter and camera switch while content is shown.
 */
public class ARControlFragment extends Fragment {
    private static final String ARG_SCREEN_HEIGHT = "screen_height";

    private ARControlFragmentListener listener;
    /**
     * True in scan mode and false while content is shown; onCloseButtonClick reads it to choose
     * between returning to scanning and finishing the activity.
     */
    public boolean isScanViewShow;

    private View layoutScan;
    private View viewLaser;
    private View layoutContentBar;
    private ImageButton btnBarBack;
    private TextView txtContentName;
    private ImageButton btnCamera;
    private ImageButton btnSwitchCamera;
    private int screenHeight;

    public static ARControlFragment newInstance(int screenHeight) {
        ARControlFragment fragment = new ARControlFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_SCREEN_HEIGHT, screenHeight);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setListener(ARControlFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ar_control, container, false);
        // Missing arguments give 0, and startLaserAnimation then falls back to a travel of 400
        // pixels.
        screenHeight = getArguments() != null ? getArguments().getInt(ARG_SCREEN_HEIGHT) : 0;
        layoutScan = root.findViewById(R.id.layoutScan);
        viewLaser = root.findViewById(R.id.viewLaser);
        layoutContentBar = root.findViewById(R.id.layoutContentBar);
        btnBarBack = root.findViewById(R.id.btnBarBack);
        txtContentName = root.findViewById(R.id.txtContentName);
        btnCamera = root.findViewById(R.id.btnCamera);
        btnSwitchCamera = root.findViewById(R.id.btnSwitchCamera);
        btnCamera.setOnClickListener(v -> onButtonClick(this, v));
        btnBarBack.setOnClickListener(v -> onCloseButtonClick(this, v));
        btnSwitchCamera.setOnClickListener(v -> {
            if (listener != null) listener.arControlViewFragmentOnSwitchCameraButtonClicked();
        });
        // Runs last because startLayoutScan needs layoutScan, layoutContentBar, btnCamera and
        // viewLaser to be found already.
        startLayoutScan(true);
        return root;
    }

    /** Shutter: hands the photo over to the listener. */
    public static void onButtonClick(ARControlFragment fragment, View view) {
        if (fragment.listener != null) {
            // The button is disabled before the listener is called, so a second tap cannot start
            // another capture. It stays disabled until setEnableCameraButton(true) runs, as
            // startLayoutShowContent does.
            fragment.setEnableCameraButton(false);
            fragment.listener.arControlViewFragmentOnTakeButtonClicked();
        }
    }

    /** Back on the content bar: returns to scanning; while scanning, closes the AR screen. */
    public static void onCloseButtonClick(ARControlFragment fragment, View view) {
        // Without a listener the back button always finishes the activity, even while content is
        // shown.
        if (!fragment.isScanViewShow && fragment.listener != null) {
            fragment.listener.onBackToScanView();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    public void startLayoutScan(boolean animate) {
        // layoutScan is null until onCreateView has run, so an early call does nothing and leaves
        // isScanViewShow unchanged.
        if (layoutScan == null) return;
        isScanViewShow = true;
        layoutScan.setVisibility(View.VISIBLE);
        layoutContentBar.setVisibility(View.GONE);
        setVisibleCameraButton(false, false);
        if (animate) {
            startLaserAnimation();
        }
    }

    public void startLayoutShowContent(MarkersInfoItem item) {
        if (layoutScan == null) return;
        isScanViewShow = false;
        stopLaserAnimation();
        layoutScan.setVisibility(View.GONE);
        layoutContentBar.setVisibility(View.VISIBLE);
        // A null item, or one without content info, leaves the name blank.
        txtContentName.setText(item != null && item.getContentInfo() != null ? item.getContentInfo().getContentName() : "");
        setVisibleCameraButton(true, false);
        setEnableCameraButton(true);
    }

    private void startLaserAnimation() {
        // Example: a height of 1800 gives a travel of 600. The laser moves from 300 above to 300
        // below its laid-out position in 1500 ms and back, repeating until stopLaserAnimation
        // clears it.
        int distance = screenHeight > 0 ? screenHeight / 3 : 400;
        TranslateAnimation animation = new TranslateAnimation(0, 0, -distance / 2f, distance / 2f);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        viewLaser.startAnimation(animation);
    }

    public void stopLaserAnimation() {
        if (viewLaser != null) {
            viewLaser.clearAnimation();
        }
    }

    public void setVisibleCameraButton(boolean visible, boolean animate) {
        if (btnCamera == null) return;
        btnCamera.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The fade runs only when the button is shown; hiding is immediate.
        if (visible && animate) {
            btnCamera.setAlpha(0f);
            btnCamera.animate().alpha(1f).setDuration(300).start();
        }
    }

    public void setEnableCameraButton(boolean enable) {
        if (btnCamera != null) btnCamera.setEnabled(enable);
    }

    public void setVisibleSwitchCamera(boolean visible) {
        if (btnSwitchCamera != null) btnSwitchCamera.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnableSwitchCamera(boolean enable) {
        if (btnSwitchCamera != null) btnSwitchCamera.setEnabled(enable);
    }

    public void setEnableBarBackButton(boolean enable) {
        if (btnBarBack != null) btnBarBack.setEnabled(enable);
    }
}
