/*
 * Lets the user create or edit one alert zone: a point chosen on a Google map, a name, a safe or
 * danger type and enter/leave flags, stored through the zone DAO. The point comes from a map tap,
 * a geocoded name search or the device location, and each of these goes through moveToLocation,
 * which writes currentLocation. Only currentLocation is saved; the lat and lng fields just seed
 * the camera and hold location fixes. Update mode, set by an intent extra, preloads the passed
 * zone and also allows deletion, while a new zone is centred on the device position.
 */
package com.draritia.gps.location.global

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.draritia.gps.location.global.database.AlertZoneEntity
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.databinding.ActivityCreateZoneAlertBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.hideKeyboard
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.draritia.gps.location.global.util.showDeleteDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.nlbn.ads.util.ConsentHelper
import mumayank.com.airlocationlibrary.AirLocation
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.util.Locale

class CreateZoneActivity : BaseActivity<ActivityCreateZoneAlertBinding>(), OnMapReadyCallback {

    /**
     * True when the screen edits the zone passed in the intent, false when it creates a new one.
     */
    private var isUpdate: Boolean = false
    var alertZone: AlertZoneEntity? = null
    /**
     * Position used to centre the camera when the map becomes ready; it comes from the edited zone
     * or from a location fix, not from taps or searches.
     */
    private var lat = 0.0
    private var lng = 0.0
    private var googleMap: GoogleMap? = null
    private var airloc: AirLocation? = null
    private var alertZoneList: List<AlertZoneEntity> = listOf()
    /**
     * The point that is actually saved; (0.0, 0.0) means no point has been chosen yet, which
     * onResume checks before fetching the device location.
     */
    private var currentLocation = LatLng(0.0, 0.0)
    var mainHandler: Handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewReady() {
        // Permission is requested first; onLocationPermissionGranted then calls initMap again, so
        // onMapReady can run more than once.
        requestLocationPermission()

        getData()
        initView()
        initMap()
        SystemUtil.setLocale(this)
        // Hiding the keyboard after one second covers focus that the edit fields may take once the
        // layout has settled.
        Handler(Looper.getMainLooper()).postDelayed({
            hideKeyboard(this)
        }, 1000)
        // The banner loads only when ad consent allows it, the user is not subscribed and the
        // network is up; otherwise the container is emptied so no stale ad remains. A stored
        // switch picks the collapsible banner over the standard one, defaulting to collapsible.
        if (ConsentHelper.getInstance(this)
                .canRequestAds() && !AdsConfig.isCheckSub()
        ) {
            if (isNetworkAvailable()) {
                if (SharePrefUtilsAds.isShowAds(
                        this,
                        SharePrefUtilsAds.switch_bannerCollapse_bannerDefault,
                        true
                    )
                ) {
                    AdsConfig.loadBannerCollapse(this, this@CreateZoneActivity, mBinding.bannerAll)
                } else {
                    AdsConfig.loadBannerAll(this, this@CreateZoneActivity, mBinding.bannerAll)
                }

            } else {
                mBinding.bannerAll.removeAllViews()
            }
        } else {
            mBinding.bannerAll.removeAllViews()
        }
        // The banner row is hidden while the keyboard is open and comes back 100 ms after it
        // closes, which lets the layout resize before the row reappears.
        KeyboardVisibilityEvent.setEventListener(
            this,
        ) { isOpen: Boolean ->
            if (isOpen) {
                // Keyboard is open
                mBinding.rlBanner.visibility = View.GONE

            } else {
                // Keyboard is closed
                mainHandler.postDelayed({
                    mBinding.rlBanner.visibility = View.VISIBLE
                }, 100)
            }
        }
    }

    override fun onLocationPermissionGranted() {
        initMap()
    }

    private fun getData() {
        isUpdate = intent.getBooleanExtra("is_update", false)
        // A missing or mistyped extra gives null, which initView treats as no zone to preload.
        alertZone = intent.getSerializableExtra("zone_data") as? AlertZoneEntity

    }

    override fun onResume() {
        super.onResume()
        // In update mode the stored position is kept, and a new zone keeps the point it already
        // has (tapped, searched or the first fix), so the device location must not overwrite it.
        if (!isUpdate && currentLocation.latitude == 0.0 && currentLocation.longitude == 0.0) {
            getMyLocatiton()
        }
        getAlertZoneDB()
    }

    private fun getAlertZoneDB() {
        // Falls back to an empty list when the database or DAO is not available.
        alertZoneList = UserDatabase.getInstance(baseContext)?.zoneDAO()?.getListZone() ?: listOf()
    }

    override fun getViewBinding(): ActivityCreateZoneAlertBinding =
        ActivityCreateZoneAlertBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        super.onBackPressed()

    }

    private fun initView() {
        // Copied to a local value so the null check also smart-casts inside the if block.
        val zone = alertZone
        mBinding.tvDelete.visibility = if (isUpdate) View.VISIBLE else View.GONE
        // Safe is the default type, and it is overridden below only when an existing zone is
        // loaded.
        mBinding.ctSafe.isSelected = true
        mBinding.radioSafe.isChecked = true
        if (zone != null && isUpdate) {
            mBinding.tvTitle.text = "Update Zone"
            // Status 1 stands for a safe zone and any other value for a danger zone, the same
            // mapping saveDataToDB writes back.
            mBinding.imgZone.setImageResource(if (zone.status == 1) R.drawable.img_safe_zone else R.drawable.img_danger_zone)
            mBinding.edtZoneName.setText(zone.zoneName)
            checkZoneType(zone.status == 1)
            mBinding.cbEnter.isChecked = zone.onEnter
            mBinding.cbLeave.isChecked = zone.onLeave
            // A missing coordinate falls back to 0.0, and onMapReady later moves the camera, and
            // with it currentLocation, to these values.
            lat = zone.latitude ?: 0.0
            lng = zone.longitude ?: 0.0
        }
        mBinding.imgBackView.setOnSingleClickListener { onBackPressed() }
        mBinding.imgDone.setOnSingleClickListener {
            // Both save and delete need the network, since saving reverse-geocodes the address.
            if (!isNetworkAvailable()) {
                CustomToast.customToast(getString(R.string.custom_toast_create_zone_No_internet),this)
                return@setOnSingleClickListener
            }
            if (!isValidateData()) {
                CustomToast.customToast(getString(R.string.custom_toast_create_zone_inter_Zone_name),this)
                return@setOnSingleClickListener
            }
            saveDataToDB()
        }
        mBinding.imgSearch.setOnSingleClickListener {
            hideKeyboard(this)
            searchLocationByName(mBinding.edtSearch.text.toString())

        }
        mBinding.ctSafe.setOnSingleClickListener { checkZoneType(true) }
        mBinding.ctDanger.setOnSingleClickListener { checkZoneType(false) }
        mBinding.radioSafe.setOnSingleClickListener { checkZoneType(true) }
        mBinding.radioDanger.setOnSingleClickListener { checkZoneType(false) }
        mBinding.tvDelete.setOnSingleClickListener {
            this.showDeleteDialog({
                if (!isNetworkAvailable()) {
                    CustomToast.customToast(getString(R.string.custom_toast_create_zone_No_internet),this)
                    return@showDeleteDialog
                }
                // Deletion needs the zone passed in the intent; with none, the dialog action does
                // nothing.
                val zone = alertZone ?: return@showDeleteDialog
                UserDatabase.getInstance(baseContext)?.zoneDAO()?.delete(zone)
                CustomToast.customToast(getString(R.string.custom_toast_create_zone_Delete_success),this)
                onBackPressed()
            })
        }
    }

    private fun dpToPx(valueInDp: Float): Float {
        val displayMetrics = this.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics)
    }

    private fun saveDataToDB() {
        // The name is trimmed here but not in isValidateData, so a name made only of spaces passes
        // that check and is rejected here with a different message.
        val zoneName = mBinding.edtZoneName.text.toString().trim()
        if (zoneName.isNotBlank()) {
            // Reverse-geocodes currentLocation synchronously on the calling thread, giving an
            // empty string when nothing is found.
            val address = getAddress()
            val lat = currentLocation.latitude
            val lng = currentLocation.longitude
            val onEnter = mBinding.cbEnter.isChecked
            val onLeave = mBinding.cbLeave.isChecked
            // Type is read from the selected state of the safe card, which checkZoneType keeps in
            // step with the radio buttons.
            val zoneType = if (mBinding.ctSafe.isSelected) 1 else 0
            val radius = Common.ZONE_RADIUS
            if (isUpdate) {
                // Reuses the id of the zone being edited so the update targets the same row; every
                // zone gets the same fixed radius.
                val alertZone = AlertZoneEntity(
                    alertZone!!.id,
                    zoneName,
                    lat,
                    lng,
                    address,
                    onEnter,
                    onLeave,
                    zoneType,
                    radius
                )
                UserDatabase.getInstance(baseContext)?.zoneDAO()?.update(alertZone)
            } else {
                val alertZone =
                    AlertZoneEntity(0, zoneName, lat, lng, address, onEnter, onLeave, zoneType, radius)
                UserDatabase.getInstance(baseContext)?.zoneDAO()?.insert(alertZone)
            }
            finish()
        } else {
            CustomToast.customToast(getString(R.string.custom_toast_create_zone_Zone_name_invalid),this)
        }
    }


    private fun isValidateData(): Boolean {
        return mBinding.edtZoneName.text.toString().isNotEmpty()
    }

    /**
     * Keeps the two cards, the two radio buttons and the preview image in one consistent state, so
     * any of the four controls can switch the type.
     */
    private fun checkZoneType(isSafeZone: Boolean) {
        mBinding.ctSafe.isSelected = isSafeZone
        mBinding.ctDanger.isSelected = !isSafeZone
        mBinding.radioSafe.isChecked = isSafeZone
        mBinding.radioDanger.isChecked = !isSafeZone
        if (isSafeZone) {
            mBinding.imgZone.setImageResource(R.drawable.img_safe_zone)
        } else {
            mBinding.imgZone.setImageResource(R.drawable.img_danger_zone)
        }
    }

    private fun initMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment
        // The map is delivered to onMapReady once it is ready.
        mapFragment.getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    private fun getMyLocatiton() {
        if (!isLocationPermissionGranted()) return
        val mLocationManager =
            (getSystemService(AppCompatActivity.LOCATION_SERVICE) as LocationManager?)!!
        // Only runs on API 28 and above because isLocationEnabled needs that level; on older
        // devices no position is taken from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (mLocationManager.isLocationEnabled) {
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Uses the cached GPS fix only, so nothing moves when the GPS provider has no
                    // recent fix.
                    val lastLocation = mLocationManager.getLastKnownLocation(
                        LocationManager.GPS_PROVIDER
                    )
                    if (lastLocation != null) {
                        lng = lastLocation.longitude
                        lat = lastLocation.latitude
                        moveToLocation(lat, lng)
                    }
                }
            }
        }
    }

    override fun onMapReady(gMap: GoogleMap) {
        this.googleMap = gMap
        googleMap?.uiSettings?.isZoomControlsEnabled = true
        // Only a new zone follows the device position; an edited zone stays where it was saved.
        if (!isUpdate) {
            syncMyLocation()
        }
        googleMap?.setOnMapClickListener {
            moveToLocation(it.latitude, it.longitude)
        }
        // Centres on the preloaded or last fixed position; for a new zone with no fix yet this is
        // (0.0, 0.0), which also sets currentLocation to that point.
        moveToLocation(lat, lng)
    }

    private fun moveToLocation(lat: Double, lng: Double) {
        // Every way of choosing a point ends here, so currentLocation always matches the point the
        // camera was last sent to.
        currentLocation = LatLng(lat, lng)
        // Zoom level 17 gives a close street-level view of the point.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng), 17.0f
            )
        )
    }


    private fun syncMyLocation() {
        // The boolean arguments and result handling belong to AirLocation; a fix recentres the
        // map, and a failure only shows a message and keeps the current point.
        airloc = AirLocation(this, true, true, object : AirLocation.Callbacks {
            override fun onSuccess(location: Location) {
                try {
                    lat = location.latitude
                    lng = location.longitude
                    moveToLocation(lat, lng)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                CustomToast.customToast(getString(R.string.custom_toast_create_zone_Failed_get_current_position),this@CreateZoneActivity)
            }
        })
    }

    private fun searchLocationByName(name: String) {
        if (!isNetworkAvailable()) {
            CustomToast.customToast(getString(R.string.custom_toast_create_zone_No_internet),this)
            return
        }
        // Empty input is ignored without a message, but it is checked only after the network
        // check.
        if (name.isEmpty()) return
        val geoCoder = Geocoder(this, Locale.getDefault())
        try {
            // Up to five matches are requested, but only the first is used; no match leaves the
            // point unchanged.
            val addressList = geoCoder.getFromLocationName(
                name, 5
            )
            if (!addressList.isNullOrEmpty()) {
                moveToLocation(addressList[0].latitude, addressList[0].longitude)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the first address line for currentLocation, or an empty string when the geocoder has
     * no result or throws.
     */
    private fun getAddress(): String {
        var address = ""
        try {
            val geoCoder = Geocoder(this, Locale.getDefault())
            val addressList = geoCoder.getFromLocation(
                currentLocation.latitude,
                currentLocation.longitude,
                5
            )
            if (!addressList.isNullOrEmpty()) {
                address = addressList[0].getAddressLine(0)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return address
    }
}
