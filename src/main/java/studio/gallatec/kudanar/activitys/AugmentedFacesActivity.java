package studio.gallatec.kudanar.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;

import com.google.ar.core.Config;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.ux.ArFragment;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.helper.management.CMSFileManager;

/**
 * Front-camera AR with the face effect (ARCore augmented faces) that the effect button turns on
 * and off, and a shutter that takes a photo into the preview.
 */
public class AugmentedFacesActivity extends ARCoreViewActivity {
    private boolean effectEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EtgmARManagement.getInstance().setup(this);
        isBackFacing = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_augmented_faces);
        findViewById(R.id.btnShutter).setOnClickListener(v -> onShutterClick(this, v));
        findViewById(R.id.btnEffect).setOnClickListener(v -> onEffectClick(this, v));
        arFragment = (ArFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRONT_AR_FRAGMENT);
        if (arFragment == null) {
            arFragment = new ArFragment();
            getSupportFragmentManager().beginTransaction()
                .add(R.id.arFaceSceneContainer, arFragment, TAG_FRONT_AR_FRAGMENT)
                .commitNow();
        }
        arFragment.setOnSessionConfigurationListener(this);
        arFragment.setOnViewCreatedListener(this);
    }

    @Override
    public void onSessionConfiguration(Session session, Config config) {
        super.onSessionConfiguration(session, config);
        config.setAugmentedFaceMode(effectEnabled ? Config.AugmentedFaceMode.MESH3D : Config.AugmentedFaceMode.DISABLED);
    }

    @Override
    public void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent) {
    }

    /** Effect button: turns the face effect on or off. */
    public static void onEffectClick(AugmentedFacesActivity activity, View view) {
        activity.effectEnabled = !activity.effectEnabled;
        view.setSelected(activity.effectEnabled);
        if (activity.session != null && activity.config != null) {
            activity.config.setAugmentedFaceMode(activity.effectEnabled
                ? Config.AugmentedFaceMode.MESH3D : Config.AugmentedFaceMode.DISABLED);
            activity.session.configure(activity.config);
        }
    }

    /** Shutter: copies the AR view into a photo and opens its preview. */
    public static void onShutterClick(AugmentedFacesActivity activity, View view) {
        ArSceneView arSceneView = activity.arFragment.getArSceneView();
        if (arSceneView.getWidth() == 0 || arSceneView.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(arSceneView.getWidth(), arSceneView.getHeight(), Bitmap.Config.ARGB_8888);
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        PixelCopy.request(arSceneView, bitmap, result -> {
            if (result == PixelCopy.SUCCESS) {
                String path = CMSFileManager.saveImageCacheDir(bitmap, CMSFileManager.createImageFileName());
                if (path != null) {
                    activity.runOnUiThread(() -> {
                        Intent intent = new Intent(activity, PreviewImageDialogActivity.class);
                        intent.putExtra("image_cache_path", path);
                        activity.startActivity(intent);
                    });
                }
            }
            handlerThread.quitSafely();
        }, new Handler(handlerThread.getLooper()));
    }
}
