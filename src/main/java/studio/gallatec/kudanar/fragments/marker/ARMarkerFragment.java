/*
 * Runs marker-based AR scanning and content display inside the host ARViewActivity, whose tracker
 * database, anchor node, fullscreen node and media player it reads and writes directly. onAttach
 * must run first: it sets the context, the activity and the content manager, and onCreate then
 * registers for tracking callbacks and calls setUserVisibleHint(true), which starts the marker
 * download. When setUpTrackers delivers the artist list, each marker image is decoded and added to
 * the tracker database. A detected image is matched to a marker, checked for expiry, mobile data
 * and membership, and then downloaded. setUpContent then shows it as a looping video plane, a link
 * dialog or a sticker layer. mCurrentMarkerMode moves between Scan, ShowContent, ShowPreviewImage
 * and None, and onBackToScanView tears the content down and returns to Scan.
 */
package studio.gallatec.kudanar.fragments.marker;

import com.google.ar.sceneform.collision.Ray;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.ar.core.AugmentedImage;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.rendering.ExternalTexture;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.RenderableInstance;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.TransformableNode;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARCoreViewActivity;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.helper.AnalyticsHelper;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.UtilHelper;
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem;
import studio.gallatec.kudanar.helper.data.artist.ContentFileData;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.artist.UnitSize;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.enums.ContentInfoType;
import studio.gallatec.kudanar.helper.enums.MarkerContentType;
import studio.gallatec.kudanar.helper.enums.MarkerMode;
import studio.gallatec.kudanar.helper.enums.MarkerType;
import studio.gallatec.kudanar.helper.enums.MemberAuthType;
import studio.gallatec.kudanar.helper.interfaces.ARControlFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.ArCoreTrackingListener;
import studio.gallatec.kudanar.helper.management.CMSContentManagement;
import studio.gallatec.kudanar.helper.management.CMSContentManagementInterface;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;
import studio.gallatec.kudanar.helper.management.CMSMemberAuthInterface;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;
import studio.gallatec.kudanar.helper.management.ConnectionType;
import studio.gallatec.kudanar.views.CustomProgressLoad;
import studio.gallatec.kudanar.views.sticker.Sticker;

/**
 * Acts as the callback target for three sources: CMSContentManagement reports download progress
 * and results, the ARControlFragment reports button taps, and the activity reports image tracking
 * events.
 */
public class ARMarkerFragment extends Fragment implements CMSContentManagementInterface, ARControlFragmentListener, ArCoreTrackingListener {
    private static final String TAG = ARMarkerFragment.class.getSimpleName();
    private Context mContext;
    private ARViewActivity mARViewActivity;
    private ArFragment mARFragment;
    /**
     * Reassigned by tag lookup in both addARStickerFragment and removeARStickerFragment, and read
     * by takeARPhoto to draw the stickers onto a captured frame.
     */
    public ARStickerFragment mARStickerFragment;
    private ARControlFragment mARControlFragment;
    private CMSContentManagement mCmsContentManagement;

    private View mRootView;
    private View mViewCenter;

    private ArrayList<ArtistDataItem> mArtistDataItems;
    private static final String TAG_AR_FRAGMENT = "ar_fragment";
    private static final String TAG_AR_STICKER_FRAGMENT = "ar_sticker_fragment";
    private static final String TAG_AR_CONTROL_FRAGMENT = "ar_control_fragment";
    /**
     * Gates marker handling. checkDetectImageMarker acts only in Scan, the switch-camera button
     * works only in ShowContent, and onResumeARView uses it to choose between resuming the scan
     * and pausing video.
     */
    public MarkerMode mCurrentMarkerMode = MarkerMode.Scan;
    /**
     * The image whose physical extent sizes the video plane in showContentModel. It is set only
     * after a member check succeeds, or from the database by code when content is opened from
     * history.
     */
    private AugmentedImage mCurrentARImageTrackable;
    /**
     * Set by showContent from the content type string. pauseContent and onBackToScanView use it to
     * pick per-type behaviour, and onBackToScanView resets it to None.
     */
    private ContentInfoType mCurrentOpenContentInfoType = ContentInfoType.None;
    /**
     * Non-null only while the mobile-data prompt is showing. checkDetectImageMarker returns early
     * while it is set, so a marker tracked on many frames raises one prompt, not one per frame.
     */
    private AlertDialog mDownloadFromMobileDataAlertDialog;

    /**
     * Copied from the activity in startScanARView and stopScanARView. startShowHistoryContent
     * relies on that copy being fresh when it looks up a trackable.
     */
    public AugmentedImageDatabase trackerDatabase;
    /**
     * True from the start of a marker or content download or a member check until its callback.
     * checkDetectImageMarker ignores all images while it is set.
     */
    public boolean isLoading;
    /**
     * Set by startShowHistoryContent so that setUpContent skips adding a second history entry.
     * setUpContent then clears it.
     */
    public boolean isOpenFromHistory;
    public boolean hasLoadedOnce;
    /**
     * These two fields identify the content now on screen. The take button, the lose and detect
     * handlers and onActivityResult read them, and onBackToScanView clears them unless the
     * content's save flag is set.
     */
    public int mCurrentTrackingArtistId;
    public MarkersInfoItem mCurrentTrackingMarkersInfoItem;

    /**
     * The plane that carries the video texture. It hangs under the tracked anchor node or under
     * the activity's fullscreen node, and it is null whenever no model content is shown.
     */
    private TransformableNode videoNode;
    private float mVideoPositionX = 0.0f;
    /**
     * Half the video width over its height. For sizes {1920, 1080} this gives 0.5 × 1920 / 1080 ≈
     * 0.889, so the plane is drawn at half its true width relative to its height.
     */
    private float mCurrentVideoAspect;
    /**
     * Scale last applied to the anchor, or its fallback when no anchor was found. showFullScreen
     * derives the fullscreen aspect from its x/y ratio.
     */
    Vector3 mCurrentAnchorScale;

    public class ARVideoTexture {
    }

    /**
     * Both attach overloads store the context, cast it to ARViewActivity, and create the content
     * manager with this fragment as its callback. A host that is not an ARViewActivity throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mARViewActivity = (ARViewActivity) activity;
        mCmsContentManagement = new CMSContentManagement(this, activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mARViewActivity = (ARViewActivity) context;
        mCmsContentManagement = new CMSContentManagement(this, context);
    }

    public static ARMarkerFragment newInstance() {
        return new ARMarkerFragment();
    }

    /**
     * Registering the tracking listener here means onTrackMarker can arrive before setUpTrackers.
     * The isLoading flag set by the download started on the next line keeps those early images
     * ignored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mARViewActivity.setArTrackingListener(this);
        setUserVisibleHint(true);
    }

    /**
     * The AR view belongs to the activity's ArFragment, not to this layout, so its root view gets
     * the black background. The control fragment is added as a child into controlContentContainer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.fragment_ar_marker, container, false);
        mViewCenter = mRootView.findViewById(R.id.viewCenter);
        View arView = getARView();
        arView.getRootView().setBackgroundColor(Color.BLACK);
        addARControlViewFragment();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by the host, not by the fragment lifecycle. None or Scan restarts scanning,
     * ShowPreviewImage pauses the video under the preview, and ShowContent is left as is.
     */
    public void onResumeARView() {
        if (mCurrentMarkerMode == MarkerMode.None || mCurrentMarkerMode == MarkerMode.Scan) {
            startScanARView();
        } else if (mCurrentMarkerMode == MarkerMode.ShowPreviewImage) {
            pauseContent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Visibility drives loading and scanning: becoming visible downloads the marker list again,
     * and becoming hidden stops tracking.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            downloadMarker();
        } else {
            stopScanARView();
        }
    }

    /***
     * Images detect logic
     * ***/
    @Override
    public void onTrackMarker(AugmentedImage image) {
        checkDetectImageMarker(image);
    }

    /**
     * Scans artists in list order and acts on the first artist that owns a marker with the image's
     * name. Once such a match is found, the method returns whatever the outcome, so one image can
     * start at most one download path.
     */
    public void checkDetectImageMarker(AugmentedImage image) {
        if (isLoading || mCurrentMarkerMode != MarkerMode.Scan) {
            return;
        }
        // The list is assigned in setUpTrackers. Until then, isLoading, which downloadMarker set,
        // makes the guard above return first.
        for (ArtistDataItem artistDataItem : mArtistDataItems) {
            MarkersInfoItem markersInfoItem = CMSUtilityFunctions.getMarkerInfoFromName(artistDataItem, image.getName());
            if (markersInfoItem == null) continue;
            // When the control fragment is not showing its scan view, the match is dropped
            // entirely, not deferred.
            if (!mARControlFragment.isScanViewShow) return;
            // An expired marker is ignored silently, and later artists are not searched.
            if (CMSUtilityFunctions.expiryDate(markersInfoItem.getEnd())) return;
            // On a mobile connection, with the warning preference on, the download goes through
            // the size prompt. A prompt already open absorbs repeat detections.
            if (CMSUtilityFunctions.getConnectionType(mContext) == ConnectionType.mobile && PreferencesHelper.getInstance(mContext).isOpenWarningEnableMobileDataUsed()) {
                if (mDownloadFromMobileDataAlertDialog != null) return;
                displayDownloadFromMobileData(image, artistDataItem.getArtistId(), markersInfoItem);
                return;
            }
            checkDownloadContent(image, artistDataItem.getArtistId(), markersInfoItem);
            return;
        }
    }

    @Override
    public void onUpdateMarker(AugmentedImage image) {
    }

    /**
     * For model content with a live anchor, losing the marker moves the video into the fullscreen
     * node. Returns true only in that case, and false for every other content type.
     */
    @Override
    public boolean onLoseMarker(AugmentedImage image) {
        if (mCurrentTrackingMarkersInfoItem != null && mCurrentTrackingMarkersInfoItem.getContentInfo().getType().equals(MarkerContentType.model.getValue())) {
            if (mARViewActivity.mCurrentTrackingAnchorNode != null) {
                showFullScreen();
                return true;
            }
        }
        return false;
    }

    /**
     * The reverse of onLoseMarker: re-detecting the marker puts model video back on the anchor.
     * hideFullScreen returns early when no video node exists.
     */
    @Override
    public void onDetectMarker(AugmentedImage image) {
        if (mCurrentTrackingMarkersInfoItem != null && mCurrentTrackingMarkersInfoItem.getContentInfo().getType().equals(MarkerContentType.model.getValue())) {
            hideFullScreen();
        }
    }

    /***
     * Init AR Controller Fragment
     * ***/
    public void addARControlViewFragment() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;

        FragmentManager manager = getChildFragmentManager();
        mARControlFragment = (ARControlFragment) manager.findFragmentByTag(TAG_AR_CONTROL_FRAGMENT);
        if (mARControlFragment == null) {
            mARControlFragment = ARControlFragment.newInstance(screenHeight);
            mARControlFragment.setListener(this);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.controlContentContainer, mARControlFragment, TAG_AR_CONTROL_FRAGMENT);
            transaction.commit();
        }
    }

    /***
     * Init AR Sticker Fragment
     * ***/
    @Override
    public void arControlViewFragmentOnSwitchCameraButtonClicked() {
        if (mCurrentMarkerMode == MarkerMode.ShowContent) {
            mARViewActivity.switchCamera();
        }
    }

    @Override
    public void arControlViewFragmentOnTakeButtonClicked() {
        // Uses the current marker's content type to decide whether stickers are drawn into the
        // photo. This requires content to be shown, so mCurrentTrackingMarkersInfoItem must be
        // set.
        takeARPhoto(mCurrentTrackingMarkersInfoItem.getContentInfo().getType());
    }

    /**
     * The sticker layer needs the stamp archive already unzipped for this marker. If that folder
     * is missing, or a sticker fragment is already registered, nothing is added.
     */
    public void addARStickerFragment(int artistId, MarkersInfoItem item) {
        File contentStampUnZipFolder = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(artistId, item);
        FragmentManager manager = getChildFragmentManager();
        mARStickerFragment = (ARStickerFragment) manager.findFragmentByTag(TAG_AR_STICKER_FRAGMENT);
        if (mARStickerFragment == null && contentStampUnZipFolder.exists()) {
            mARStickerFragment = ARStickerFragment.newInstance(contentStampUnZipFolder.getAbsolutePath());
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.stickerContentContainer, mARStickerFragment, TAG_AR_STICKER_FRAGMENT);
            transaction.commit();
        }

    }

    /**
     * The removal is committed without waiting for it to finish, and the field keeps the reference
     * it just found.
     */
    public void removeARStickerFragment() {
        FragmentManager manager = getChildFragmentManager();
        mARStickerFragment = (ARStickerFragment) manager.findFragmentByTag(TAG_AR_STICKER_FRAGMENT);
        if (mARStickerFragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(mARStickerFragment);
            transaction.commit();
        }
    }

    /**
     * Uses this fragment's own FragmentManager, not the child manager, when removing the AR
     * fragment registered under the tag.
     */
    public void removeARFragment() {
        FragmentManager manager = getFragmentManager();
        ArFragment arFragment = (ArFragment) manager.findFragmentByTag(TAG_AR_FRAGMENT);
        if (arFragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(arFragment);
            transaction.commit();
        }
    }

    /***
     * AR Layer Setup Functions
     * ***/
    public void downloadMarker() {
        isLoading = true;
        CustomProgressLoad.getInstance().showLoading(mContext, false);
        mCmsContentManagement.downloadMarker();
    }

    @Override
    public void setUpTrackers(ArrayList<ArtistDataItem> artistDataItems) {
        isLoading = false;
        CustomProgressLoad.getInstance().hideProgress();
        mArtistDataItems = artistDataItems;
        setUpKARMarkerTrackables();
    }

    @Override
    public void startDownload() {
        isLoading = true;
        CustomProgressLoad.getInstance().showLoading(mContext, false);
    }

    @Override
    public void progressDownload(int progress) {
        CustomProgressLoad.getInstance().updateProgress(progress);
    }

    @Override
    public void setUpContent(int artistId, MarkersInfoItem item) {
        if (!isOpenFromHistory) {
            CMSHistoryManager.addMarkerHistory(artistId, item);
        }
        isLoading = false;
        isOpenFromHistory = false;
        mCurrentMarkerMode = MarkerMode.ShowContent;
        CustomProgressLoad.getInstance().hideProgress();
        mCurrentTrackingArtistId = artistId;
        mCurrentTrackingMarkersInfoItem = item;
        AnalyticsHelper.getInstance(mContext).tracking(MarkerType.marker, item.getId());
        showContent(artistId, item);
    }

    @Override
    public void cannotDownload(String message) {
        CustomProgressLoad.getInstance().hideProgress();
        displayErrorDialog(message);
    }

    @Override
    public void cannotConnectedToNetwork() {
        CustomProgressLoad.getInstance().hideProgress();
        displayErrorNetworkDialog();
    }

    /***
     * AR Layer functions
     * ***/
    public View getARView() {
        FragmentManager fragmentManager = getChildFragmentManager();
        mARFragment = mARViewActivity.getArFragment();
        return mARFragment.getView();
    }

    /**
     * Does nothing until the activity's tracker database exists. One thread per artist adds that
     * artist's markers, and the last thread to finish calls initTracking once.
     */
    public void setUpKARMarkerTrackables() {
        if (mARViewActivity.trackerDatabase != null) {
            // Counts down once per artist thread. With an empty artist list no thread starts, so
            // initTracking is not called from here.
            final AtomicInteger remaining = new AtomicInteger(mArtistDataItems.size());
            for (ArtistDataItem artist : mArtistDataItems) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Each marker's image file is read from that marker's content folder. A
                        // missing or undecodable file is skipped, and the loop goes on to the next
                        // marker.
                        for (MarkersInfoItem item : artist.getMarkersInfo()) {
                            try {
                                String name = item.getCode();
                                String fileName = item.getMarkerFiledata().getFileName();
                                String filePath = CMSFileManager.getContentFolderFromMarkersInfoItem(artist.getArtistId(), item).getAbsolutePath() + File.separator + fileName;
                                Bitmap originalBitmap = loadFromFile(filePath);
                                if (originalBitmap == null) {
                                    continue;
                                }
                                Bitmap resizedBitmap = originalBitmap;
                                int originalWidth = resizedBitmap.getWidth();
                                int originalHeight = resizedBitmap.getHeight();
                                // Images wider than 150 px are set to 300 px wide at the same
                                // aspect. For example, 1200×800 gives a ratio of 1.5 and becomes
                                // 300×200. A 200 px wide image is scaled up to 300, and one 150 px
                                // wide or less is kept as is.
                                float ratio = (float) originalWidth / originalHeight;
                                if (originalWidth > 150) {
                                    resizedBitmap = getResizedBitmap(resizedBitmap, 300, (int) (300.0 / ratio));
                                }
                                // Each artist's thread adds images in parallel, so the lock on the
                                // fragment lets only one thread call addImage on the shared
                                // database at a time.
                                synchronized (ARMarkerFragment.this) {
                                    // The marker code is the image name, which
                                    // startShowHistoryContent later uses to find the trackable
                                    // again. The 1.0f argument is the physical width in metres
                                    // that ARCore is told to expect.
                                    mARViewActivity.trackerDatabase.addImage(name, resizedBitmap, 1.0f);
                                }
                            } catch (Exception e) {
                                // A failure on one marker discards only that marker, and the loop
                                // continues.
                                item.getName();
                            }
                        }
                        // Only the thread whose decrement reaches zero starts tracking, so
                        // initTracking runs once, after every artist's images have been tried.
                        if (remaining.decrementAndGet() == 0) {
                            mARViewActivity.initTracking();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Scales x and y independently to exactly the given size, so the aspect follows the arguments:
     * 600×400 to (300, 200) scales both axes by 0.5. The input bitmap is recycled, so callers must
     * not use it afterwards.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) maxWidth / width, (float) maxHeight / height);

        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

        // Release the original bitmap
        bitmap.recycle();

        return resizedBitmap;
    }

    /**
     * Returns null when the file does not exist, when BitmapFactory cannot decode it, or when any
     * exception occurs. The caller treats all three cases the same way.
     */
    public Bitmap loadFromFile(String filePath) {
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return null;
            }
            Bitmap b = BitmapFactory.decodeFile(filePath);
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Dispatches on the content type string. A type matching none of model, url or stamp shows
     * nothing, and the mode stays ShowContent.
     */
    private void showContent(int artistId, MarkersInfoItem item) {
        String contentType = item.getContentInfo().getType();
        if (contentType.equals(MarkerContentType.model.getValue())) {
            mCurrentOpenContentInfoType = ContentInfoType.Model;
            showContentModel(artistId, item);
        } else if (contentType.equals(MarkerContentType.url.getValue())) {
            mCurrentOpenContentInfoType = ContentInfoType.Url;
            showContentUrl(artistId, item);
        } else if (contentType.equals(MarkerContentType.stamp.getValue())) {
            mCurrentOpenContentInfoType = ContentInfoType.Stamp;
            showContentStamp(artistId, item);
        }
    }

    /**
     * When no URL can be built for the marker, no dialog appears and the screen stays in
     * ShowContent. Both buttons return to scanning, and OK first hands the URL to whichever app
     * handles ACTION_VIEW.
     */
    public void showContentUrl(int artistId, MarkersInfoItem item) {
        final String url = CMSFileManager.getContentStringUrlFromMarkersInfoItem(mContext, artistId, item);
        if (url != null) {
            String contentName = item.getContentInfo().getContentName();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setCancelable(false);
            builder.setMessage(contentName + getString(R.string.msg_open_link));
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    onBackToScanView();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    onBackToScanView();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public void showContentStamp(int artistId, MarkersInfoItem item) {
        addARStickerFragment(artistId, item);
    }

    /**
     * Restores the anchored pose used in showContentModel: 65° about X, then 180° about Y and 180°
     * about Z. The video is reparented to the tracked anchor, and the fullscreen node is detached
     * and cleared.
     */
    private void hideFullScreen() {
        if (videoNode == null) return;
        // Setup rotation
        Quaternion angleY = Quaternion.axisAngle(new Vector3(0, 1, 0), 180);
        Quaternion angleX = Quaternion.axisAngle(new Vector3(1, 0, 0), 65);
        Quaternion angleZ = Quaternion.axisAngle(new Vector3(0, 0, 1), 180);
        Quaternion videoQuaternion = Quaternion.multiply(angleZ, Quaternion.multiply(angleY, angleX));
        videoNode.setLocalRotation(videoQuaternion);
        // Setup parent
        videoNode.setParent(mARViewActivity.mCurrentTrackingAnchorNode);
        if (mARViewActivity.mFullscreenNode != null) {
            mARViewActivity.mFullscreenNode.setParent(null);
            mARViewActivity.mFullscreenNode.setRenderable(null);
            mARViewActivity.mFullscreenNode = null;
        }
    }

    /**
     * Creates a node 1.5 m along the ray through the screen centre, turned to look along that ray.
     * Its height comes from the anchor's aspect: scale (1, 1.125) gives a ratio of about 0.889, so
     * the plane is 0.7 wide and about 0.7875 high. The video is tilted 90° about X here, not 65°.
     */
    private void showFullScreen() {
        if (videoNode == null) return;
        mARViewActivity.mFullscreenNode = new Node();
        mARViewActivity.mFullscreenNode.setParent(mARFragment.getArSceneView().getScene());
        Ray ray = mARFragment.getArSceneView().getScene().getCamera().screenPointToRay(mARFragment.getView().getWidth() / 2f, mARFragment.getView().getHeight() / 2f);
        mARViewActivity.mFullscreenNode.setWorldPosition(ray.getPoint(1.5f));
        mARViewActivity.mFullscreenNode.setWorldRotation(Quaternion.lookRotation(ray.getDirection(), Vector3.up()));
        mARViewActivity.mFullscreenNode.setRenderable(null);
        float videoRatio = mCurrentAnchorScale.x / mCurrentAnchorScale.y;
        mARViewActivity.mFullscreenNode.setLocalScale(new Vector3(0.7f, 0.7f / videoRatio, 0.7f));
        // Setup rotation
        Quaternion angleY = Quaternion.axisAngle(new Vector3(0, 1, 0), 180);
        Quaternion angleX = Quaternion.axisAngle(new Vector3(1, 0, 0), 90);
        Quaternion angleZ = Quaternion.axisAngle(new Vector3(0, 0, 1), 180);
        Quaternion videoQuaternion = Quaternion.multiply(angleZ, Quaternion.multiply(angleY, angleX));
        videoNode.setLocalRotation(videoQuaternion);
        videoNode.setParent(mARViewActivity.mFullscreenNode);
    }

    /**
     * Only model content has anything to pause, namely the activity's media player. The other
     * types are left running.
     */
    private void pauseContent() {
        switch (mCurrentOpenContentInfoType) {
            case Model:
                if (mARViewActivity.mCurrentMediaPlayer != null) {
                    mARViewActivity.mCurrentMediaPlayer.pause();
                }
                break;
        }
    }

    private void startContent() {
        switch (mCurrentOpenContentInfoType) {
            case Model:
                break;
        }
    }

    /**
     * Does nothing until the activity has a tracker database. Otherwise it sets the mode to None,
     * stops the scan animation and disables tracking in the activity.
     */
    public void stopScanARView() {
        trackerDatabase = mARViewActivity.trackerDatabase;
        if (trackerDatabase != null) {
            mCurrentMarkerMode = MarkerMode.None;
            mARControlFragment.stopLaserAnimation();
            mARViewActivity.disableTracking();
        }

    }

    /**
     * Forces the back camera before anything else, even when no database exists yet. Scanning,
     * tracking and the scan layout start only once the database is present.
     */
    public void startScanARView() {
        if (!mARViewActivity.isCameraBackFacing()) {
            mARViewActivity.switchCamera();
        }
        trackerDatabase = mARViewActivity.trackerDatabase;
        if (trackerDatabase != null) {
            mCurrentMarkerMode = MarkerMode.Scan;
            mARControlFragment.setVisibleSwitchCamera(false);
            mARControlFragment.startLayoutScan(true);
            mARViewActivity.enableTracking();
        }
    }

    /**
     * Switching to ShowPreviewImage keeps detection off while the preview is open. Request code
     * 9001 is the one onActivityResult checks to restore the content view.
     */
    private void showPreviewImage(String imageCachePath) {
        mCurrentMarkerMode = MarkerMode.ShowPreviewImage;
        ActivityOptions options = ActivityOptions.makeBasic();
        Intent intent = new Intent(mARViewActivity, PreviewImageDialogActivity.class);
        intent.putExtra("image_cache_path", imageCachePath);
        ActivityCompat.startActivityForResult(mARViewActivity, intent, 9001, options.toBundle());
    }

    /**
     * Inserts a MediaStore image row in Pictures, named from the current time, such as ArPic-<date
     * time>.jpeg. It writes the bitmap as JPEG at quality 70, then opens the preview using the
     * file path read back from the row.
     */
    public void saveBitmapToDisk(Bitmap bitmap) throws IOException {
        String root = Environment.getExternalStorageDirectory().toString();
        Calendar calendar = Calendar.getInstance();
        String outFileName = "ArPic-" + (new SimpleDateFormat("yyyy-MM-dd HH.mm.ss").format(calendar.getTime())) + ".jpeg";
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, outFileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        try (OutputStream outputStream = mContext.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            outputStream.flush();
            outputStream.close();
            showPreviewImage(getFilePathFromUri(mContext, uri));

        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Resolves the MediaStore DATA column for the URI. Returns null when the query yields no
     * cursor.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        String filePath = null;

        // Query the content resolver to get the file path
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }

        return filePath;
    }

    /**
     * An alternate capture path. It hides the controls on the UI thread, waits in the background,
     * saves the activity's screenshot into the cache directory, then restores the controls and
     * opens the preview.
     */
    public class ScreenshotAsync extends AsyncTask<String, Void, String> {
        private String contentType;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mARControlFragment.setEnableSwitchCamera(false);
            mARControlFragment.setEnableBarBackButton(false);
            mARControlFragment.setVisibleCameraButton(false, false);
            mARControlFragment.setVisibleSwitchCamera(false);
            mARViewActivity.hideUiBeforeTakePicture();
        }

        @Override
        public String doInBackground(String... strings) {
            // Stored so onPostExecute knows whether to show the switch-camera button again, which
            // it does only for stamp content.
            contentType = strings[0];
            String imageCacheName = CMSFileManager.createImageFileName();
            String imageCachePath = null;
            try {
                // Waits one second after onPreExecute has hidden the UI before the screenshot is
                // taken. If interrupted, the path stays null and the preview is started with null.
                Thread.sleep(1000);
                imageCachePath = CMSFileManager.saveImageCacheDir(mARViewActivity.getScreenshot(contentType), imageCacheName);
            } catch (InterruptedException e) {
            }
            return imageCachePath;
        }

        @Override
        public void onPostExecute(String imageCachePath) {
            super.onPostExecute(imageCachePath);
            mARControlFragment.setVisibleCameraButton(true, false);
            if (contentType.equals(MarkerContentType.stamp.getValue())) {
                mARControlFragment.setVisibleSwitchCamera(true);
            }
            mARControlFragment.setEnableSwitchCamera(true);
            mARControlFragment.setEnableBarBackButton(true);
            mARViewActivity.showUIAfterTakePicture();
            showPreviewImage(imageCachePath);
        }
    }

    /**
     * Code 9001 means the preview has closed, whatever its result code. It restores every control
     * hidden for the capture, returns to ShowContent and resumes the video paused by takeARPhoto.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            mARControlFragment.setVisibleCameraButton(true, false);
            if (mCurrentTrackingMarkersInfoItem.getContentInfo().getType().equals(MarkerContentType.stamp.getValue())) {
                mARControlFragment.setVisibleSwitchCamera(true);
            }
            mARControlFragment.setEnableSwitchCamera(true);
            mARControlFragment.setEnableBarBackButton(true);
            mARViewActivity.showUIAfterTakePicture();
            mARControlFragment.setEnableCameraButton(true);
            mCurrentMarkerMode = MarkerMode.ShowContent;
            if (mARViewActivity.mCurrentMediaPlayer != null) {
                mARViewActivity.mCurrentMediaPlayer.start();
            }
        }
    }

    public void createContentModelFullScreen(int artistId, MarkersInfoItem item, ARVideoTexture videoTexture) {
        UnitSize unitSize = CMSFileManager.getContentFileData3DModelFromMarkersInfoItem(item).getUnitSize();
        unitSize.getX();
        unitSize.getY();
        unitSize.getZ();
    }

    /**
     * Asks the server whether the user may open this marker and records the answer on the marker's
     * conditions. Only a Member answer stores the image as the current trackable and starts the
     * download. Any other answer shows the not-member alert.
     */
    public void checkDownloadContent(AugmentedImage augmentedImage, int artistId, MarkersInfoItem markersInfoItem) {
        mCmsContentManagement.checkMemberAuth(EtgmARManagement.getInstance().getServiceCode(), markersInfoItem, new CMSMemberAuthInterface() {
            @Override
            public void start() {
                isLoading = true;
            }

            @Override
            public void onResponse(MemberAuthType memberAuthType) {
                markersInfoItem.getConditions().setMemberAuthType(memberAuthType);
                if (memberAuthType == MemberAuthType.Member) {
                    mCurrentARImageTrackable = augmentedImage;
                    downloadContent(artistId, markersInfoItem);
                } else {
                    alertDisplayNotMember();
                }
            }

            @Override
            public void onFailure(String error) {
                CustomProgressLoad.getInstance().hideProgress();
                // A failed auth check shows an alert and clears isLoading. Its button returns to
                // the scan view, as a non-member's does, so the next marker is followed.
                alertErrorDialog(error);
                isLoading = false;
            }
        });
    }

    /**
     * The alert cannot be dismissed without its button, which clears loading and returns to
     * scanning, so detection resumes only after the user answers.
     */
    private void alertDisplayNotMember() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(R.string.msg_alert_not_member);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                isLoading = false;
                onBackToScanView();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void alertErrorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                onBackToScanView();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Switches the control layout to the content view before the download starts. Completion
     * arrives in setUpContent, or in one of the two failure callbacks.
     */
    public void downloadContent(int artistId, MarkersInfoItem item) {
        mARControlFragment.startLayoutShowContent(item);
        CustomProgressLoad.getInstance().showLoading(mContext, false);
        mCmsContentManagement.downloadContent(artistId, item, MarkerType.marker.getValue());
    }

    /**
     * stopScanARView must run before the lookup, because it refreshes trackerDatabase from the
     * activity. The trackable is found by marker code, the same name used in addImage. From there
     * the flow matches a live detection, including the member check.
     */
    public void startShowHistoryContent(HistoryItem markerHistoryItem) {
        mARControlFragment.startLayoutShowContent(markerHistoryItem.getMarkersInfo());
        isOpenFromHistory = true;
        stopScanARView();
        MarkersInfoItem markersInfoItem = markerHistoryItem.getMarkersInfo();
        mCurrentARImageTrackable = CMSFileManager.getARImageTrackableFromARImageTrackableName(trackerDatabase, markersInfoItem.getCode());
        checkDownloadContent(mCurrentARImageTrackable, markerHistoryItem.getArtistId(), markersInfoItem);
    }

    /***
     * AR functions
     * ***/
    private void takeARPhoto(String contentType) {
        if (mARViewActivity.mCurrentMediaPlayer != null) {
            mARViewActivity.mCurrentMediaPlayer.pause();
        }
        mARControlFragment.setEnableSwitchCamera(false);
        mARControlFragment.setEnableBarBackButton(false);
        mARControlFragment.setVisibleCameraButton(false, false);
        mARControlFragment.setVisibleSwitchCamera(false);
        mARViewActivity.hideUiBeforeTakePicture();

        ArSceneView arSceneView = mARFragment.getArSceneView();
        // ARGB_8888 at the view's full size, so the copy needs no scaling.
        final Bitmap arBitmap = Bitmap.createBitmap(arSceneView.getWidth(), arSceneView.getHeight(), Bitmap.Config.ARGB_8888);

        // A new thread is started for each photo and is quit on every exit path of the callback
        // below.
        final HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        PixelCopy.request(arSceneView, arBitmap, (result) -> {
            if (result == PixelCopy.SUCCESS) {
                try {
                    // For stamp content, each non-null sticker is drawn over the copied frame in
                    // list order, so later stickers cover earlier ones.
                    if (contentType.equals(MarkerContentType.stamp.getValue())) {
                        List<Sticker> stickers = mARStickerFragment.getStickers();
                        Canvas bitmapCanvas = new Canvas(arBitmap);
                        for (int i = 0; i < stickers.size(); i++) {
                            Sticker sticker = stickers.get(i);
                            if (sticker != null) {
                                sticker.draw(bitmapCanvas);
                            }
                        }
                    }
                    saveBitmapToDisk(arBitmap);
                } catch (IOException e) {
                    Toast toast = Toast.makeText(mARViewActivity, e.toString(), Toast.LENGTH_LONG);
                    toast.show();
                    restoreControlsAfterCapture(contentType);
                    handlerThread.quitSafely();
                    return;
                }
            } else {
                restoreControlsAfterCapture(contentType);
            }
            // Also reached when the copy fails; in that case nothing is saved, no preview
            // opens, and the controls are restored.
            handlerThread.quitSafely();
        }, new Handler(handlerThread.getLooper()));
    }

    /**
     * The PixelCopy callback runs on the HandlerThread, so the view updates are posted to the UI
     * thread. This mirrors onActivityResult, except that the marker mode is left unchanged.
     */
    private void restoreControlsAfterCapture(String contentType) {
        mARViewActivity.runOnUiThread(() -> {
            mARControlFragment.setVisibleCameraButton(true, false);
            if (contentType.equals(MarkerContentType.stamp.getValue())) {
                mARControlFragment.setVisibleSwitchCamera(true);
            }
            mARControlFragment.setEnableSwitchCamera(true);
            mARControlFragment.setEnableBarBackButton(true);
            mARViewActivity.showUIAfterTakePicture();
            mARControlFragment.setEnableCameraButton(true);
            if (mARViewActivity.mCurrentMediaPlayer != null) {
                mARViewActivity.mCurrentMediaPlayer.start();
            }
        });
    }

    /**
     * Builds the video plane in four steps: scale, rotation, video texture, and parent. If no
     * trackable or no anchor is available, found stays false, and the plane goes to the fullscreen
     * node in front of the camera instead.
     */
    public void showContentModel(int artistId, MarkersInfoItem item) {
        String content3DMovieFilePath = CMSFileManager.getContent3DMovieFileFromMarkersInfoItem(artistId, item).getAbsolutePath();
        MediaPlayer mediaPlayer = MediaPlayer.create(mARViewActivity, Uri.parse(content3DMovieFilePath));
        float[] sizes = new float[]{100f, 100f};
        // If the video size cannot be read, the 100×100 default stays, which gives an aspect of
        // 0.5.
        try {
            sizes = UtilHelper.getVideoWidthOrHeight(new File(content3DMovieFilePath));
        } catch (IOException e) {
        }
        mCurrentVideoAspect = (0.5f * sizes[0]) / sizes[1];
        // 1. Setup scale
        AnchorNode currentAnchor = mARViewActivity.mCurrentTrackingAnchorNode;
        ArFragment arFragment = mARFragment;
        boolean found = false;
        if (currentAnchor != null) {
            currentAnchor.setRenderable(null);
        }
        if (mCurrentARImageTrackable != null) {
            if (currentAnchor != null) {
                found = true;
                // The anchor is scaled to the image's width and to that width divided by the
                // aspect. An extent of 1.0 with an aspect of 0.889 gives (1.0, 1.125, 1).
                float scale = mCurrentARImageTrackable.getExtentX();
                final float videoWidth = scale;
                final float videoHeight = scale / mCurrentVideoAspect;
                final float videoDepth = 1f;
                currentAnchor.setLocalScale(new Vector3(videoWidth, videoHeight, videoDepth));
                arFragment.getArSceneView().getScene().addChild(currentAnchor);
                mCurrentAnchorScale = new Vector3(currentAnchor.getLocalScale());
            }
        }
        if (!found) {
            // Without an anchor, the same shape is assumed at unit width, so showFullScreen still
            // gets a usable ratio.
            mCurrentAnchorScale = new Vector3(1.0f, 1.0f / mCurrentVideoAspect, 1.0f);
        }
        videoNode = new TransformableNode(arFragment.getTransformationSystem());
        // 2. Setup rotation
        Quaternion angleY = Quaternion.axisAngle(new Vector3(0, 1, 0), 180);
        Quaternion angleX = Quaternion.axisAngle(new Vector3(1, 0, 0), 65);
        Quaternion angleZ = Quaternion.axisAngle(new Vector3(0, 0, 1), 180);
        Quaternion videoQuaternion = Quaternion.multiply(angleZ, Quaternion.multiply(angleY, angleX));
        videoNode.setLocalRotation(videoQuaternion);
        // 3. Set Videos
        ExternalTexture texture = new ExternalTexture();
        RenderableInstance video = videoNode.setRenderable(mARViewActivity.plainVideoModel);
        video.setMaterial(mARViewActivity.plainVideoMaterial);
        Material material = video.getMaterial();
        material.setExternalTexture("videoTexture", texture);
        // Stored on the activity, which lets pauseContent, takeARPhoto,
        // restoreControlsAfterCapture and onActivityResult pause and resume this same player.
        mARViewActivity.mCurrentMediaPlayer = mediaPlayer;
        mARViewActivity.mCurrentMediaPlayer.setLooping(true);
        mARViewActivity.mCurrentMediaPlayer.setSurface(texture.getSurface());
        mARViewActivity.mCurrentMediaPlayer.start();
        // 4.  Setup parent and position
        if (!found) {
            showFullScreen();
        } else {
            currentAnchor.addChild(videoNode);
            // Records the camera's first angle and the anchor's world rotation at the moment the
            // video appears, in the activity's media fields.
            float[] angles = ARCoreViewActivity.toAngles(mARFragment.getArSceneView().getScene().getCamera().getWorldRotation());
            mARViewActivity.mCurrentMediaInitPitch = angles[0];
            mARViewActivity.mCurrentMediaInitRotation = mARViewActivity.mCurrentTrackingAnchorNode.getWorldRotation();
        }
    }

    /**
     * Resets the mode, tracking, back camera and scan layout, then removes the sticker layer for
     * stamp content. The video node is detached and dropped. Unless the marker's save flag is set,
     * its downloaded folder is deleted and the current marker is cleared. With the flag set, both
     * are kept.
     */
    public void onBackToScanView() {
        mCurrentMarkerMode = MarkerMode.Scan;
        mARViewActivity.enableTracking();
        if (!mARViewActivity.isCameraBackFacing()) {
            mARViewActivity.switchCamera();
        }
        mARControlFragment.setVisibleSwitchCamera(false);
        mARControlFragment.startLayoutScan(true);
        switch (mCurrentOpenContentInfoType) {
            case Stamp:
                removeARStickerFragment();
                break;
            case Model:
                break;
        }
        mARViewActivity.resetMarkerObjects();
        if (videoNode != null) {
            videoNode.setParent(null);
            videoNode.setRenderable(null);
            videoNode = null;
        }
        mCurrentOpenContentInfoType = ContentInfoType.None;
        if (mCurrentTrackingMarkersInfoItem != null && !mCurrentTrackingMarkersInfoItem.getContentInfo().getSaveFlag()) {
            File contentFolder = CMSFileManager.getContentFolderFromMarkersInfoItem(mCurrentTrackingArtistId, mCurrentTrackingMarkersInfoItem);
            CMSFileManager.deleteFileIfExists(contentFolder);
            mCurrentTrackingArtistId = 0;
            mCurrentTrackingMarkersInfoItem = null;
        }
    }


    /**
     * Adds up the byte sizes of all content files. Totals under 102,400,000 bytes proceed straight
     * to the member check without a prompt. Larger totals show a prompt with the formatted size.
     */
    private void displayDownloadFromMobileData(AugmentedImage augmentedImage, int artistId, MarkersInfoItem markersInfoItem) {
        if (mDownloadFromMobileDataAlertDialog == null) {
            long fileTotalSizes = 0;
            for (ContentFileData contentFileData : markersInfoItem.getContentInfo().getContentFileDatas()) {
                fileTotalSizes += contentFileData.getFileBytes();
            }
            if (fileTotalSizes < 102400000L) {
                checkDownloadContent(augmentedImage, artistId, markersInfoItem);
                return;
            }
            String fileSize = CMSUtilityFunctions.getFileSize(fileTotalSizes);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setMessage(fileSize + getString(R.string.msg_download_mobile_data));
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // OK starts the member check and clears the field, so detection can prompt
                    // again later. Cancel clears it as well, and since the mode is still Scan, the
                    // same marker can raise the prompt again.
                    if (markersInfoItem != null) {
                        checkDownloadContent(augmentedImage, artistId, markersInfoItem);
                        mDownloadFromMobileDataAlertDialog = null;
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    mDownloadFromMobileDataAlertDialog = null;
                    dialog.cancel();
                }
            });
            mDownloadFromMobileDataAlertDialog = builder.create();
            mDownloadFromMobileDataAlertDialog.setCancelable(false);
            mDownloadFromMobileDataAlertDialog.show();
        }
    }

    /**
     * Neither failure dialog can be cancelled, and closing either one ends the whole AR activity,
     * not just the download.
     */
    private void displayErrorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                isLoading = false;
                mARViewActivity.finish();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void displayErrorNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(R.string.msg_cant_download);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                isLoading = false;
                mARViewActivity.finish();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
