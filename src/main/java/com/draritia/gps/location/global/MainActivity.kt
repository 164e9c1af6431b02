/*
 * Shows a Google map with the device's own marker and markers for tracked users, and uploads the
 * own position to Firestore while sharing is on. onViewReady shows a loading dialog and asks for
 * the map; onMapReady applies the saved map type and starts an AirLocation request whose result
 * fills lat1, lng1 and ll, reverse-geocodes them, draws the own marker and closes the dialog.
 * onResume starts a GPS listener whose updates redraw the markers, and an EventBus InforSaved
 * event sets lat2/lng2 as the tracked target, centres the camera and redraws that user. Map calls
 * wait for gmap, which stays null until onMapReady.
 */
package com.draritia.gps.location.global

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children

import com.draritia.gps.location.global.adapter.CustomInfoWindowAdapter
import com.draritia.gps.location.global.ui.trackinglistuser.adapter.TrackedUserAdapter
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.databinding.ActivityMainBinding
import com.draritia.gps.location.global.ui.searchlistuser.SearchTrackingListUserActivity
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.SharePrefUtils
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.UserUidUtils
import com.draritia.gps.location.global.util.getAvatarDrawable
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.draritia.gps.location.global.util.toDouble
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mumayank.com.airlocationlibrary.AirLocation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so initMap can pass itself to getMapAsync, and
 * View.OnClickListener so one onClick handles every navigation icon wired in initView.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), OnMapReadyCallback, View.OnClickListener {
    /**
     * Position of the user last received in onCustomEvent. 0.0 in either coordinate means no
     * target, which the route button checks before building directions.
     */
    private var lat2: Double? = 0.0
    private var lng2: Double = 0.0
    /**
     * Null until onMapReady runs; moveToLocation checks it before moving the camera.
     */
    private var gmap: GoogleMap? = null
    lateinit private var mapFragment: SupportMapFragment
    private var progressDialog: ProgressDialog? = null
    /**
     * Own position from AirLocation or the GPS listener. It stays 0.0 until the first fix, and
     * pushlocation treats 0.0 as no fix.
     */
    var lat1: Double = 0.0
    var lng1: Double = 0.0
    /**
     * Last own marker added by drawMyMarker. gmap.clear removes it from the map but leaves this
     * field pointing at it.
     */
    private var homeMarker: Marker? = null
    /**
     * Own position as a LatLng, set together with lat1/lng1. drawMyMarker draws nothing while it
     * is null.
     */
    var ll: LatLng? = null
    private var list: ArrayList<JSONObject> = ArrayList()
    /**
     * Replaced in onMapReady and on each my-location tap. The activity-result and permission
     * callbacks are forwarded to whichever instance is current.
     */
    private var airloc: AirLocation? = null
    private var alert: AlertDialog? = null
    private var friendAdapter: TrackedUserAdapter? = null
    private var simpleFriendAdapter: TrackedUserAdapter? = null
    private var trackmarker1: Marker? = null
    /**
     * First address line from myAddress, appended to the own marker's title. It stays empty until
     * geocoding succeeds.
     */
    private var myaddressnow: String = ""
    /**
     * The single registered GPS listener. askForLocations swaps it for a new one and onDestroy
     * unregisters it.
     */
    private var gpsListener: LocationListener? = null
    private val TAG = "Payment"
    private var subname = ""

    companion object {
        /**
         * Process-wide flag, set to true at the end of onViewReady.
         */
        var checkRate = false
    }

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Runs the battery-optimisation check on every creation, so the dialog can appear again each
     * time the activity is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkBattery()
    }

    /**
     * The loading dialog cannot be cancelled. It closes only through the AirLocation callbacks
     * started in onMapReady, or in onDestroy.
     */
    override fun onViewReady() {
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.load_map))
        }
        progressDialog?.setCancelable(false)
        progressDialog?.show()

        Common.setPreviousAddActivity("Main")
        initMap()
        initView()
        friendAdapter = TrackedUserAdapter(this)

        // A banner loads only when consent allows ads, there is no subscription and a network is
        // available. In every other case the container is emptied so no ad space is left. The
        // SharePrefUtilsAds flag chooses between the collapsible and the default banner.
        if (ConsentHelper.getInstance(this).canRequestAds() && !AdsConfig.isCheckSub) {
            if (isNetworkAvailable()) {
                if (SharePrefUtilsAds.isShowAds(
                        this,
                        SharePrefUtilsAds.switch_bannerCollapse_bannerDefault,
                        true
                    )
                ) {
                    AdsConfig.loadBannerCollapse(
                        this,
                        this,
                        mBinding.bannerAll
                    )
                } else {
                    AdsConfig.loadBannerAll(this, this, mBinding.bannerAll)
                }
            } else {
                mBinding.bannerAll.removeAllViews()
            }
        } else {
            mBinding.bannerAll.removeAllViews()
        }
        checkRate = true
        SharePrefUtils.increaseCountOpenApp2(this)
    }

    /**
     * Marks the my-location icon as selected in the navigation bar and sends every icon's clicks
     * to onClick.
     */
    private fun initView() {

        checkOptionClick(R.id.imgMyLocation)
        mBinding.imgBack.setOnClickListener(this)
        mBinding.imgRouter.setOnClickListener(this)
        mBinding.imgMapType.setOnClickListener(this)
        mBinding.imgSearchFriends.setOnClickListener(this)
        mBinding.imgMyLocation.setOnClickListener(this)
        mBinding.imgMapInfo.setOnClickListener(this)
        mBinding.imgNotify.setOnClickListener(this)
        mBinding.imgShare.setOnClickListener(this)
        mBinding.imgAddFriend.setOnClickListener(this)
        mBinding.imgMore.setOnClickListener(this)
    }

    /**
     * The cast throws if R.id.fragment is not a SupportMapFragment. getMapAsync calls onMapReady
     * later, once the map is ready.
     */
    private fun initMap() {
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Back opens HomeActivity instead of calling super, so the default finish does not happen.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, HomeActivity::class.java))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        airloc?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_OPTIONS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The saved map-type flags are checked in the order normal, hybrid, satellite,
                    // terrain, and the first one set wins. For example, hybrid and satellite both
                    // set gives hybrid. If none is set, the map falls back to normal. onMapReady
                    // repeats the same chain.
                    if (MyApp.getNormalMap(this)) {
                        gmap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                    } else if (MyApp.getHybridMap(this)) {
                        gmap?.mapType = GoogleMap.MAP_TYPE_HYBRID
                    } else if (MyApp.getSatelliteMap(this)) {
                        gmap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
                    } else if (MyApp.getTerrainMap(this)) {
                        gmap?.mapType = GoogleMap.MAP_TYPE_TERRAIN
                    } else {
                        gmap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                } else {
                    // Any result other than OK, including leaving ViewMapActivity with back, shows
                    // a toast and keeps the current map type.
                    CustomToast.customToast(
                        getString(R.string.custom_toast_main_show_map_false),
                        this
                    )
                }
            }

            else -> {}
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwarded so the AirLocation instance can go on after the runtime permission prompt it
        // raised.
        airloc?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * The saved map type is applied before the first location request, so the first view already
     * uses the chosen style.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gmap = googleMap
        if (MyApp.getNormalMap(this)) {
            gmap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        } else if (MyApp.getHybridMap(this)) {
            gmap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        } else if (MyApp.getSatelliteMap(this)) {
            gmap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
        } else if (MyApp.getTerrainMap(this)) {
            gmap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        } else {
            gmap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
        if (gmap != null) {
            // Starts a location request. On success the own position is set, uploaded, geocoded
            // and drawn, and the camera zooms to level 14. Success and failure both close the
            // loading dialog from onViewReady.
            airloc = AirLocation(this, true, true, object : AirLocation.Callbacks {
                override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                        this@MainActivity
                    )
                    progressDialog?.dismiss()
                }

                override fun onSuccess(location: Location) {
                    try {
                        lat1 = location.latitude
                        lng1 = location.longitude
                        // pushlocation reads lat1 and lng1, so it must come after both assignments
                        // or it would upload the old values.
                        pushlocation()
                        ll = LatLng(lat1, lng1)
                        // myAddress fills myaddressnow before drawMyMarker puts it into the marker
                        // title. Swapping the two calls would show the previous address.
                        myAddress()
                        drawMyMarker()
                        gmap!!.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                ll!!, 14f
                            )
                        )
                    } catch (e: Exception) {
                        CustomToast.customToast(
                            getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                            this@MainActivity
                        )
                    }
                    // Placed outside the try so the dialog closes even when drawing or geocoding
                    // throws.
                    progressDialog?.dismiss()
                }
            })
        }
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap and wraps it as a
     * marker icon. createBitmap throws when the intrinsic width or height is not positive, and
     * drawables without an intrinsic size report -1. Callers pass BitmapDrawables wrapping 120x120
     * bitmaps.
     */
    private fun getMarkerIconFromDrawable(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                onBackPressed()
            }
            R.id.imgShare -> {
                startActivity(Intent(this, ShareMyLocationActivity::class.java))
            }
            R.id.imgMapType -> {
                startActivityForResult(
                    Intent(
                        this,
                        ViewMapActivity::class.java
                    ), REQUEST_CODE_OPTIONS
                )
            }
            // The alert history opens freely while the stored counter is at most 5, and each such
            // opening adds one. For example, a counter of 5 opens the history and becomes 6. The
            // next tap, with 6, opens the history only for subscribers and sends everyone else to
            // PremiumActivity.
            R.id.imgNotify -> {
                if (SharePrefUtils.getCountOpenNotifi(this) > 5) {
                    if (AdsConfig.isCheckSub) {
                        startActivity(Intent(this, AlertHistoryActivity::class.java))
                    } else {
                        startActivity(Intent(this, PremiumActivity::class.java))
                    }
                } else {
                    SharePrefUtils.increaseCountOpenNotifi(this)
                    startActivity(Intent(this, AlertHistoryActivity::class.java))
                }
            }
            R.id.imgSearchFriends -> {
                startActivity(Intent(this, SearchTrackingListUserActivity::class.java))
            }
            R.id.imgAddFriend -> {
                startActivity(Intent(this, AddTrackActivity::class.java))
            }
            R.id.imgRouter -> {
                // A tracked coordinate of exactly 0.0 counts as no target, the same as the initial
                // state.
                if (lat2 == 0.0 || lng2 == 0.0) {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_main_No_Device_is_being_Tracked),
                        this@MainActivity
                    )
                } else {
                    // Directions URL running from the own position (lat1,lng1) to the tracked user
                    // (lat2,lng2). It opens through a chooser so the user can pick the app.
                    val uri: String =
                        "http://maps.google.com/maps?f=d&hl=en&saddr=" + lat1 + "," + lng1 + "&daddr=" + lat2 + "," + lng2
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(
                        Intent.createChooser(
                            intent,
                            getString(R.string.custom_toast_main_Select_an_application)
                        )
                    )
                    // App-open resume handling is turned off for both activities before leaving
                    // for the maps app. onResume turns it back on for MainActivity when there is
                    // no subscription.
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(MainActivity::class.java)
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(HomeActivity::class.java)
                }
            }

            // Does nothing before the map is ready. Otherwise it restarts the GPS listener and
            // uploads the position already held. It then replaces airloc with a fresh request
            // whose success moves the own marker to the new fix and zooms to level 14. This
            // success path does not upload the new fix.
            R.id.imgMyLocation -> {
                checkOptionClick(R.id.imgMyLocation)
                if (gmap == null) {
                } else {
                    askForLocations()
                    pushlocation()
                    airloc = AirLocation(this, true, true, object : AirLocation.Callbacks {
                        override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                            CustomToast.customToast(
                                getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                                this@MainActivity
                            )
                        }

                        override fun onSuccess(location: Location) {
                            try {
                                // The previous home marker is removed before redrawing at the
                                // new fix.
                                if (homeMarker != null) {
                                    homeMarker!!.remove()
                                }
                                lat1 = location.latitude
                                lng1 = location.longitude
                                ll = LatLng(lat1, lng1)
                                myAddress()
                                drawMyMarker()
                                gmap!!.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        ll!!, 14f
                                    )
                                )
                            } catch (e: Exception) {
                                CustomToast.customToast(
                                    getString(R.string.custom_toast_main_Failed_get_device_position),
                                    this@MainActivity
                                )
                            }
                        }
                    })
                }
            }
            R.id.imgMapInfo -> {
                // Zones come from the local database. An empty list opens CreateZoneActivity. A
                // list with zones, or a null result when no database or DAO is returned, opens
                // ZoneAlertActivity with the map given as the origin.
                val listZone = UserDatabase.getInstance(this.baseContext)?.zoneDAO()?.listZone
                val listZoneData = listZone?.reversed()
                if (listZoneData != null && listZoneData.isEmpty()) {
                    startActivity(Intent(this, CreateZoneActivity::class.java))
                } else {
                    val intent = Intent(this, ZoneAlertActivity::class.java)
                    intent.putExtra("message_key", "zone_alert_from_map")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Reverse-geocodes lat1/lng1 on the calling thread and asks for one result. Fields are set in
     * order and the first null stops the rest through the caught NullPointerException. For
     * example, an address with no postal code still updates the address, city, state and country.
     */
    private fun myAddress() {
        val geocoder: Geocoder = Geocoder(this, Locale.getDefault())
        val addresses: List<Address>? = geocoder.getFromLocation(lat1, lng1, 1)
        try {
            if (addresses != null) {
                if (addresses.isNotEmpty()) {
                    //get the userCurrent address

                    val address: String? = addresses[0].getAddressLine(0)
                    myaddressnow = address!!
                    val city: String? = addresses[0].locality
                    mcity = city!!
                    val state: String? = addresses[0].adminArea
                    mstate = state!!
                    val country: String? = addresses[0].countryName
                    mcountry = country!!
                    val postalCode: String? = addresses[0].postalCode
                    mpostalCode = postalCode!!
                }
            }
        } catch (e: Exception) {
        }
    }
    private var userList: List<InforSaved> = arrayListOf()
    private var mcity = ""
    private var mstate = ""
    private var mcountry = ""
    private var mpostalCode = ""

    /**
     * Geocodes the tracked user's position on the IO dispatcher and stores the first address line
     * in user.address. When that line is not empty, the user's marker is redrawn on the main
     * thread so its title includes the address. Any failure, such as no network, is only printed.
     */
    private fun getAddress(user: InforSaved, lat: Double, lng: Double) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val addresses: List<Address>? =
                    Geocoder(this@MainActivity, Locale.getDefault()).getFromLocation(lat, lng, 1)
                if (addresses != null) {
                    if (addresses.isNotEmpty()) {
                        val address: String = addresses[0].getAddressLine(0)
                        user.address = address
                        Log.e(TAG, "getAddress: $address")
                        if (address.isNotEmpty()) {
                            runOnUiThread {
                                drawMarkerUserFr(user)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the whole map, including the home marker, then redraws the own marker and one marker
     * per user in userList. Google Maps shows only one info window at a time. The final
     * showInfoWindow on the tracked user's marker therefore decides which one stays open.
     */
    fun drawMarkerUser() {
        gmap?.clear()
        drawMyMarker()
        var trackedMarker: Marker? = null
        for (user in userList) {
            var imgId = ""
            // A blank avatar or the literal text "null" falls back to avatar_1.
            imgId = if (user.avatar.isEmpty() || user.avatar == "null") {
                "avatar_1"
            } else {
                user.avatar
            }
            // fails early when the avatar resource is missing
            getAvatarDrawable(this, imgId)!!
            // createAvatarMarker returns a 300x300 pin, scaled down here to 120x120 for the
            // marker.
            val avatarBitmap = createAvatarMarker(imgId)
            val customMarkerIcon =
                getMarkerIconFromDrawable(
                    BitmapDrawable(
                        resources,
                        Bitmap.createScaledBitmap(avatarBitmap, 120, 120, true)
                    )
                )
            // The marker title is "nickname : address". Until getAddress has filled the address,
            // the part after the colon shows whatever user.address held before.
            val userMarker = gmap?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        user.latitudes.toDouble(),
                        user.longitudes.toDouble()
                    )
                ).title(user.getnickname() + " : " + user.address)
                    .icon(customMarkerIcon)
            )
            // A new adapter is set on every loop pass. The map keeps only the last one set.
            val customInfoWindow = CustomInfoWindowAdapter(this)
            gmap!!.setInfoWindowAdapter(customInfoWindow)
            userMarker!!.showInfoWindow()
            // This is exact double equality. It matches when both values were parsed from the same
            // strings, as with the user most recently passed to onCustomEvent.
            if (lat2 == user.latitudes.toDouble() && lng2 == user.longitudes.toDouble()) {
                trackedMarker = userMarker
            }
        }
        trackedMarker?.showInfoWindow()
    }

    @SuppressLint("SetTextI18n", "ServiceCast")
    private fun drawMarkerUserFr(user: InforSaved) {
        gmap?.clear()
        drawMyMarker()
        var imgId = ""
        imgId = if (user.avatar.isEmpty() || user.avatar == "null") {
            "avatar_1"
        } else {
            user.avatar
        }
        // fails early when the avatar resource is missing
        getAvatarDrawable(this, imgId)!!
        val avatarBitmap = createAvatarMarker(imgId)
        val customMarkerIcon =
            getMarkerIconFromDrawable(
                BitmapDrawable(
                    resources,
                    Bitmap.createScaledBitmap(avatarBitmap, 120, 120, true)
                )
            )
        var trackedMarker: Marker? = null
        val userMarker = gmap?.addMarker(
            MarkerOptions().position(
                LatLng(
                    user.latitudes.toDouble(),
                    user.longitudes.toDouble()
                )
            ).title(user.getnickname() + " : " + user.address)
                .icon(customMarkerIcon)
        )
        val customInfoWindow = CustomInfoWindowAdapter(this)
        gmap!!.setInfoWindowAdapter(customInfoWindow)
        userMarker!!.showInfoWindow()
        // True for the user handed over by onCustomEvent or getAddress, since lat2/lng2 were
        // parsed from that same user's coordinates.
        if (lat2 == user.latitudes.toDouble() && lng2 == user.longitudes.toDouble()) {
            trackedMarker = userMarker
        }
        trackedMarker?.showInfoWindow()
    }

    /**
     * Each call adds a new marker. The drawMarker methods clear the map first, and the my-location
     * callback removes the old homeMarker first. The pin is drawn at 88x88 and then scaled to
     * 120x120.
     */
    private fun drawMyMarker() {
        if (ll != null) {
            val customImg = resources.getDrawable(R.drawable.ic_friend_marker)
            val icon = customImg.toBitmap(88, 88)
            val customMarkerIcon =
                getMarkerIconFromDrawable(
                    BitmapDrawable(
                        resources,
                        Bitmap.createScaledBitmap(icon, 120, 120, true)
                    )
                )
            homeMarker = gmap!!.addMarker(
                MarkerOptions().position(ll!!)
                    .title(getString(R.string.custom_toast_main_My_Device) + myaddressnow)
                    .icon(customMarkerIcon)
            )
            val customInfoWindow = CustomInfoWindowAdapter(this)
            gmap!!.setInfoWindowAdapter(customInfoWindow)
            homeMarker!!.showInfoWindow()
        }
    }


    /**
     * Draws the pin drawable at 300x300, then draws the avatar, drawn at 100x100, into the square
     * from (50,50) to (250,250). That doubles the avatar to 200x200 and leaves a 50-pixel border
     * of pin on every side. If either drawable does not resolve, the !! throws.
     */
    private fun createAvatarMarker(ava: String): Bitmap {

        val oriDrawble = getAvatarDrawable(this, ava)!!
        val avatarBitmap = oriDrawble.toBitmap(100, 100)
        val originalDrawable = ContextCompat.getDrawable(this, R.drawable.ic_friend_marker)
        val originalBitmap = originalDrawable!!.toBitmap(300, 300)
        val canvas = Canvas(originalBitmap)
        canvas.drawBitmap(avatarBitmap, Rect(0, 0, 100, 100), Rect(50, 50, 250, 250), null)
        return originalBitmap
    }

    /**
     * Animates to the given point at zoom 14. Before the map is ready it only logs.
     */
    private fun moveToLocation(lat: Double, lng: Double) {
        if (gmap != null) {
            Log.e(TAG, "moveToLocation: $lat")
            Log.e(TAG, "moveToLocation: $lng")
            gmap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 14F))
        } else {
            Log.e(TAG, "moveToLocation: map null", )
        }
    }

    /**
     * The GPS listener is re-created on every resume; askForLocations removes the previous one
     * first. LocationService is started again each time. For non-subscribers, app-open resume is
     * re-enabled, undoing the disable done before leaving for maps or battery settings.
     */
    override fun onResume() {
        super.onResume()
        askForLocations()
        refreshService()
        if (!AdsConfig.isCheckSub) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
        }
    }

    /**
     * With the default EventBus mode this runs on the thread that posts the InforSaved event. The
     * user becomes the route target, the camera centres on it and the marker is drawn at once.
     * getAddress redraws it once the address arrives.
     */
    @Subscribe
    fun onCustomEvent(user: InforSaved) {
        lat2 = user.latitudes.toDouble()
        lng2 = user.longitudes.toDouble()
        moveToLocation(lat2!!, lng2)
        drawMarkerUserFr(user)
        getAddress(user, lat2!!, lng2)
    }

    /**
     * Uploads the held position, which is skipped until a first fix exists. The isRegistered check
     * matters because registration is undone only in onDestroy, so onStart can run again while
     * still registered, and EventBus throws on a second registration.
     */
    override fun onStart() {
        super.onStart()
        pushlocation()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters from EventBus, stops GPS updates and closes the loading dialog so its window
     * does not stay attached to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "onDestroy: true")
        EventBus.getDefault().unregister(this)
        gpsListener?.let { (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(it) }
        progressDialog?.dismiss()
    }

    /**
     * Selects the navigation child whose id equals viewId and deselects all others. An id with no
     * matching child leaves every child deselected.
     */
    private fun checkOptionClick(viewId: Int) {
        val navigation = mBinding.navigation
        navigation.children.forEach {
            it.isSelected = it.id == viewId
        }
    }

    private fun pushlocation() {
        // Uploads only while sharing is on and a fix has arrived, so 0,0 never overwrites the
        // shared position. Coordinates are stored as strings. A Firestore update fails when the
        // document does not exist, and the result is ignored.
        if (Common.checkShare && lat1 != 0.0 && lng1 != 0.0) {
            try {
                val coordinates = HashMap<String, String>()
                coordinates["latitudes"] = lat1.toString()
                coordinates["longitudes"] = lng1.toString()
                Firebase.firestore.collection("users").document(UserUidUtils.getUserUuid())
                    .update(coordinates as Map<String, Any>)
                    .addOnCompleteListener { task ->
                    }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Acts only on API 28 and up, because isLocationEnabled needs it, and only when location and
     * the GPS provider are both on. Otherwise nothing changes and any existing listener stays. The
     * minimum time and distance between updates come from Common. A missing location permission
     * makes requestLocationUpdates throw a SecurityException, which the catch prints.
     */
    private fun askForLocations() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            if (locationManager.isLocationEnabled &&
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            try {
                // One listener at a time: the previous one is removed before a new one is added.
                gpsListener?.let { locationManager.removeUpdates(it) }
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, Common.MIN_TIME_GPS, Common.MIN_DISTANCE_GPS,
                    object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            try {
                                // The position is taken from getLastKnownLocation for GPS rather
                                // than from the delivered location, and a null result leaves the
                                // fields as they are.
                                val locationGPS =
                                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                                locationGPS?.let {
                                    lng1 = it.longitude
                                    lat1 = it.latitude
                                    ll = LatLng(lat1, lng1)
                                    // Redraws every marker from userList, not only the own
                                    // marker.
                                    drawMarkerUser()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                        override fun onProviderEnabled(provider: String) {}
                        override fun onProviderDisabled(provider: String) {}
                    }.also { gpsListener = it }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        }
    }


    /**
     * Asks PowerManager whether battery optimisations are switched off for this app's package.
     */
    private fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.applicationContext.packageName)
    }


    /**
     * Links imgMapType's startActivityForResult with the branch that handles it in
     * onActivityResult.
     */
    private val REQUEST_CODE_OPTIONS = 1011
    private val message = "from_map"

    /**
     * Shown only while the app is still under battery optimisation, in a cancellable dialog with
     * no title. The action opens the system list of battery-optimisation settings, then finishes
     * this activity and turns off app-open resume for it and HomeActivity. The close button only
     * dismisses the dialog.
     */
    private fun checkBattery() {
        if (!isIgnoringBatteryOptimizations(applicationContext)) {
            val dialog = Dialog(this).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(true)
                setContentView(R.layout.dialog_check_battery)
            }
            val txtGotoLogin = dialog.findViewById<TextView>(R.id.txtGotoLogin)
            val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
            txtGotoLogin.setOnSingleClickListener {
                val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                startActivity(intent)
                dialog.dismiss()
                finish()
                AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
                AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)
            }
            imgClose.setOnSingleClickListener {
                dialog.dismiss()
            }
            dialog.show()
            // Makes the window background transparent so that only the layout's own drawing shows
            // around the content.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }


    /**
     * Called on every resume. From API 26 startForegroundService is used, which requires the
     * service to call startForeground soon after it starts. Exceptions, such as restrictions on
     * starting services from the background, are caught and printed.
     */
    private fun refreshService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, LocationService::class.java))
            } else {
                startService(Intent(this, LocationService::class.java))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
