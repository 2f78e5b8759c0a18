/*
 * Downloads one markerless content item passed in through the fragment arguments and shows it as
 * either a movie placed in the AR scene or a sticker child fragment. onStart reads the arguments
 * and starts the download, and CMSContentManagement reports back through the
 * CMSContentManagementInterface callbacks, ending in setUpContent or an error dialog that pops the
 * back stack. For a movie, initMovie only prepares the MediaPlayer and the aspect ratio; each
 * onHitMarkerlessNode from the host activity builds the video node and moves the activity's shared
 * mMarkerlessTrackingNode to the anchor, which the scale, rotate and tap gestures then change. The
 * shutter copies the scene view into a bitmap, adds stickers for stamp content, saves it and opens
 * a preview activity. onDestroy restores the back camera and decides whether the downloaded files
 * are kept.
 */
package studio.gallatec.kudanar.fragments.markerless

import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Pair
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.ar.core.Anchor
import com.google.ar.sceneform.rendering.ExternalTexture

import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

import com.google.ar.sceneform.ux.ArFragment
import com.google.ar.sceneform.ux.VideoNode

import com.google.ar.sceneform.Node

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Date

import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.activitys.ARViewActivity
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity
import studio.gallatec.kudanar.fragments.marker.ARStickerFragment
import studio.gallatec.kudanar.helper.AnalyticsHelper
import studio.gallatec.kudanar.helper.UtilHelper
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem
import studio.gallatec.kudanar.helper.enums.ContentInfoType
import studio.gallatec.kudanar.helper.enums.MarkerType
import studio.gallatec.kudanar.helper.enums.MarkerlessContentType
import studio.gallatec.kudanar.helper.gestures.ScaleRotateARNodeGestures
import studio.gallatec.kudanar.helper.gestures.ScaleRotateARNodeGesturesListener
import studio.gallatec.kudanar.helper.interfaces.ArCoreMarkerlessListener
import studio.gallatec.kudanar.helper.management.CMSContentManagement
import studio.gallatec.kudanar.helper.management.CMSContentManagementInterface
import studio.gallatec.kudanar.helper.management.CMSFileManager
import studio.gallatec.kudanar.helper.management.CMSHistoryManager
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions
import studio.gallatec.kudanar.views.CustomProgressLoad

/**
 * Host must be an ARViewActivity; the tracking node and current media player it touches live on
 * that activity and are shared with it.
 */
class ARMarkerlessFragment : Fragment(), CMSContentManagementInterface,
    ScaleRotateARNodeGesturesListener, ArCoreMarkerlessListener {

    /**
     * Tag used to look up the sticker child fragment, so adding and removing it find the same
     * instance after the child fragment manager restores it.
     */
    private val TAG_AR_STICKER_FRAGMENT = "ar_sticker_fragment"

    /**
     * Both helpers are built in onAttach; the gesture helper must exist before initView sets it as
     * the touch listener of the AR container.
     */
    private var mCmsContentManagement: CMSContentManagement? = null
    private var mScaleRotateARNodeGestures: ScaleRotateARNodeGestures? = null

    /**
     * Set in initView and used as the shared element for the preview transition.
     */
    private lateinit var mViewCenter: View
    private var mStickerContentContainer: View? = null
    private var mBtnSwitchCamera: ImageButton? = null
    private var mBtnCamera: FloatingActionButton? = null

    /**
     * Both set in onAttach; the cast there throws ClassCastException if the host is not an
     * ARViewActivity.
     */
    private lateinit var mContext: Context
    private lateinit var mARViewActivity: ARViewActivity

    private var mARContentContainer: View? = null
    private var mARFragment: ArFragment? = null
    var mARStickerFragment: ARStickerFragment? = null

    private var mMarkerlessItem: MarkerlessItem? = null
    /**
     * MediaPlayer of the current movie, created in initMovie and also handed to the activity as
     * mCurrentMediaPlayer.
     */
    private var mVideoTexture: MediaPlayer? = null

    private var isLoading = false
    private var isOpenFromSaveArea = false

    var mCurrentTrackingArtistId = 0
    var mCurrentTrackingMarkersInfoItem: MarkersInfoItem? = null
    /**
     * Type of the content now shown; onCloseView and the photo capture branch on it, and it stays
     * None when the content type is neither movie nor stamp.
     */
    private var mCurrentOpenContentInfoType = ContentInfoType.None

    /**
     * True for alpha movies: initMovie then uses half the frame width for the aspect, and
     * createTrackingNode picks plainVideoMaterial instead of opaqueVideoMaterial.
     */
    var videoAlpha = false
    private var videoNode: VideoNode? = null
    /**
     * Visible width divided by height; the node's Y scale is divided by it. A 1920x1080 opaque
     * movie gives 1.777…, so the Y scale is 0.5625; an alpha movie of the same size gives 960/1080
     * = 0.888…, so the Y scale is 1.125.
     */
    private var mCurrentVideoAspect = 1.0f
    /**
     * Last scale put on the tracking node; null until createTrackingNode or onClickAR sets it, and
     * onScaleAR reads its z as the uniform factor.
     */
    var mCurrentAnchorScale: Vector3? = null

    /**
     * Blocks the shutter from capture start until restoreUIAfterTakePicture runs after the preview
     * returns or the capture fails.
     */
    private var isShowPreviewImage = false

    /**
     * Sets the same context, activity and content manager as the Context overload below, but
     * neither registers the markerless listener nor builds the gesture helper.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        mContext = requireActivity()
        mARViewActivity = activity as ARViewActivity

        mCmsContentManagement = CMSContentManagement(this, mContext)
    }

    /**
     * Registers this fragment with the activity so plane hits reach onHitMarkerlessNode, and wires
     * the gesture helper's callbacks to onClickAR, onScaleAR and onRotateAR.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = requireContext()
        mARViewActivity = context as ARViewActivity

        mARViewActivity.setMarkerlessListener(this)

        mCmsContentManagement = CMSContentManagement(this, mContext)
        mScaleRotateARNodeGestures = ScaleRotateARNodeGestures(mContext)
        mScaleRotateARNodeGestures!!.setScaleRotateARNodeGesturesListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_ar_markerless, container, false)

        initView(rootView)

        return rootView
    }

    /**
     * Only the preview request code is handled: returning from the preview puts the shutter and
     * bar buttons back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PREVIEW_IMAGE_REQUEST_CODE) {
            restoreUIAfterTakePicture()
        }
    }

    /**
     * Navigation bar is set to a back button on each resume, since the activity's bar is shared
     * with other screens.
     */
    override fun onResume() {
        super.onResume()

        mARViewActivity.hideActionBarDrawerToggle()
        mARViewActivity.hideNavigationBarCloseButton()
        mARViewActivity.showNavigationBarBackButton()
        mARViewActivity.setNavigationBarBackButtonImage(R.drawable.btn_back)
    }

    /**
     * Runs on each start, so a fragment that is stopped and started again reads its arguments and
     * downloads again.
     */
    override fun onStart() {
        super.onStart()

        if (arguments != null) {
            // Casting with as throws if the key is missing; newInstance always puts both keys.
            mMarkerlessItem = arguments!!.getSerializable(MARKERLESS_ITEM) as MarkerlessItem
            isOpenFromSaveArea = arguments!!.getBoolean(MARKERLESS_SAVE_AREA)

            downloadContent(mMarkerlessItem!!.artistId, mMarkerlessItem!!.markerlessInfoItem)
        }
    }

    /**
     * Switches back to the rear camera if the front one was left on, then lets contentSave keep or
     * delete the downloaded files.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (!mARViewActivity.isCameraBackFacing) {
            mARViewActivity.switchCamera()
        }

        contentSave()
        System.gc()
    }

    override fun onClickAR(): Boolean {
        // This resets the scale to the base size, discarding any pinch scale, and turns the node
        // to face the camera again. Before a plane is found there is no node to turn.
        val trackingNode = mARViewActivity.mMarkerlessTrackingNode ?: return true
        // Base scale keeps x and z at 1 and divides y by the aspect, e.g. aspect 1.777… gives (1,
        // 0.5625, 1).
        mCurrentAnchorScale = Vector3(1.0F, 1.0F / mCurrentVideoAspect, 1.0F)
        trackingNode.localScale = mCurrentAnchorScale

        // Look at camera node
        val vec = getLookVec()
        // The look vector has no vertical part, so the node only turns about the up axis.
        trackingNode.worldRotation = Quaternion.lookRotation(vec, Vector3.up())

        return true
    }

    /**
     * x and z of mCurrentAnchorScale both hold the uniform factor, so z is read as the current
     * size. Limits are checked before multiplying, so one step can pass them: 2.9 × 1.2 gives
     * 3.48, after which further growth is refused. Returns false only when a step is refused; with
     * no tracking node it returns true.
     */
    override fun onScaleAR(scaleFactor: Float): Boolean {
        if (mARViewActivity.mMarkerlessTrackingNode != null) {
            val currentScale = mCurrentAnchorScale!!.z

            if (scaleFactor < 1 && currentScale < 0.1) {
                return false
            }

            if (scaleFactor > 1 && currentScale > 3.0) {
                return false
            }

            val newScale = currentScale * scaleFactor

            mCurrentAnchorScale = Vector3(newScale * 1.0F, newScale / mCurrentVideoAspect, newScale * 1.0F)
            mARViewActivity.mMarkerlessTrackingNode!!.localScale = mCurrentAnchorScale
        }

        return true
    }

    /**
     * The node is a direct child of the scene, so its local and world rotations are the same;
     * axisAngle takes degrees, so distanceX is applied as degrees about the Y axis.
     */
    override fun onRotateAR(distanceX: Float): Boolean {
        val trackingNode = mARViewActivity.mMarkerlessTrackingNode
        if (trackingNode != null) {
            trackingNode.worldRotation = Quaternion.multiply(
                trackingNode.localRotation,
                Quaternion.axisAngle(Vector3(0F, 1F, 0F), distanceX))
        }

        return true
    }

    override fun onHitMarkerlessNode(anchor: Anchor?) {
        // A null anchor throws here.
        showContentMovie(anchor!!)
    }

    /****************************************************** CMS Listener ******************************************************/

    override fun startDownload() {
        isLoading = true

        CustomProgressLoad.getInstance().showLoading(mContext, false)
    }

    override fun progressDownload(currentProgress: Int) {
        // Update progress
        CustomProgressLoad.getInstance().updateProgress(currentProgress)
    }

    /**
     * Hides the spinner, stores the tracked item for the activity, logs the view for analytics,
     * then shows the content; a null item throws at the analytics call.
     */
    override fun setUpContent(artistId: Int, markersInfoItem: MarkersInfoItem?) {
        isLoading = false

        mBtnCamera?.show()
        CustomProgressLoad.getInstance().hideProgress()

        mCurrentTrackingArtistId = artistId
        mCurrentTrackingMarkersInfoItem = markersInfoItem

        AnalyticsHelper.getInstance(mContext).tracking(MarkerType.markerless, markersInfoItem!!.id)

        showContent(artistId, markersInfoItem)
    }

    /**
     * Both failure callbacks hide the spinner and show a non-cancelable dialog whose close button
     * leaves this screen.
     */
    override fun cannotConnectedToNetwork() {
        CustomProgressLoad.getInstance().hideProgress()

        alertErrorNetworkDialog()
    }

    override fun cannotDownload(errorMessage: String?) {
        CustomProgressLoad.getInstance().hideProgress()

        alertErrorDialog(errorMessage)
    }

    /**
     * Null until initView has copied the ArFragment from the activity.
     */
    fun getArFragment(): ArFragment? {
        return mARFragment
    }

    /****************************************************** Main Method ******************************************************/

    private fun initView(rootView: View) {
        // The AR container and sticker container stay hidden until showContent knows the content
        // type; the switch-camera button is shown only for stickers.
        mViewCenter = rootView.findViewById<View>(R.id.viewCenter)!!
        mARContentContainer = rootView.findViewById(R.id.arMarkerlessContentContainer)
        mStickerContentContainer = rootView.findViewById(R.id.stickerMarkerlessContentContainer)

        mBtnCamera = rootView.findViewById<View>(R.id.btnCamera) as FloatingActionButton
        mBtnSwitchCamera = rootView.findViewById<View>(R.id.btnSwitchCamera) as ImageButton
        mBtnSwitchCamera!!.visibility = View.GONE
        mBtnSwitchCamera!!.setOnClickListener { onSwitchCameraClick(this, it) }

        // Setup View Container
        mARContentContainer!!.visibility = View.GONE
        // Touches on the AR container go to the gesture helper, which calls back onClickAR,
        // onScaleAR and onRotateAR.
        mARContentContainer!!.setOnTouchListener(mScaleRotateARNodeGestures)
        mStickerContentContainer!!.visibility = View.GONE

        // Take Shot
        mBtnCamera?.setOnClickListener { onPhotoButtonClick(this, it) }

        // Get AR Fragment
        mARFragment = mARViewActivity.arFragment
    }

    /**
     * Decides on destroy what happens to the downloaded content. Area-limited content is added to
     * the area save history if it has the save flag and is inside the save period, already saved,
     * or opened from the save area, and otherwise removed from it. Other content is deleted from
     * disk only when the save flag is off. Both flags are unwrapped with !!, so a missing
     * condition or content info throws.
     */
    private fun contentSave() {
        mMarkerlessItem?.let {
            val artistId = it.artistId
            val markersInfoItem = it.markerlessInfoItem

            val isAreaLimit = markersInfoItem?.conditions?.areaLimitedFlag!!
            val isSave = markersInfoItem?.contentInfo?.saveFlag!!
            val startDate = markersInfoItem?.conditions?.areaSaveStartTime
            val endDate = markersInfoItem?.conditions?.areaSaveEndTime
            val isBetween = CMSUtilityFunctions.isDateInBetween(startDate, endDate, Date())

            val manager = CMSHistoryManager.Companion
            val hasSaved = manager.checkKeepFileMarkerlessAreaSave(artistId, markersInfoItem)

            if (isAreaLimit) {
                if (isSave && (isBetween || hasSaved || isOpenFromSaveArea)) {
                    manager.addMarkerlessAreaSave(artistId, markersInfoItem)
                } else {
                    manager.removeMarkerlessAreaSave(artistId, markersInfoItem)
                }
            } else if (!isSave) {
                deleteContent(artistId, markersInfoItem)
            }
        }
    }

    private fun pauseContent() {
        if (mVideoTexture != null) {
            mVideoTexture!!.pause()
        }
    }

    private fun startContent() {
        if (mVideoTexture != null) {
            mVideoTexture!!.start()
        }
    }

    /**
     * A null item does nothing and shows no spinner; results arrive through startDownload,
     * progressDownload, setUpContent or the error callbacks.
     */
    private fun downloadContent(artistId: Int, markersInfoItem: MarkersInfoItem?) {
        markersInfoItem?.let {
            isLoading = true

            CustomProgressLoad.getInstance().showLoading(mContext, false)
            mCmsContentManagement?.downloadContent(artistId, markersInfoItem, MarkerType.markerless.value)
        }
    }

    /**
     * Clears the activity's previous marker objects first; any type other than movie or stamp
     * shows nothing and leaves the content type as it was.
     */
    private fun showContent(artistId: Int, markersInfoItem: MarkersInfoItem) {
        val type = markersInfoItem.contentInfo!!.type

        mARViewActivity.resetMarkerObjects()

        if (type == MarkerlessContentType.movie.value) {
            mCurrentOpenContentInfoType = ContentInfoType.Movie
            initMovie(artistId, markersInfoItem)
        } else if (type == MarkerlessContentType.stamp.value) {
            mCurrentOpenContentInfoType = ContentInfoType.Stamp
            addARStickerFragment(artistId, markersInfoItem)
        }
    }

    /**
     * Removes the whole content folder of this item, not just the movie or stamp file.
     */
    private fun deleteContent(artistId: Int, markersInfoItem: MarkersInfoItem?) {
        val folder = CMSFileManager.getContentFolderFromMarkersInfoItem(artistId, markersInfoItem)
        CMSFileManager.deleteFileIfExists(folder)
    }

    /**
     * For a movie, the activity's marker objects are reset only if a player exists; for a stamp
     * the sticker fragment is removed.
     */
    fun onCloseView() {
        if (mCurrentOpenContentInfoType == ContentInfoType.Movie) {
            mVideoTexture?.let {
                it.pause()
                mARViewActivity.resetMarkerObjects()
            }
        } else if (mCurrentOpenContentInfoType == ContentInfoType.Stamp) {
            removeARStickerFragment()
        }
    }

    /****************************************************** AR Object ******************************************************/

    private fun getLookVec(): Vector3 {
        // Direction of the ray through the screen center, flattened to the horizontal plane
        val posX = mARFragment!!.arSceneView.scene.camera.screenPointToRay(mARFragment!!.requireView().width / 2.0f,
            mARFragment!!.requireView().height / 2.0f).direction.apply { y = 0.0f }.normalized()

        return posX
    }

    /****************************************************** Movie Manager ******************************************************/

    private fun initMovie(artistId: Int, markersInfoItem: MarkersInfoItem) {
        // Only prepares the player and aspect; the node and the playback start wait until the
        // activity reports a plane hit through onHitMarkerlessNode.
        mARViewActivity.isMarkerlessTrackingEnabled = true

        // Setup view
        mARContentContainer!!.visibility = View.VISIBLE
        mBtnSwitchCamera!!.visibility = View.GONE

        val contentMovie = CMSFileManager.getContent3DMovieFileFromMarkersInfoItem(artistId, markersInfoItem)
        // A null content file throws here.
        val filePathMovie = contentMovie!!.absolutePath

        // Determine movie use alpha flag.
        videoAlpha = markersInfoItem.contentInfo != null && markersInfoItem.contentInfo!!.alphaMovieFlag

        // Setup MediaPlayer
        val player = MediaPlayer.create(mARViewActivity, Uri.parse(filePathMovie))
        // Aspect is read from the file itself rather than from the player.
        val movieFile = File(filePathMovie)

        // Determine real movie size with WxH
        val movieSize = UtilHelper.getVideoWidthOrHeight(movieFile)

        // Determine final movie size
        val finalMovieSize = floatArrayOf(0.0f, 0.0f)

        // An alpha movie holds two images side by side, so only half the width is shown, e.g. 1920
        // becomes 960.
        if (videoAlpha) {
            finalMovieSize[0] = movieSize[0] * 0.5f
        } else {
            finalMovieSize[0] = movieSize[0]
        }
        finalMovieSize[1] = movieSize[1]

        // Set video aspect
        mCurrentVideoAspect = finalMovieSize[0] / finalMovieSize[1]

        // Set media player
        mARViewActivity.mCurrentMediaPlayer = player
        // The player is not started here; createTrackingNode attaches its surface and starts it.
        mVideoTexture = player
    }

    /**
     * Each call resets the scale to the base size and detaches the previous video node, so a new
     * plane hit discards any pinch scale and the old movie quad.
     */
    private fun createTrackingNode() {
        // Scale the node to the movie aspect
        mCurrentAnchorScale = Vector3(1.0F, 1.0F / mCurrentVideoAspect, 1.0F)

        // Create movie node
        videoNode?.setParent(null)
        videoNode = VideoNode(mARFragment!!.transformationSystem)

        // Setup rotation movie
        val rotationMovieY = Quaternion()
        // Each quaternion is (axis·sin(θ/2), cos(θ/2)): 180° about Y gives about (0, 1, 0, 0).
        val rotationMovieYAngle = Math.toRadians(180.0f.toDouble())
        val rotationMovieYSin = Math.sin((rotationMovieYAngle / 2.0).toDouble())
        rotationMovieY.x = (0.0f * rotationMovieYSin).toFloat()
        rotationMovieY.y = (1.0f * rotationMovieYSin).toFloat()
        rotationMovieY.z = (0.0f * rotationMovieYSin).toFloat()
        rotationMovieY.w = Math.cos((rotationMovieYAngle / 2.0).toDouble()).toFloat()
        rotationMovieY.normalize()

        val rotationMovieX = Quaternion()
        // 90° about X gives about (0.7071, 0, 0, 0.7071), standing the quad up from lying flat.
        val rotationMovieXAngle = Math.toRadians(90.0f.toDouble())
        val rotationMovieXSin = Math.sin((rotationMovieXAngle / 2.0).toDouble())
        rotationMovieX.x = (1.0f * rotationMovieXSin).toFloat()
        rotationMovieX.y = (0.0f * rotationMovieXSin).toFloat()
        rotationMovieX.z = (0.0f * rotationMovieXSin).toFloat()
        rotationMovieX.w = Math.cos((rotationMovieXAngle / 2.0).toDouble()).toFloat()
        rotationMovieX.normalize()

        val rotationMovieZ = Quaternion()
        // 180° about Z gives about (0, 0, 1, 0).
        val localAngle = Math.toRadians(180.0f.toDouble())
        val localSin = Math.sin((localAngle / 2.0).toDouble())
        rotationMovieZ.x = (0.0f * localSin).toFloat()
        rotationMovieZ.y = (0.0f * localSin).toFloat()
        rotationMovieZ.z = (1.0f * localSin).toFloat()
        rotationMovieZ.w = Math.cos((localAngle / 2.0).toDouble()).toFloat()
        rotationMovieZ.normalize()

        // The X turn is applied first, then Y, then Z.
        val rotationMovieYX = Quaternion.multiply(rotationMovieY, rotationMovieX)
        val rotationMovieZYX = Quaternion.multiply(rotationMovieZ, rotationMovieYX)

        videoNode!!.localRotation = rotationMovieZYX

        // Render the video texture on the plane model
        val videoTexture = ExternalTexture()
        // The video model is shared from the activity; the material chosen follows videoAlpha.
        val renderableInstance = videoNode!!.setRenderable(mARViewActivity.plainVideoModel)
        renderableInstance.setMaterial(
            if (videoAlpha) mARViewActivity.plainVideoMaterial else mARViewActivity.opaqueVideoMaterial
        )
        // The parameter name must match the texture parameter of the activity's video materials or
        // no frame is shown.
        renderableInstance.material.setExternalTexture("videoTexture", videoTexture)

        // Start the video
        mVideoTexture!!.isLooping = true
        // The surface is attached before start so decoded frames go straight into the external
        // texture.
        mVideoTexture!!.setSurface(videoTexture.surface)
        mVideoTexture!!.start()
    }

    /**
     * The tracking node is created once and reused across hits; each hit rebuilds the video node,
     * turns the node toward the camera, moves it to the anchor position and reattaches the video.
     * Only the anchor's translation is used, and the node is not an AnchorNode, so it keeps this
     * world position rather than following later anchor updates.
     */
    private fun showContentMovie(anchor: Anchor) {
        createTrackingNode()

        if (mARViewActivity.mMarkerlessTrackingNode == null) {
            mARViewActivity.mMarkerlessTrackingNode = Node()
            mARViewActivity.mMarkerlessTrackingNode!!.setParent(mARFragment!!.arSceneView.scene)
        }

        // Look at camera node
        val vec = getLookVec()
        mARViewActivity.mMarkerlessTrackingNode!!.worldRotation = Quaternion.lookRotation(vec, Vector3.up())

        // Put anchor node at position anchor
        val pose = anchor.pose
        mARViewActivity.mMarkerlessTrackingNode!!.worldPosition = Vector3(pose.tx(), pose.ty(), pose.tz())
        // mCurrentAnchorScale was just reset by createTrackingNode, so each hit starts at the base
        // size.
        mARViewActivity.mMarkerlessTrackingNode!!.localScale = mCurrentAnchorScale

        videoNode!!.setParent(mARViewActivity.mMarkerlessTrackingNode)
    }

    /****************************************************** Sticker Manager ******************************************************/

    private fun addARStickerFragment(artistId: Int, markersInfoItem: MarkersInfoItem) {
        // Setup Container
        mStickerContentContainer!!.visibility = View.VISIBLE
        // The container is shown even when the unzipped folder is missing, in which case no
        // sticker fragment is added.
        mBtnSwitchCamera!!.visibility = View.VISIBLE

        val folderUnZipContentStamp = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(artistId, markersInfoItem)

        // Get Child Fragment Manager
        val manager = childFragmentManager

        // Get current fragment
        mARStickerFragment = manager.findFragmentByTag(TAG_AR_STICKER_FRAGMENT) as? ARStickerFragment
        if (mARStickerFragment == null) {
            // A null folder throws here.
            if (folderUnZipContentStamp!!.exists()) {
                mARStickerFragment = ARStickerFragment.newInstance(folderUnZipContentStamp.absolutePath)

                val transaction = manager.beginTransaction()
                transaction.add(R.id.stickerMarkerlessContentContainer, mARStickerFragment!!, TAG_AR_STICKER_FRAGMENT)
                transaction.commit()
            }
        }
    }

    /**
     * Hides the container and switch button, then removes the tagged sticker fragment if there is
     * one and clears the field, so restoreUIAfterTakePicture later keeps the switch button hidden.
     */
    private fun removeARStickerFragment() {
        // Setup Container
        mStickerContentContainer?.visibility = View.GONE
        mBtnSwitchCamera!!.visibility = View.GONE

        // Get Child Fragment Manager
        val manager = childFragmentManager

        // Get current fragment
        mARStickerFragment = manager.findFragmentByTag(TAG_AR_STICKER_FRAGMENT) as? ARStickerFragment
        mARStickerFragment?.apply {
            val transaction = manager.beginTransaction()
            transaction.remove(mARStickerFragment!!)
            transaction.commit()

            mARStickerFragment = null
        }
    }

    /**
     * Hides the UI, copies the scene view's surface into a bitmap of the same size, and handles
     * the result on a new handler thread. For stamp content the stickers are drawn onto the same
     * bitmap before saving, and the preview is opened on the UI thread; a failed copy or save
     * restores the UI instead. The handler thread is quit on every path once the callback ends.
     */
    private fun takeARPhoto() {
        mBtnCamera?.isEnabled = false
        mBtnSwitchCamera?.visibility = View.GONE
        mBtnCamera?.hide()

        isShowPreviewImage = true

        mARViewActivity.hideUiBeforeTakePicture()
        mARViewActivity.setEnableBarBackButton(false)

        // Create a bitmap the size of the scene view.
        val surfaceView = mARFragment!!.arSceneView
        val bitmap = Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)

        // Create a handler thread to offload the processing of the image.
        val handlerThread = HandlerThread("PixelCopier")
        handlerThread.start()

        // Make the request to copy.
        PixelCopy.request(surfaceView, bitmap, { copyResult ->
            if (copyResult == PixelCopy.SUCCESS) {
                try {
                    if (mCurrentOpenContentInfoType == ContentInfoType.Stamp) {
                        // Assumes a sticker fragment exists whenever the content type is Stamp.
                        val stickers = mARStickerFragment!!.stickers

                        val canvasWithStickers = Canvas(bitmap)
                        for (sticker in stickers) {
                            sticker?.draw(canvasWithStickers)
                        }
                    }

                    val filePath = CMSFileManager.saveImageCacheDir(bitmap, CMSFileManager.createImageFileName())
                    // The preview activity must be started on the UI thread, not the copy thread.
                    mARViewActivity.runOnUiThread { this.showPreviewImage(filePath!!) }
                } catch (e: IOException) {
                    Toast.makeText(mARViewActivity, e.toString(), Toast.LENGTH_LONG).show()
                    mARViewActivity.runOnUiThread { restoreUIAfterTakePicture() }
                    handlerThread.quitSafely()
                    // The thread is already quit above, so returning skips the second quit.
                    return@request
                }
            } else {
                mARViewActivity.runOnUiThread { restoreUIAfterTakePicture() }
            }

            // Let to quit free resource
            handlerThread.quitSafely()
        }, Handler(handlerThread.looper))
    }

    private fun restoreUIAfterTakePicture() {
        isShowPreviewImage = false
        mBtnCamera?.show()
        // Switch button shows again only while a sticker fragment is present.
        mBtnSwitchCamera?.visibility = if (mARStickerFragment == null) View.GONE else View.VISIBLE
        mBtnCamera?.isEnabled = true
        mARViewActivity.showUIAfterTakePicture()
        mARViewActivity.setEnableBarBackButton(true)
    }

    private fun showPreviewImage(path: String) {
        // The transition name must match the one the preview activity uses for its root, and the
        // extra key is the one it reads the path from.
        val pair = Pair.create<View, String>(mViewCenter, "detail:root")
        val options = ActivityOptions.makeSceneTransitionAnimation(mARViewActivity, pair)
        val intent = Intent(mARViewActivity, PreviewImageDialogActivity::class.java)
        intent.putExtra("image_cache_path", path)
        // Started from the activity with PREVIEW_IMAGE_REQUEST_CODE, which onActivityResult
        // checks.
        mARViewActivity.startActivityForResult(intent, PREVIEW_IMAGE_REQUEST_CODE, options.toBundle())
    }

    /****************************************************** Alert Manager ******************************************************/

    private fun alertErrorDialog(messageError: String?) {
        // Create the Dialog
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogTheme)

        builder.setTitle(R.string.title_cant_download)
        builder.setMessage(messageError)
        builder.setPositiveButton(R.string.close) { dialogInterface, i ->
            // User cancelled the dialog
            dialogInterface.cancel()

            isLoading = false
            mARViewActivity.popBackStackMarkerless()
        }

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun alertErrorNetworkDialog() {
        // Create the Dialog
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogTheme)

        builder.setTitle(R.string.title_cant_download)
        builder.setMessage(R.string.msg_cant_download)
        builder.setPositiveButton(R.string.close) { dialogInterface, i ->
            // User cancelled the dialog
            dialogInterface.cancel()

            isLoading = false
            mARViewActivity.popBackStackMarkerless()
        }

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    companion object {

        private const val MARKERLESS_ITEM = "markerless_item"
        private const val MARKERLESS_SAVE_AREA = "markerless_save_area"
        /**
         * Request code matched in onActivityResult to restore the UI after the preview closes.
         */
        private const val PREVIEW_IMAGE_REQUEST_CODE = 9001

        /** Camera switch button. */
        @JvmStatic
        fun onSwitchCameraClick(fragment: ARMarkerlessFragment, view: View?) {
            fragment.mARViewActivity.switchCamera()
        }

        /** Shutter: takes a photo unless the preview of the last one is open. */
        @JvmStatic
        fun onPhotoButtonClick(fragment: ARMarkerlessFragment, view: View?) {
            if (!fragment.isShowPreviewImage) {
                fragment.takeARPhoto()
            }
        }

        /**
         * The two keys set here are read back in onStart.
         */
        @JvmStatic
        fun newInstance(markerlessItem: MarkerlessItem, isOpenFromSaveArea: Boolean): ARMarkerlessFragment {
            val fragment = ARMarkerlessFragment()

            val arguments = Bundle()
            arguments.putSerializable(MARKERLESS_ITEM, markerlessItem)
            arguments.putBoolean(MARKERLESS_SAVE_AREA, isOpenFromSaveArea)

            fragment.arguments = arguments
            return fragment
        }

        /**
         * Second way to capture a photo: it hides the same UI as takeARPhoto, takes a screenshot
         * from the activity on a background thread, and restores the UI and opens the preview
         * afterwards. Weak references keep the task from holding the activity or fragment; each
         * step skips work when they are gone.
         */
        class ScreenShotAsync : AsyncTask<Void, Void, String> {

            private val activityReference: WeakReference<ARViewActivity?>
            private val fragmentReference: WeakReference<ARMarkerlessFragment?>

            constructor(activity: ARViewActivity, fragment: ARMarkerlessFragment) {
                activityReference = WeakReference(activity)
                fragmentReference = WeakReference(fragment)
            }

            override fun onPreExecute() {
                val activity = activityReference.get()
                val fragment = fragmentReference.get()

                fragment?.mBtnCamera?.isEnabled = false
                fragment?.mBtnSwitchCamera?.visibility = View.GONE
                fragment?.mBtnCamera?.hide()

                fragment?.isShowPreviewImage = true

                activity?.hideUiBeforeTakePicture()
                activity?.setEnableBarBackButton(false)
            }

            override fun doInBackground(vararg params: Void): String? {
                val imageName = CMSFileManager.createImageFileName()

                try {
                    // Waits one second after onPreExecute hid the UI before the screenshot is
                    // taken.
                    Thread.sleep(1000)

                    val screenshot = activityReference.get()?.getScreenshot(null)
                    // A missing activity or null screenshot throws here.
                    val filePath = CMSFileManager.saveImageCacheDir(screenshot!!, imageName)

                    return filePath
                } catch (e: InterruptedException) {
                    // Interrupted before the screenshot was saved
                }

                return null
            }

            override fun onPostExecute(result: String?) {
                val activity = activityReference.get()
                val fragment = fragmentReference.get()

                fragment?.mBtnCamera?.show()
                // Switch button reappears only while a sticker fragment is present, the same rule
                // as restoreUIAfterTakePicture.
                fragment?.mBtnSwitchCamera?.visibility = if (fragment?.mARStickerFragment != null) View.VISIBLE else View.GONE

                fragment?.mBtnCamera?.isEnabled = true

                activity?.showUIAfterTakePicture()
                activity?.setEnableBarBackButton(true)

                // A null result, after an interrupt, restores the UI without opening a preview.
                if (result != null) {
                    fragment?.showPreviewImage(result)
                }
            }
        }
    }

}
