/*
 * Shows a map of the user's position with the GPS areas of one markerless item, and offers to play
 * that item once the device is inside any area. The item arrives as a serialized argument.
 * onCreate connects a Google API client, and its onConnected builds the location request and
 * callback and starts fused location updates. Meanwhile onMapReady draws one circle per GPS entry
 * and keeps its options for the area tests. Each fix goes through onLocationChanged, which zooms
 * once, tests the position against the stored circles and switches the popup and play button;
 * updates run between onResume and onPause.
 */
package studio.gallatec.kudanar.fragments.markerless

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.activitys.ARViewActivity
import studio.gallatec.kudanar.helper.data.artist.GpsInfo
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem
import java.util.ArrayList
import kotlin.math.cos
import kotlin.math.ln

class ARMapMarkerlessFragment : Fragment(), OnMapReadyCallback, ConnectionCallbacks {

    private lateinit var mContext: Context
    private lateinit var mARViewActivity: ARViewActivity
    private lateinit var mGoogleApiClient: GoogleApiClient
    private lateinit var mGoogleMap: GoogleMap
    private var mMarker: Marker? = null
    /**
     * Options of the drawn areas, filled in onMapReady; while it is still empty, every fix is
     * reported as out of area.
     */
    private lateinit var mCircleOptions: ArrayList<CircleOptions>
    private lateinit var mMapView: MapView
    private lateinit var mLocationRequest: LocationRequest
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Camera target for onMapReady until the first location fix replaces it.
     */
    private var mCurrentLatLng = LatLng(33.593302, 130.425986)
    private lateinit var mLocationCallback: LocationCallback
    /**
     * True while the callback is registered, so startLocationUpdates never registers it twice.
     */
    private var requestingLocationUpdates: Boolean = false
    /**
     * Stays true until a fix arrives after the map is ready, so the camera zooms to the user only
     * once.
     */
    private var isFirstLocationUpdates = true

    private lateinit var mMarkerlessItem: MarkerlessItem
    private lateinit var mInAreaPopupLayout: LinearLayout
    private lateinit var mMsgInAreaTextView: TextView
    private lateinit var mPlayMarkerlessButton: ImageButton

    companion object {
        private val TAG = ARMapMarkerlessFragment::class.java.simpleName

        /** Play button of the in-area popup: opens the markerless content. */
        @JvmStatic
        fun onButtonClick(fragment: ARMapMarkerlessFragment, view: View?) {
            // Uses the item read in onCreate; if the arguments were missing, this access throws
            // because the lateinit property was never set.
            fragment.onPlayMarkerlessButtonClicked(fragment.mMarkerlessItem)
        }

        /** Close button of the error dialog. */
        @JvmStatic
        fun onErrorDialogOkClick(dialog: DialogInterface?, which: Int) {
            dialog!!.cancel()
        }
        /**
         * Fixes come about every 20 s, never faster than every 10 s, and only after the device has
         * moved at least 5 m.
         */
        private const val UPDATE_INTERVAL: Long = 20000
        private const val FASTEST_INTERVAL: Long = 10000
        private const val DISPLACEMENT = 5.0f
        private const val DEFAULT_ZOOM = 15.0f
        /**
         * Radius around the user that the first zoom fits to the screen width, so a span of 10 km.
         */
        private const val DEFAULT_ZOOM_RADIUS_METER = 5000.0f
        private const val TAG_MARKERLESS_FRAGMENT = "markerless_fragment"

        @JvmStatic
        fun newInstance(markerlessItem: MarkerlessItem): ARMapMarkerlessFragment {

            return ARMapMarkerlessFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that onCreate reads back.
                    putSerializable("markerless_item", markerlessItem)
                }
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mContext = requireActivity()
        // Both attach overloads keep the host; the cast throws ClassCastException unless the host
        // is an ARViewActivity, whose navigation methods this class calls.
        mARViewActivity = activity as ARViewActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = requireContext()
        mARViewActivity = context as ARViewActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mArgs = arguments
        mArgs?.let {
            mMarkerlessItem = it.getSerializable("markerless_item") as MarkerlessItem
        }
        mCircleOptions = ArrayList()
        // The client must be built before connect; its onConnected callback then sets up location
        // updates.
        buildGoogleApiClient()
        mGoogleApiClient.connect()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View =
            inflater.inflate(R.layout.ar_map_markerless_fragment, container, false)
        initView(rootView, savedInstanceState)
        return rootView
    }

    private fun initView(rootView: View, savedInstanceState: Bundle?) {
        mARViewActivity.hideActionBarDrawerToggle()
        mARViewActivity.showNavigationBarBackButton()
        mInAreaPopupLayout = rootView.findViewById<LinearLayout>(R.id.inAreaPopupLayout)!!
        mMsgInAreaTextView = rootView.findViewById<TextView>(R.id.msgInAreaTextView)!!
        mPlayMarkerlessButton = rootView.findViewById<ImageButton>(R.id.playMarkerlessButton)!!
        mPlayMarkerlessButton.setOnClickListener { onButtonClick(this, it) }
        // The popup and button stay hidden until the first fix decides whether the user is in or
        // out of an area.
        mInAreaPopupLayout.visibility = View.GONE
        mPlayMarkerlessButton.visibility = View.GONE
        mMapView = rootView.findViewById<MapView>(R.id.mapView)!!
        // MapView needs its lifecycle forwarded by hand; the saved state given here pairs with
        // onSaveInstanceState below.
        mMapView.onCreate(savedInstanceState)
        try {
            MapsInitializer.initialize(requireActivity().applicationContext)
        } catch (e: Exception) {
            // ignore
        }
        // onMapReady runs later and asynchronously, so fixes can arrive before the map or the
        // circles exist.
        mMapView.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        mARViewActivity.hideActionBarDrawerToggle()
        mARViewActivity.hideNavigationBarCloseButton()
        mARViewActivity.showNavigationBarBackButton()
        mARViewActivity.setNavigationBarBackButtonImage(R.drawable.btn_dark_back)
        mMapView.onStart()
        mMapView.onResume()
        // Before the API client connects, the fused client is null and this does nothing;
        // onConnected starts the updates instead.
        startLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
        // Also clears the flag, so the next onResume registers the callback again.
        stopLocationUpdates()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        mGoogleApiClient.disconnect()
        mMapView.onDestroy()
    }

    private fun alertErrorDialog(errorMessage: String?) {
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
        builder.setTitle(R.string.title_cant_download)
        builder.setMessage(errorMessage)
        builder.setPositiveButton(
            R.string.close
        ) { dialog: DialogInterface, which: Int -> onErrorDialogOkClick(dialog, which) }
        val alert = builder.create()
        // Only the close button can dismiss the dialog.
        alert.setCancelable(false)
        alert.show()
    }

    @Synchronized
    private fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(mContext)
            .addConnectionCallbacks(this)
            .addApi(LocationServices.API)
            .build()
    }

    private fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = UPDATE_INTERVAL
            smallestDisplacement = DISPLACEMENT
            fastestInterval = FASTEST_INTERVAL
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        mFusedLocationClient?.let {
            if (!requestingLocationUpdates) {
                it.requestLocationUpdates(
                    mLocationRequest,
                    mLocationCallback,
                    Looper.getMainLooper()
                )
                requestingLocationUpdates = true
            }
        }
    }

    private fun stopLocationUpdates() {
        mFusedLocationClient?.let {
            it.removeLocationUpdates(mLocationCallback)
            requestingLocationUpdates = false
        }
    }

    @SuppressLint("MissingPermission")
    override fun onConnected(bundle: Bundle?) {
        // On a reconnect, this removes the old callback before it is replaced. On the first
        // connect the client is still null, so nothing runs.
        stopLocationUpdates()
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    val currentLocation = locationResult.lastLocation ?: continue
                    onLocationChanged(currentLocation)
                }
            }
        }
        mLocationRequest = createLocationRequest()
        mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(mARViewActivity)
        startLocationUpdates()
    }

    fun onLocationChanged(location: Location) {
        mCurrentLatLng = LatLng(location.latitude, location.longitude)
        // zoom to current position:
        if (isFirstLocationUpdates && ::mGoogleMap.isInitialized) {
            isFirstLocationUpdates = false
            val zoomLevel =
                calculateZoomLevel(mCurrentLatLng, DEFAULT_ZOOM_RADIUS_METER)
            mGoogleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(mCurrentLatLng, zoomLevel.toFloat())
            )
        }
        var inArea = false
        // check inArea
        for (circle in mCircleOptions) {
            inArea = checkLocationInArea(mCurrentLatLng, circle)
            if (inArea) {
                break
            }
        }
        if (inArea) {
            mMsgInAreaTextView.text = resources.getString(R.string.markerless_in_area)
            mPlayMarkerlessButton.visibility = View.VISIBLE
        } else {
            mMsgInAreaTextView.text = resources.getString(R.string.markerless_out_area)
            mPlayMarkerlessButton.visibility = View.GONE
        }
        // The popup shows on every fix, while the play button shows only inside an area.
        mInAreaPopupLayout.visibility = View.VISIBLE
    }

    override fun onConnectionSuspended(i: Int) {
        Toast.makeText(mContext, "Connection to Google API suspended", Toast.LENGTH_LONG)
            .show()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mGoogleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(mCurrentLatLng, DEFAULT_ZOOM)
        )
        // The my-location dot is drawn, but its button is off, so only code moves the camera.
        mGoogleMap.isMyLocationEnabled = true
        val uiSettings = mGoogleMap.uiSettings
        uiSettings?.isMyLocationButtonEnabled = false
        // A null anywhere in this chain leaves the map without circles, so no fix ever counts as
        // inside.
        val gpsInfo = mMarkerlessItem.markerlessInfoItem?.conditions?.gpsInfo
        gpsInfo?.let {
            for (info in gpsInfo) {
                val circle = drawCircle(mGoogleMap, info)
                mCircleOptions.add(circle)
            }
        }
    }

    private fun calculateZoomLevel(latLngPoint: LatLng, radiusMeters: Float): Double {
        val display = requireActivity().windowManager.defaultDisplay
        val distanceWidth = DisplayMetrics()
        display.getMetrics(distanceWidth)
        val mapWidthPixels = distanceWidth.widthPixels
        // Takes the full display width in dp as the map width.
        val mapWidthDp = mapWidthPixels / resources.displayMetrics.density
        // zoom level at which the circle's diameter spans the map width
        return ln(
            40075004 * mapWidthDp * cos(latLngPoint.latitude * Math.PI / 180) /
                (radiusMeters * 2 * 256.0)
        ) / ln(2.0)
    }

    private fun drawCircle(googleMap: GoogleMap, gpsInfo: GpsInfo): CircleOptions {
        val latLng = LatLng(gpsInfo.latitude, gpsInfo.longitude)
        val radiusMeters = gpsInfo.radiusMeters

        val circle = CircleOptions()
        circle.center(latLng)
        circle.radius(radiusMeters.toDouble())
        circle.strokeColor(
            resources.getColor(
                R.color.colorCircleMap,
                requireActivity().theme
            )
        )
        circle.fillColor(
            resources.getColor(
                R.color.colorCircleMap,
                requireActivity().theme
            )
        )
        // Stroke and fill share one color, and the stroke width is zero, so only the fill shows.
        circle.strokeWidth(0.0f)
        googleMap.addCircle(circle)
        // The options are returned rather than the drawn Circle; onLocationChanged uses only their
        // center and radius.
        return circle
    }

    private fun checkLocationInArea(location: LatLng, circleOptions: CircleOptions): Boolean {
        // distanceBetween writes the meters into element 0 and the initial bearing into element 1,
        // which is unused here.
        val distance = FloatArray(2)
        circleOptions.center?.let {
            Location.distanceBetween(
                location.latitude,
                location.longitude,
                circleOptions.center!!.latitude,
                circleOptions.center!!.longitude,
                distance
            )
        }
        // The test is inclusive, so a position on the edge counts as inside: 480 m from a center
        // with radius 500 gives true, and 520 m gives false.
        return distance[0] <= circleOptions.radius
    }

    private fun onPlayMarkerlessButtonClicked(markerlessItem: MarkerlessItem) {
        // Builds the AR fragment for the same item and hands it to the activity under a fixed tag.
        val markerlessFragment = ARMarkerlessFragment.newInstance(markerlessItem, false)
        val arMapMarkerlessFragment = activity as ARViewActivity?
        arMapMarkerlessFragment!!.addStackFragmentViewMarkerless(markerlessFragment, TAG_MARKERLESS_FRAGMENT)
    }
}
