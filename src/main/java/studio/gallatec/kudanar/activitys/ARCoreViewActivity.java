/*
 * Abstract base activity that hosts an ARCore Sceneform fragment and runs one of two modes: marker
 * tracking against an augmented-image database, or markerless placement of a center anchor.
 * onCreate starts asynchronous loads of a glTF video model and two runtime-compiled video
 * materials, and keeps their futures so onDestroy can cancel them. The fragment calls
 * onSessionConfiguration, which stores the session and config and creates the image databases;
 * initTracking must come after it, because it installs the database and registers the image and
 * per-frame callbacks. Each frame, onUpdateArScene either keeps marker content oriented or looks
 * for a markerless anchor, and resetMarkerObjects clears all tracked nodes, anchors and the
 * player.
 */
package studio.gallatec.kudanar.activitys;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.rendering.IEngine;

import com.google.android.filament.Engine;
import com.google.android.filament.filamat.MaterialBuilder;
import com.google.android.filament.filamat.MaterialPackage;
import com.google.ar.core.Anchor;
import com.google.ar.core.AugmentedImage;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.CameraConfig;
import com.google.ar.core.CameraConfigFilter;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.SceneView;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.PlaneRenderer;
import com.google.ar.sceneform.rendering.EngineInstance;
import com.google.ar.sceneform.rendering.Renderable;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

import appcompat.BaseActivity;

import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.google.ar.sceneform.ux.InstructionsController;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import studio.gallatec.kudanar.helper.interfaces.ArCoreMarkerlessListener;
import studio.gallatec.kudanar.helper.interfaces.ArCoreTrackingListener;

/**
 * Subclasses must assign arFragment before Sceneform calls onViewCreated, because that method and
 * the tracking, update and reset paths use it without null checks.
 */
@SuppressWarnings({"AndroidApiChecker", "FutureReturnValueIgnored"})
public abstract class ARCoreViewActivity extends BaseActivity implements
    FragmentOnAttachListener,
    BaseArFragment.OnSessionConfigurationListener,
    ArFragment.OnViewCreatedListener,
    ArFragment.OnTapArPlaneListener {

  protected ArFragment arFragment;
  // Tag that removeARFragment and getARView use to find the fragment, independent of the
  // arFragment field.
  protected String TAG_AR_FRAGMENT = "ar_fragment";
  protected String TAG_FRONT_AR_FRAGMENT = "ar_front_fragment";


  // Filled asynchronously by loadMatrixModel, so it stays null until the model future completes,
  // or for good if onCreate returned early.
  public Renderable plainVideoModel;
  public Material opaqueVideoMaterial;
  // Transparent material whose alpha comes from a mask in the right half of the video frame;
  // assigned when its asynchronous build completes.
  public Material plainVideoMaterial;
  // Every pending model and material future, kept so onDestroy can cancel the unfinished ones.
  private final List<CompletableFuture<Void>> futures = new ArrayList<>();
  private ArCoreTrackingListener trackingListener;
  public Session session;
  public Config config;
  // Both databases are recreated empty by initImageDB on every session configuration; initTracking
  // installs trackerDatabase into the config.
  public AugmentedImageDatabase trackerDatabase;
  public AugmentedImageDatabase nullDatabase;
  // Gate checked first by onAugmentedImageTrackingUpdate; set through enableTracking and
  // disableTracking.
  private boolean markerTrackingEnabled = false;
  // When false, onSessionConfiguration switches the session to a front-facing camera
  // configuration.
  protected boolean isBackFacing = true;
  public boolean didSwitchCamera = false;
  public AugmentedImage mCurrentTrackingImage = null;
  // While this is non-null, newly tracked images are not adopted, so only one marker is followed
  // until resetMarkerObjects clears it.
  public AnchorNode mCurrentTrackingAnchorNode = null;
  public Node mFullscreenNode;
  public MediaPlayer mCurrentMediaPlayer;
  // 0 means the marker counts as visible and 1 means its loss was reported and accepted; the
  // counter holds consecutive updates of the opposite tracking method.
  public int mCurrentAnchorState = 0;
  public int mCurrentAnchorStateCount = 0;
  // Baseline pitch in radians and rotation that onUpdateArScene uses to counter camera pitch; both
  // must be set before a media player is attached in marker mode.
  public float mCurrentMediaInitPitch;
  public Quaternion mCurrentMediaInitRotation;

  /** AR Mode selection. */
  public int arTrackingMode = 0;

  public Node mMarkerlessCenterNode = null;
  public boolean isMarkerlessTrackingEnabled = false;
  public Anchor mMarkerlessCenterAnchor = null;
  public Node mMarkerlessTrackingNode = null;
  private ArCoreMarkerlessListener markerlessListener;
  // Set by resetMarkerObjects and used to start a 5000 ms fallback timer; while it is still 0 the
  // elapsed difference already exceeds 5000, so the fallback runs on the first frame without a
  // plane hit.
  private long markerlessTrackingStart = 0;

  // Returns early on API levels below 24 or on OpenGL ES below 3.0, and then loads neither the
  // model nor the materials.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportFragmentManager().addFragmentOnAttachListener(this);

    // check current api version >= 24 (Android 7)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return;
    }

    // Checking for supported OpenGL
    String openGlVersionString =
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
            .getDeviceConfigurationInfo()
            .getGlEsVersion();

    // getGlEsVersion returns a string such as "3.1", which parses to 3.1 and passes this check.
    if (Double.parseDouble(openGlVersionString) < 3.0) {
      return;
    }

    // Loading material sources and model for tracker mode.
    loadMatrixModel();
    loadMatrixMaterial();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels only futures that have not finished, so their callbacks cannot assign into an
    // activity that is already destroyed.
    futures.forEach(ARCoreViewActivity::cancelPendingFuture);

    // The player is stopped, reset and released in that order and then nulled, so later null
    // checks skip it.
    if (mCurrentMediaPlayer != null) {
      mCurrentMediaPlayer.stop();
      mCurrentMediaPlayer.reset();
      mCurrentMediaPlayer.release();
      mCurrentMediaPlayer = null;
    }
  }

  /**
   * Init the ArSession via config.
   */
  @Override
  public void onSessionConfiguration(Session session, Config config) {
    config.setLightEstimationMode(Config.LightEstimationMode.DISABLED);
    config.setFocusMode(Config.FocusMode.AUTO);
    // Uses the first supported front-facing configuration; a device with none makes list.get(0)
    // throw.
    if (!isBackFacing) {
      CameraConfigFilter cameraConfigFilter = new CameraConfigFilter(session);
      cameraConfigFilter.setFacingDirection(CameraConfig.FacingDirection.FRONT);
      List<CameraConfig> list = session.getSupportedCameraConfigs(cameraConfigFilter);
      session.setCameraConfig(list.get(0));
    }
    // Stored for initImageDB and initTracking, which do nothing without them.
    this.session = session;
    this.config = config;
    initImageDB();
  }

  /**
  * Adjusting the scene and setup the proper default settings.
  */
  @Override
  public void onViewCreated(ArSceneView arSceneView) {
    // Disabling finding planes view render
    PlaneRenderer planeRenderer = arSceneView.getPlaneRenderer();

    // Changing default plane render state
    if (planeRenderer.isEnabled()) {
      // Plane visuals are hidden and plane rendering is disabled, so no plane overlay is drawn in
      // either mode.
      planeRenderer.setVisible(false);
    }

    arSceneView.getPlaneRenderer().setEnabled(false);

    arSceneView.setFrameRateFactor(SceneView.FrameRate.FULL);

    // Turning off the fragment's helper if it is still active
    InstructionsController builder = arFragment.getInstructionsController();
    // Turns off the fragment's instructions overlay if it is still showing.
    if (builder.isEnabled()) {
      builder.setEnabled(false);
    }
  }

  /** Initialize augmented image database for ARCore tracker. */
  public boolean initImageDB() {
    // Returns false before the first session configuration, when no session exists to own the
    // databases.
    if (session == null) {
      return false;
    }

    // Fresh empty databases, so images added under an earlier session do not carry over.
    nullDatabase = new AugmentedImageDatabase(session);
    trackerDatabase = new AugmentedImageDatabase(session);
    didSwitchCamera = false;
    return true;
  }

  /** Init the tracker and take action with config. */
  public void initTracking() {

    // Does nothing until onSessionConfiguration has stored a config.
    if (config == null) {
      return;
    }

    // Changes to the config take effect only after session.configure, so the database is set
    // first.
    config.setAugmentedImageDatabase(trackerDatabase);
    session.configure(config);

    arFragment.setOnAugmentedImageUpdateListener(this::onAugmentedImageTrackingUpdate);

    // Registering the per-frame update listener on the scene
    Scene scene = arFragment.getArSceneView().getScene();
    Scene.OnUpdateListener updateListener =
        this::onUpdateArScene;

    // Repeated calls to initTracking add the listener again.
    scene.addOnUpdateListener(updateListener);

    // Turns marker tracking on and forces arTrackingMode back to 0.
    enableTracking();
    togglePlaneFindingMode(false);
  }

  // Runs once per rendered frame, and each mode uses only its own state.
  private void onUpdateArScene(FrameTime frameTime) {

    if (arTrackingMode == 0) {
      // Counter-rotation applies only while the marker counts as visible (state 0) and a player
      // and anchor node exist.
      if (mCurrentTrackingImage != null && mCurrentTrackingAnchorNode != null &&
          mCurrentMediaPlayer != null && mCurrentAnchorState == 0) {
        Scene scene = mCurrentTrackingAnchorNode.getScene();
        if (scene != null) {
          Node rawCamera = scene.getCamera();
          if (rawCamera != null) {
            // Index 0 of toAngles is the angle about the x axis, in radians.
            float[] cameraRotationAngles = toAngles(rawCamera.getWorldRotation());
            final float rotatex = cameraRotationAngles[0];
            float pitchAngle = (float) (mCurrentMediaInitPitch - rotatex);
            // The radian difference becomes degrees for Quaternion.axisAngle; for example, a
            // baseline of 0.2 and a current value of 0.5 give -0.3 rad, or about -17.19 degrees.
            pitchAngle = pitchAngle * 57.295776f;
            Quaternion q2 = new Quaternion(mCurrentMediaInitRotation);
            Quaternion q1 = Quaternion.axisAngle(new Vector3(1f, 0f, 0f), pitchAngle);
            // Combines the stored initial rotation with the x-axis pitch correction and sets the
            // result as the node's world rotation.
            Quaternion reverseAngle = Quaternion.multiply(q2, q1);
            mCurrentTrackingAnchorNode.setWorldRotation(reverseAngle);
          }
        }
      }

      // Keeping the fullscreen node in front of the camera
      if (mFullscreenNode != null) {
        ArSceneView view = arFragment.getArSceneView();
        if (view != null) {
          Scene scene = view.getScene();
          if (scene != null) {
            Camera camera = scene.getCamera();
            if (camera != null) {
              // Screen center in pixels; a 1080 by 1920 view gives (540, 960).
              float x = (float) arFragment.getView().getWidth() / 2;
              float y = (float) arFragment.getView().getHeight() / 2;
              Ray ray = camera.screenPointToRay(x, y);
              float[] raw = camera.getViewMatrix().data;
              // With Sceneform's column-major view matrix, elements 1, 5 and 9 form its second
              // row, the camera's up axis in world space.
              final Vector3 up = new Vector3(raw[0 * 4 + 1], raw[1 * 4 + 1], raw[2 * 4 + 1]);
              // Places the node 1.5 units along the ray through the screen center.
              mFullscreenNode.setWorldPosition(ray.getPoint(1.5f));
              // Faces the node along the view ray with the camera's up axis, so it stays upright
              // on screen as the device turns.
              mFullscreenNode.setWorldRotation(Quaternion.lookRotation(ray.getDirection(), up));
            }
          }
        }
      }
    } else if (arTrackingMode == 1) {
      // Searches only until a center anchor exists and only while markerless tracking is enabled.
      if (mMarkerlessCenterAnchor == null && isMarkerlessTrackingEnabled) {
        Camera camera = arFragment.getArSceneView().getScene().getCamera();
        Frame frame = arFragment.getArSceneView().getArFrame();

        frame.getUpdatedTrackables(Plane.class);
        camera.screenPointToRay(
            arFragment.getView().getWidth() / 2f, arFragment.getView().getHeight() / 2f);
        // Hit-tests the screen center against ARCore's detected geometry.
        List<HitResult> hitResultList =
            frame.hitTest(
                arFragment.getView().getWidth() / 2f, arFragment.getView().getHeight() / 2f);

        for (int i = 0; i < hitResultList.size(); i++) {
          HitResult hit = hitResultList.get(i);
          Trackable trackable = hit.getTrackable();
          // The first Plane hit is used and the loop stops there, even if anchor creation throws;
          // the exception is swallowed and the next frame tries again.
          if (trackable instanceof Plane) {
            try {
              Anchor anchor = hit.createAnchor();
              mMarkerlessCenterAnchor = anchor;
              markerlessListener.onHitMarkerlessNode(anchor);
            } catch (Exception e) {
            }
            break;
          }
        }

        // Fallback after 5000 ms without a plane: the anchor goes 1 unit along the camera's -Z
        // axis, which is straight ahead.
        if (mMarkerlessCenterAnchor == null
            && System.currentTimeMillis() - markerlessTrackingStart > 5000) {
          Pose cameraPose = frame.getCamera().getPose();
          Pose posePos = Pose.makeTranslation(0.0f, 0.0f, -1.0f);
          // extractTranslation keeps only the position, so the fallback anchor has identity
          // rotation rather than the camera's orientation.
          Anchor anchor =
              session.createAnchor(cameraPose.compose(posePos).extractTranslation());
          mMarkerlessCenterAnchor = anchor;
          markerlessListener.onHitMarkerlessNode(anchor);
        }
      }
    }
  }

  // Converts a quaternion to three angles in radians: index 0 about x, index 1 about y and index 2
  // from the asin term. For the identity (0,0,0,1) all three come out as 0.
  public static float[] toAngles(Quaternion q1) {
    float sqw = q1.w * q1.w;
    float sqx = q1.x * q1.x;
    float sqy = q1.y * q1.y;
    float sqz = q1.z * q1.z;
    float[] angles = {0, 0, 0};
    // Dividing by unit in the asin term keeps the result correct for quaternions that are not
    // normalized.
    float unit = sqx + sqy + sqz + sqw; // if normalized is one, otherwise
    // is correction factor
    float test = q1.x * q1.y + q1.z * q1.w;
    // Within 0.499 of the pole the general formulas break down, so index 2 is pinned to plus or
    // minus pi/2 and index 0 to 0.
    if (test > 0.499 * unit) { // singularity at north pole
      angles[1] = 2 * (float) Math.atan2(q1.x, q1.w);
      angles[2] = (float) Math.PI / 2;
      angles[0] = 0;
    } else if (test < -0.499 * unit) { // singularity at south pole
      angles[1] = -2 * (float) Math.atan2(q1.x, q1.w);
      angles[2] = -(float) Math.PI / 2;
      angles[0] = 0;
    } else {
      angles[1] = (float) Math.atan2(2 * q1.y * q1.w - 2 * q1.x * q1.z, sqx - sqy - sqz + sqw);
      angles[2] = (float) Math.asin(2 * test / unit);
      angles[0] = (float) Math.atan2(2 * q1.x * q1.w - 2 * q1.y * q1.z, -sqx + sqy - sqz + sqw);
    }
    return angles;
  }

  /**
   * Disables shadows on the loaded video model and stores it.
   */
  public static void setPlainVideoModel(ARCoreViewActivity arCoreActivity, ModelRenderable buffer) {
    buffer.setShadowCaster(false);
    buffer.setShadowReceiver(false);
    arCoreActivity.plainVideoModel = buffer;
  }

  // Returning null lets exceptionally complete the chain normally after the toast, so the stored
  // future never fails.
  public static Void onPlainMaterialLoadError(ARCoreViewActivity arCoreActivity, Throwable throwable
    ) {
    Toast.makeText(arCoreActivity, "Unable to load material", Toast.LENGTH_LONG).show();
    return null;
  }

  // Passing true allows a running task to be interrupted as well.
  public static void cancelPendingFuture(CompletableFuture<Void> future) {
    if (!future.isDone()) {
      future.cancel(true);
    }
  }

  public static void setOpaqueVideoMaterial(ARCoreViewActivity activity, Material material) {
    activity.opaqueVideoMaterial = material;
  }

  public static Void onOpaqueMaterialLoadError(ARCoreViewActivity activity, Throwable throwable) {
    Toast.makeText(activity, "Unable to load material", Toast.LENGTH_LONG).show();
    return null;
  }

  // Compiles two Filament materials at runtime from shader source; MaterialBuilder.init must come
  // before building and shutdown after the last build.
  private void loadMatrixMaterial() {
    IEngine engineWrapper = EngineInstance.getEngine();

    // Plain shader
    MaterialBuilder.init();
    // Shared settings: an external sampler named videoTexture for a video surface, unlit shading,
    // double-sided surfaces and UV0 coordinates.
    MaterialBuilder builder =
        new MaterialBuilder()
            .platform(MaterialBuilder.Platform.MOBILE)
            .name("External Video Material")
            .require(MaterialBuilder.VertexAttribute.UV0)
            .shading(MaterialBuilder.Shading.UNLIT)
            .specularAmbientOcclusion(MaterialBuilder.SpecularAmbientOcclusion.NONE)
            .doubleSided(true)
            .blending(MaterialBuilder.BlendingMode.TRANSPARENT)
            .postLightingBlending(MaterialBuilder.BlendingMode.TRANSPARENT)
            .samplerParameter(
                MaterialBuilder.SamplerType.SAMPLER_EXTERNAL,
                MaterialBuilder.SamplerFormat.FLOAT,
                MaterialBuilder.ParameterPrecision.DEFAULT,
                "videoTexture")
            .optimization(MaterialBuilder.Optimization.NONE);
    // Each frame is split into halves: color comes from u*0.5 and the mask from u*0.5+0.5, so
    // u=0.4 reads color at 0.2 and mask at 0.7. v is scaled by 0.97 in both.
    MaterialPackage plainPackage =
        builder
            .blending(MaterialBuilder.BlendingMode.TRANSPARENT)
            .shading(MaterialBuilder.Shading.UNLIT)
            .material(
                "void material(inout MaterialInputs material) {\n"
                    + "    float2 uv = getUV0();\n"
                    + "    float2 colorCoord = vec2(uv.x * 0.5, uv.y * 0.97);\n"
                    + "    float2 alphaCoord = vec2(uv.x * 0.5 + 0.5, uv.y * 0.97);\n"
                    + "    float alpha = texture(materialParams_videoTexture, alphaCoord).r;\n"
                    + "    if (alpha > 0.9) { alpha = 1.0; }\n"
                    + "    else { alpha = 0.0; } \n"
                    + "    prepareMaterial(material);\n"
                    + "    material.emissive = vec4(0,0,0,0);\n"
                    + "    vec4 color = texture(materialParams_videoTexture, colorCoord).rgba;\n"
                    + "    material.baseColor.a = alpha;\n"
                    + "    material.baseColor.rgb = inverseTonemapSRGB(color.rgb);\n"
                    + "}\n")
            .build((Engine) (engineWrapper.getFilamentEngine()));
    // Only a valid package is loaded; the built Material arrives later through the future.
    if (plainPackage.isValid()) {
      ByteBuffer buffer = plainPackage.getBuffer();
      futures.add(
          Material.builder()
              .setSource(buffer)
              .build()
              .thenAccept(material -> plainVideoMaterial = material)
              .exceptionally(throwable -> onPlainMaterialLoadError(this, throwable)));
    }
    // Opaque shader, built from the same builder settings
    MaterialPackage opaquePackage =
        builder
            .blending(MaterialBuilder.BlendingMode.OPAQUE)
            .shading(MaterialBuilder.Shading.UNLIT)
            .material(
                "void material(inout MaterialInputs material) {\n"
                    + "    prepareMaterial(material);\n"
                    + "    vec4 color = texture(materialParams_videoTexture, getUV0()).rgba;\n"
                    + "    material.emissive = vec4(0,0,0,0);\n"
                    + "    material.baseColor.a = color.a;\n"
                    + "    material.baseColor.rgb = inverseTonemapSRGB(color.rgb);\n"
                    + "}\n")
            .build((Engine) (engineWrapper.getFilamentEngine()));
    // This reuses the same builder with blending switched to OPAQUE; its shader samples the full
    // UV range and passes the texture's alpha through.
    if (opaquePackage.isValid()) {
      ByteBuffer buffer = opaquePackage.getBuffer();
      futures.add(
          Material.builder()
              .setSource(buffer)
              .build()
              .thenAccept(material -> setOpaqueVideoMaterial(this, material))
              .exceptionally(throwable -> onOpaqueMaterialLoadError(this, throwable)));
    }
    // Both packages are already built by this point; building after shutdown would need init
    // again.
    MaterialBuilder.shutdown();
  }

  @SuppressWarnings({"AndroidApiChecker"})
  private void loadMatrixModel() {
    // Loads the bundled Video.glb asset as a Filament glTF model and stores it through
    // setPlainVideoModel without shadows.
    futures.add(
        ModelRenderable.builder()
            .setSource(this, Uri.parse("models/Video.glb"))
            .setIsFilamentGltf(true)
            .build()
            .thenAccept(model -> setPlainVideoModel(this, model))
            .exceptionally(
                throwable -> {
                  // Shows a toast and returns null, so a load failure leaves plainVideoModel null.
                  Toast.makeText(ARCoreViewActivity.this, "Unable to load renderable",
                      Toast.LENGTH_LONG)
                      .show();

                  return null;
                }));
  }

  /**
   * This is the callback for the AugmentedImage tracking.
   */
  public void onAugmentedImageTrackingUpdate(AugmentedImage augmentedImage) {
    // Image updates are ignored unless the activity is in marker mode.
    if (arTrackingMode == 0)
      ;
    else {
      return;
    }

    if (!markerTrackingEnabled) {
      return;
    }

    AugmentedImage.TrackingMethod trackingMethod = augmentedImage.getTrackingMethod();

    // Adopts the first fully tracked image while no anchor node exists: it anchors at the image's
    // center pose, notifies the listener and starts in state 0.
    if (augmentedImage.getTrackingState() == TrackingState.TRACKING &&
        trackingMethod == AugmentedImage.TrackingMethod.FULL_TRACKING &&
        mCurrentTrackingAnchorNode == null) {
      mCurrentTrackingImage = augmentedImage;
      Pose mCurrentPose = augmentedImage.getCenterPose();
      Anchor anchor = augmentedImage.createAnchor(mCurrentPose);
      AnchorNode anchorNode = new AnchorNode(anchor);

      mCurrentTrackingAnchorNode = anchorNode;
      if (this.trackingListener != null) {
        this.trackingListener.onTrackMarker(augmentedImage);
      }

      mCurrentAnchorState = 0;
      mCurrentAnchorStateCount = 0;
    } else {
      // Later updates matter only for the adopted image, matched by name without regard to case.
      if (mCurrentTrackingImage == null) {
        return;
      }

      if (!mCurrentTrackingImage.getName().equalsIgnoreCase(augmentedImage.getName())) {
        return;
      }

      // Hysteresis: in state 0 each LAST_KNOWN_POSE update adds one, and on the sixth in a row
      // onLoseMarker is asked. Only a true reply moves to state 1; a false reply leaves the count
      // growing, so the listener is asked again on every further update.
      if (trackingMethod == AugmentedImage.TrackingMethod.LAST_KNOWN_POSE) {
        if (mCurrentAnchorState == 0) {
          ++mCurrentAnchorStateCount;
          if (mCurrentAnchorStateCount > 5) {
            // Needs trackingListener to be set once a marker has been adopted.
            if (this.trackingListener.onLoseMarker(mCurrentTrackingImage)) {
              mCurrentAnchorState = 1;
              mCurrentAnchorStateCount = 0;
            }
          }
        } else {
          mCurrentAnchorStateCount = 0;
        }
      } else if (trackingMethod == AugmentedImage.TrackingMethod.FULL_TRACKING) {
        // In state 1, six consecutive FULL_TRACKING updates report the marker as found again and
        // return to state 0; an update of the opposite method resets the count, and other methods
        // leave it unchanged.
        if (mCurrentAnchorState == 1) {
          ++mCurrentAnchorStateCount;
          if (mCurrentAnchorStateCount > 5) {
            this.trackingListener.onDetectMarker(mCurrentTrackingImage);
            mCurrentAnchorState = 0;
            mCurrentAnchorStateCount = 0;
          }
        } else {
          mCurrentAnchorStateCount = 0;
        }
      }
    }
  }

  /**
   * Sets listener for ArCore tracking event.
   */
  public void setArTrackingListener(ArCoreTrackingListener trackingListener) {
    this.trackingListener = trackingListener;
  }

  /**
   * Enable tracking for the ar fragment.
   */
  public void enableTracking() {
    markerTrackingEnabled = true;
  }

  /**
   * disable tracking for the ar fragment.
   */
  public void disableTracking() {
    markerTrackingEnabled = false;
  }

  public void hideArView() {
  }

  public void showArView() {
  }

  public void reinit() {
  }

  public void addARFragment() {
  }

  // Pauses and closes the fragment's session, detaches it from the view and then removes the
  // fragment; the session and config fields still refer to the closed session.
  public void removeARFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment fragment = fragmentManager.findFragmentByTag(TAG_AR_FRAGMENT);
    if (fragment != null) {
      ArSceneView arSceneView = ((ArFragment) fragment).getArSceneView();
      Session session = arSceneView.getSession();
      if (session != null) {
        session.pause();
        session.close();
      }
      arSceneView.setSession(null);
      androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.remove(fragment);
      ft.commit();
    }
  }

  public void resetMarkerObjects() {
    if (mCurrentTrackingAnchorNode != null) {
      // The node is taken out of the scene before its anchor is detached, which stops ARCore from
      // tracking the anchor.
      arFragment.getArSceneView().getScene().removeChild(mCurrentTrackingAnchorNode);

      mCurrentTrackingAnchorNode.getAnchor().detach();
      mCurrentTrackingAnchorNode.setRenderable(null);
      mCurrentTrackingAnchorNode.setCollisionShape(null);
      mCurrentTrackingAnchorNode = null;
    }
    if (mCurrentMediaPlayer != null) {
      mCurrentMediaPlayer.stop();
      mCurrentMediaPlayer.release();
      mCurrentMediaPlayer = null;
    }
    // With both the image and the anchor node null, the next fully tracked image can be adopted.
    if (mCurrentTrackingImage != null) {
      mCurrentTrackingImage = null;
    }

    if (mFullscreenNode != null) {
      arFragment.getArSceneView().getScene().removeChild(mFullscreenNode);
      mFullscreenNode.setRenderable(null);
      mFullscreenNode.setCollisionShape(null);
      mFullscreenNode = null;
    }

    if (mMarkerlessCenterNode != null) {
      arFragment.getArSceneView().getScene().removeChild(mMarkerlessCenterNode);
      mMarkerlessCenterNode.setRenderable(null);
      mMarkerlessCenterNode.setCollisionShape(null);
      mMarkerlessCenterNode = null;
    }
    if (mMarkerlessCenterAnchor != null) {
      mMarkerlessCenterAnchor.detach();
      mMarkerlessCenterAnchor = null;
    }
    if (mMarkerlessTrackingNode != null) {
      arFragment.getArSceneView().getScene().removeChild(mMarkerlessTrackingNode);
      mMarkerlessTrackingNode.setRenderable(null);
      mMarkerlessTrackingNode.setCollisionShape(null);
      mMarkerlessTrackingNode = null;
    }
    // Turns markerless search off and restarts the 5000 ms fallback timer for the next search.
    isMarkerlessTrackingEnabled = false;
    markerlessTrackingStart = System.currentTimeMillis();
  }

  // Looks the fragment up by tag rather than using arFragment, and throws if no fragment with that
  // tag is attached.
  public ArSceneView getARView() {
    ArFragment fragment =
        (ArFragment) (getSupportFragmentManager().findFragmentByTag(TAG_AR_FRAGMENT));
    return fragment.getArSceneView();
  }

  public ArFragment getArFragment() {
    return arFragment;
  }

  public void setArFramgent(ArFragment arFramgent) {
    this.arFragment = arFramgent;
  }

  @Override
  public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
  }

  // true selects markerless mode (1) and false selects marker mode (0).
  public void togglePlaneFindingMode(boolean markerless) {
    if (markerless) {

      arTrackingMode = 1;
    } else {

      arTrackingMode = 0;
    }
  }

  public boolean isCameraBackFacing() {
    return isBackFacing;
  }

  // Must be set before markerless search is enabled, because onUpdateArScene calls this listener
  // when the fallback anchor is placed.
  public void setMarkerlessListener(ArCoreMarkerlessListener listener) {
    markerlessListener = listener;
  }
}
