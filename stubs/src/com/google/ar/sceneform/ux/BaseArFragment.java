/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.view.Choreographer;

import androidx.fragment.app.Fragment;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.AugmentedImage;
import com.google.ar.core.Config;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.core.StandInSession;
import com.google.ar.core.Frame;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;

/**
 * The AR fragment: an ArSceneView and, where ARCore is installed and supported, an ARCore session
 * configured through the listener. Where ARCore is not there (as on a host without a device), the
 * session is the stand-in (com.google.ar.core.StandInSession), which reports what a run hands it.
 */
public abstract class BaseArFragment extends Fragment {
    public interface OnSessionConfigurationListener {
        void onSessionConfiguration(Session session, Config config);
    }

    public interface OnViewCreatedListener {
        void onViewCreated(ArSceneView arSceneView);
    }

    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    public interface OnAugmentedImageUpdateListener {
        void onAugmentedImageTrackingUpdate(AugmentedImage augmentedImage);
    }

    private ArSceneView arSceneView;
    private TransformationSystem transformationSystem;
    private final InstructionsController instructionsController = new InstructionsController();
    private OnSessionConfigurationListener onSessionConfigurationListener;
    private OnViewCreatedListener onViewCreatedListener;
    private OnTapArPlaneListener onTapArPlaneListener;
    private OnAugmentedImageUpdateListener onAugmentedImageUpdateListener;
    private final FrameTime frameTime = new FrameTime();
    private final Choreographer.FrameCallback frameCallback = this::doFrame;
    /** Frames come at the camera's rate, about 60 a second. */
    private static final long FRAME_MILLIS = 16;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(requireContext());
        arSceneView = new ArSceneView(requireContext());
        frameLayout.addView(arSceneView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        transformationSystem = new TransformationSystem(displayMetrics);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onViewCreated(arSceneView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arSceneView.getSession() == null) {
            Session session = createSession();
            if (session != null) {
                Config config = new Config(session);
                if (onSessionConfigurationListener != null) {
                    onSessionConfigurationListener.onSessionConfiguration(session, config);
                }
                session.configure(config);
                arSceneView.setSession(session);
            }
        }
        Session session = arSceneView.getSession();
        if (session != null) {
            try {
                session.resume();
                Choreographer.getInstance().postFrameCallbackDelayed(frameCallback, FRAME_MILLIS);
            } catch (Exception e) {
                arSceneView.setSession(null);
            }
        }
    }

    /** One frame: takes the session's frame, runs the scene's update and reports tracked images. */
    private void doFrame(long frameTimeNanos) {
        if (!isResumed() || arSceneView.getSession() == null) return;
        // Each callback posts the next one 16 ms later, and Choreographer runs it on the first
        // vsync after that delay. Because the post happens after the current vsync, on a 60 Hz
        // display this usually skips one vsync and gives about 30 frames a second, whereas
        // Sceneform's view redraws on each vsync.
        Choreographer.getInstance().postFrameCallbackDelayed(frameCallback, FRAME_MILLIS);
        if (!arSceneView.onBeginFrame(frameTimeNanos)) return;
        frameTime.update(frameTimeNanos);
        arSceneView.getScene().dispatchUpdate(frameTime);
        Frame frame = arSceneView.getArFrame();
        if (frame != null && onAugmentedImageUpdateListener != null) {
            for (AugmentedImage image : frame.getUpdatedTrackables(AugmentedImage.class)) {
                onAugmentedImageUpdateListener.onAugmentedImageTrackingUpdate(image);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        Session session = arSceneView.getSession();
        if (session != null) {
            session.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (arSceneView != null) {
            Session session = arSceneView.getSession();
            if (session != null) {
                session.close();
            }
            arSceneView.destroy();
        }
    }

    /**
     * Unlike Sceneform's fragment, this stub asks for neither camera permission nor an ARCore
     * install. Any availability other than SUPPORTED_INSTALLED, or a Throwable from the check,
     * gives a StandInSession.
     */
    private Session createSession() {
        try {
            ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(requireContext());
            if (availability != ArCoreApk.Availability.SUPPORTED_INSTALLED) {
                return new StandInSession();
            }
            return new Session(requireContext());
        } catch (Throwable e) {
            return new StandInSession();
        }
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    public InstructionsController getInstructionsController() {
        return instructionsController;
    }

    public void setOnSessionConfigurationListener(OnSessionConfigurationListener listener) {
        this.onSessionConfigurationListener = listener;
    }

    public void setOnViewCreatedListener(OnViewCreatedListener listener) {
        this.onViewCreatedListener = listener;
    }

    /**
     * This stub only stores the listener and never calls it, whereas Sceneform calls it when a tap
     * hits a detected plane.
     */
    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) {
        this.onTapArPlaneListener = listener;
    }

    public void setOnAugmentedImageUpdateListener(OnAugmentedImageUpdateListener listener) {
        this.onAugmentedImageUpdateListener = listener;
    }
}
