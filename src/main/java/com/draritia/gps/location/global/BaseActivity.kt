/*
 * Base screen for view-binding activities that handles layout, connectivity, immersive mode,
 * location permissions and app-open ads. onCreate hides the navigation bar, applies the locale and
 * inflates the binding from getViewBinding. It then calls onViewReady and re-shows the shared
 * no-internet dialog when offline. onResume registers a local "loadInternet" receiver that re-runs
 * onViewReady, plus a NetworkReceiver for connectivity changes; onStop releases that receiver,
 * except for "Splash" screens, which release it in onDestroy. State shared across screens lives in
 * Common, and behaviour is chosen by substrings of the subclass's simple name.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.draritia.gps.location.global.language.SystemUtil
import com.draritia.gps.location.global.network.NetworkReceiver
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.CustomToast
import com.nlbn.ads.util.AppOpenManager

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Starts false and becomes true on the first onStop; nothing here resets it, so subclasses can
     * tell whether the screen has been stopped at least once.
     */
    protected var checkLoadAllNativeInside = false

    var currentApiVersion = 0
    /**
     * Kept from onCreate so subclass code that runs later, such as onViewReady, can still read the
     * restored state.
     */
    var savedInstanceState: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        hideSystemNavigation(window)

        SystemUtil.setLocale(this)

        // Must run before setContentView and onViewReady, because mBinding is lateinit and reading
        // it earlier throws UninitializedPropertyAccessException.
        mBinding = getViewBinding()
        setContentView(mBinding.getRoot())
        onViewReady()

        // Only reacts when the shared dialog already exists. If it is already showing, it is
        // dismissed and shown again from this activity. Either way isShowNoInternet ends up true.
        if (!haveNetworkConnection(this)) {
            Log.e("TAG", "onCreateLang: ")
            if (Common.dialogInternet != null) {
                Log.e("TAG", "onCreateLang1: ")
                if (!Common.dialogInternet!!
                        .isShowing()
                ) {
                    Log.e("TAG", "onCreateLang2: ")
                    Common.dialogInternet?.show()
                    Common.isShowNoInternet = true
                } else {
                    Log.e("TAG", "onCreateLang3: ")
                    Common.dialogInternet?.dismiss()
                    Common.dialogInternet?.show()
                    Common.isShowNoInternet = true
                }
            }
        }
    }

    /**
     * Called once from onCreate after the content view is set, and again for every "loadInternet"
     * local broadcast, so implementations must tolerate repeated calls.
     */
    abstract fun onViewReady()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    var mNetworkReceiver: NetworkReceiver? = null
    /**
     * The activity is handed to the receiver before it is registered for CONNECTIVITY_ACTION;
     * onResume calls this only right after creating a fresh receiver.
     */
    open fun registerNetworkBroadcastForNougat() {
        if (mNetworkReceiver != null) {
            mNetworkReceiver!!.setActivity(this)
        }
        registerReceiver(
            mNetworkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * Registered in onResume and unregistered in onDestroy; each broadcast it receives re-runs
     * onViewReady on this screen.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("TAG", "onReceive: " + javaClass.simpleName)
            onViewReady()
        }
    }

    override fun onStop() {
        super.onStop()
        Log.e("TAG", "onStop123: ")
        // Non-splash screens drop their receiver here, so the next onResume sees null, builds a
        // new one and registers it again.
        if (!javaClass.getSimpleName().contains("Splash")) {
            if (mNetworkReceiver != null) {
                unregisterReceiver(mNetworkReceiver)
                mNetworkReceiver = null
            }
            if (Common.dialogInternet != null) {
                if (Common.dialogInternet!!
                        .isShowing()
                ) {
                    // The flag is cleared together with the dismissal so Common never reports a
                    // dialog that is no longer visible.
                    Common.isShowNoInternet = false
                    Common.dialogInternet?.dismiss()
                }
            }
        }
        checkLoadAllNativeInside = true
    }


    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        if (this.javaClass.simpleName.contains("Splash")) {
            Log.e("TAG", "onDestroy123: ")
            if (mNetworkReceiver != null) {
                unregisterReceiver(mNetworkReceiver)
                mNetworkReceiver = null
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideSystemNavigation(window)
    }

    /**
     * Decides by transport type alone. On Q and later it returns true only for a cellular, Wi-Fi
     * or Ethernet active network, so a Bluetooth-only link gives false. Older versions use
     * activeNetworkInfo.isConnected, and a null context or no active network gives false.
     */
    fun haveNetworkConnection(context: Context?): Boolean {
        if (null == context) {
            return false
        }
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        } else {
            val activeNetwork = cm.activeNetworkInfo
            if (null != activeNetwork) {
                return activeNetwork.isConnected
            }
        }
        return false
    }

    // Blocks touch input on the window while loading
    open fun showLoading() {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Counterpart of showLoading: clearing FLAG_NOT_TOUCHABLE lets touches reach the window again.
     */
    open fun hideLoading() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * The service keeps running when Common.isAppRunBackground is true; only otherwise is it
     * stopped.
     */
    open fun stopLocationService() {
        if (!Common.isAppRunBackground) {
            val intent = Intent(this, LocationService::class.java)
            stopService(intent)
        }
    }

    /**
     * Unlike haveNetworkConnection, this has no version branch and also counts a Bluetooth
     * transport as available.
     */
    open fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.getActiveNetwork() ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network)
        return activeNetwork != null && (activeNetwork.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || activeNetwork.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
    }

    protected lateinit var mBinding: T
    /**
     * The protected property already produces a JVM getter named getMBinding, so this public
     * accessor needs a different JVM name to avoid a signature clash.
     */
    @JvmName("getMBindingCompat") fun getMBinding(): T = mBinding
    abstract fun getViewBinding(): T
    /**
     * With fine location granted, only FOREGROUND_SERVICE is requested, and only if missing.
     * Otherwise fine, coarse and foreground service are requested together. The ad frame is hidden
     * for the dialog and shown again in onRequestPermissionsResult.
     */
    open fun requestLocationPermission() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.FOREGROUND_SERVICE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                RequestPermissionActivity.frameAds?.setVisibility(View.GONE)
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.FOREGROUND_SERVICE),
                    REQUEST_CODE_PERMISSIONS
                )
            }
        } else {
            RequestPermissionActivity.frameAds?.setVisibility(View.GONE)
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.FOREGROUND_SERVICE
                ),
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    /**
     * Both permissions are required, so fine-only or coarse-only access returns false.
     */
    open fun isLocationPermissionGranted(): Boolean {
            val hasFineLocationPermission = ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            return hasFineLocationPermission && hasCoarseLocationPermission
    }

    /**
     * Empty hook run from onRequestPermissionsResult when fine location is granted.
     */
    open fun onLocationPermissionGranted() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Restores the ad frame hidden in requestLocationPermission, whatever the user chose.
            RequestPermissionActivity.frameAds?.setVisibility(View.VISIBLE)
            // PERMISSION_DENIED is -1, so a negative result means denial. For results [0, 0, -1]
            // on fine, coarse and foreground service, the hook runs once at index 0. A
            // fine-location denial shows the toast and returns, skipping any later entries.
            for (i in permissions.indices) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION, ignoreCase = true)) {
                    if (grantResults[i] < 0) {
                        CustomToast.customToast(
                            getString(R.string.custom_toast_near_by_denied_Access),
                            applicationContext
                        )
                        return
                    } else {
                        onLocationPermissionGranted()
                    }
                } else if (permissions[i].equals(Manifest.permission.FOREGROUND_SERVICE, ignoreCase = true)) {
                    if (grantResults[i] < 0) {

                    } else {
                    }
                }
            }
        }
    }

    /**
     * Called from onCreate, onResume and onWindowFocusChanged because the system can bring the
     * bars back. On R and later the navigation bar is hidden and reappears briefly on swipe, while
     * content still fits inside the system windows. Older versions use the immersive-sticky legacy
     * flags.
     */
    private fun hideSystemNavigation(window: Window?) {
        if (null == window) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = ViewCompat.getWindowInsetsController(window.getDecorView())
            if (insetsController != null) {
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            window.getDecorView().setSystemUiVisibility(
                (0
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        ) or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemNavigation(window)
        // Unregistering first keeps repeated resumes from stacking registrations;
        // LocalBroadcastManager ignores a receiver that is not registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter("loadInternet"))

        // A receiver is created only when none exists, which after onStop holds for every
        // non-splash screen.
        if (mNetworkReceiver == null) {
            mNetworkReceiver = NetworkReceiver()
            registerNetworkBroadcastForNougat()
        }
        Log.e("TAG", "onResumeBase: ")
        // App-open ads on resume are enabled for all screens except these
        if (!this.javaClass.simpleName.contains("Splash")) {
            if (!this.javaClass.simpleName.contains("RequestPermission")) {
                if (!this.javaClass.simpleName.contains("Premium")) {
                    if (!this.javaClass.simpleName.contains("RequestPermission")) {
                        if (!this.javaClass.simpleName.contains("Premium")) {
                            if (!this.javaClass.simpleName.contains("AddTrack")) {
                                AppOpenManager.getInstance()
                                    .enableAppResumeWithActivity(this.javaClass)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by requestLocationPermission and onRequestPermissionsResult so the result handler
         * recognises its own requests.
         */
        const val REQUEST_CODE_PERMISSIONS = 101
    }
}
