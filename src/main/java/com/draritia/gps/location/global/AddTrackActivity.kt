/*
 * Adds another person's account to a local tracked list, or edits a saved one, and shows the
 * user's own ID as a QR code. A code comes either from the camera scanner (option 0) or from the
 * security code field (option 1). Both are looked up in the Firestore "users" collection and, if
 * found, saved as a UserTracked through the UserDatabase DAO. The detector fills scannedValue,
 * which checkValueScan polls on the main thread. Setup runs in order: onViewReady loads the saved
 * list, initView follows 1000 ms later, and for a new account checkPermission then builds the
 * scanner and the QR.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.draritia.gps.location.global.adapter.CustomSpinnerAdapter
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.database.UserTracked
import com.draritia.gps.location.global.databinding.ActivityAddFriendBinding
import com.draritia.gps.location.global.databinding.DialogAddFriendBinding
import com.draritia.gps.location.global.databinding.DialogOptionSaveBinding
import com.draritia.gps.location.global.ui.guide.GuideTrackingListAndMyCodeActivity
import com.draritia.gps.location.global.util.AdsConfig
import com.draritia.gps.location.global.util.BarcodeEncoder
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.Constants
import com.draritia.gps.location.global.util.Countries
import com.draritia.gps.location.global.util.CustomToast
import com.draritia.gps.location.global.util.SharePrefUtilsAds
import com.draritia.gps.location.global.util.UserUidUtils
import com.draritia.gps.location.global.util.containsSpecialCharacters
import com.draritia.gps.location.global.util.isCheckPermissionCamera
import com.draritia.gps.location.global.util.isCheckPermissionStorage
import com.draritia.gps.location.global.util.logEvent
import com.draritia.gps.location.global.util.setOnSingleClickListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Edit mode is chosen by the "user_info" intent extra. When it holds an InforSaved, the screen
 * shows only the security code tab with the saved values filled in; otherwise it opens on the QR
 * tab in add mode.
 */
class AddTrackActivity : BaseActivity<ActivityAddFriendBinding>() {
    private var flContainer: FrameLayout? = null
    private var x = 0
    var checkShow = true
    /**
     * The edit-mode block only styles the security code tab early; checkIsUpdate fills in the
     * saved values once initView runs.
     */
    override fun onViewReady() {
        if (userInfo != null) {
            mBinding.tvSecurityCode.setBackgroundResource(R.drawable.bg_select_option)
            mBinding.tvSecurityCode.setTextColor(Color.parseColor("#ffffff"))
            mBinding.layoutScanQr.visibility = View.GONE
            mBinding.rlOption.visibility = View.GONE
            mBinding.layoutSecurity.visibility = View.VISIBLE
            mBinding.tvTitle.text = getString(R.string.txt_title_edit_account)
            mBinding.imgDone.visibility = View.VISIBLE
        }
        Common.setFrsAdsNative(mBinding.frAds)
        AdsConfig.pushAdsToViewNativeAll(this, mBinding.frAds, SharePrefUtilsAds.is_load_native_add)
        loadInterSave()

        // Hides the done button in both modes, overriding the edit-mode block above. It reappears
        // only when checkOption selects option 1 inside the delayed initView, which is also where
        // its click handler is set.
        mBinding.imgDone.visibility = View.INVISIBLE

        // initView and resetActivity run 1000 ms later on the main thread. In add mode
        // checkPermission sets isCamera inside initView, so resetActivity can start the camera
        // right after; in edit mode isCamera stays false and the camera is not started.
        Handler(Looper.getMainLooper()).postDelayed({
            initView()
            resetActivity()

        }, 1000)
        // The saved list is read once and never refreshed. The two-entry limit in showDialogAdd
        // and handleFireBase counts it as it was when the screen opened, even after addUser
        // inserts.
        val userDatabase = UserDatabase.getInstance(this)
        val userDAO = userDatabase?.userDAO()
        userlistDB = userDAO?.getAllUser() as MutableList<UserTracked>
        initSpinner()
        // Hides the native ad while the keyboard is open. On close the ad comes back unless the
        // save option dialog is showing, because that dialog keeps it hidden until it is
        // dismissed.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (isOpen) mBinding.frAds.visibility = View.GONE
            else {
                if (!dialogIsShow) mBinding.frAds.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the country list and writes the chosen dial code into tvCountryCode, the prefix that
     * handleFireBase joins to the typed number.
     */
    private fun initSpinner() {
        val spinnerAdapter = CustomSpinnerAdapter(
            applicationContext,
            null, countries
        )
        mBinding.spinner.adapter = spinnerAdapter
        mBinding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    initDataFilter(position)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }


    }
    /**
     * Wraps the dial code in parentheses, so a dialCode of "+44" gives "(+44)". The position
     * indexes countries, the same list the adapter shows.
     */
    private fun initDataFilter(position: Int) {
        mBinding.tvCountryCode.setText("(" + countries[position].dialCode + ")")
    }


    override fun getViewBinding(): ActivityAddFriendBinding {
        return ActivityAddFriendBinding.inflate(layoutInflater)
    }

    /**
     * Null when the extra is missing or is not an InforSaved, which puts the screen in add mode.
     * Because it is lazy, the intent is read on first use, in onViewReady.
     */
    private val userInfo: InforSaved? by lazy { intent.getSerializableExtra("user_info") as? InforSaved }

    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    val set = phoneNumberUtil.supportedRegions
    val arrListCountry = set.toTypedArray()
    val sortedAppsList =
        arrListCountry.sortedWith { first, second ->
            compareValues(
                arrListCountry.toString(),
                arrListCountry.toString()
            )
        }
    var arrCode = IntArray(300)
    var countries = Countries.getCountries()
    private var userlistDB = mutableListOf<UserTracked>()
    /**
     * 0 selects the QR scan tab and 1 the security code tab; checkOption draws the screen from it.
     * It starts at 1, and checkIsUpdate switches it to 0 in add mode.
     */
    var option = 1

    /**
     * Wires the back, done and guide buttons after checkIsUpdate has laid out the screen for the
     * current mode.
     */
    private fun initView() {
        mBinding.apply {
            checkIsUpdate()
            imgBackView.setOnSingleClickListener { finish() }
            imgDone.setOnSingleClickListener {
              // Both recognised keys log the same event, and a missing or other key logs nothing.
              // The save goes ahead either way.
              var  messageKey: String? = intent.getStringExtra("message_key")
                Log.e("TAG", "initView: "+messageKey)
                if (messageKey.equals("click_edit_btn")){
                    baseContext.logEvent(Constants.save_edit_account2)
                }else if (messageKey.equals("click_add_btn")){
                    baseContext.logEvent(Constants.save_edit_account2)
                }

                handleFireBase() }
            tvGuideAddNewAcc.setOnSingleClickListener {
                startActivity(
                    Intent(
                        this@AddTrackActivity,
                        GuideTrackingListAndMyCodeActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Resets both tabs to the unselected grey look, then highlights the tab for the current
     * option. The done button is visible only for option 1, since the QR route saves through the
     * scan dialog instead. Any other option value leaves both tabs unselected and the layouts as
     * they were.
     */
    fun checkOption() {
        mBinding.tvScanQr.setBackgroundResource(R.drawable.bg_unselect_option)
        mBinding.tvScanQr.setTextColor(Color.parseColor("#808080"))
        mBinding.tvSecurityCode.setBackgroundResource(R.drawable.bg_unselect_option)
        mBinding.tvSecurityCode.setTextColor(Color.parseColor("#808080"))

        when (option) {
            0 -> {
                mBinding.tvScanQr.setBackgroundResource(R.drawable.bg_select_option)
                mBinding.tvScanQr.setTextColor(Color.parseColor("#ffffff"))
                mBinding.layoutScanQr.visibility = View.VISIBLE
                mBinding.layoutSecurity.visibility = View.GONE
                mBinding.imgDone.visibility = View.INVISIBLE

            }
            1 -> {
                mBinding.tvSecurityCode.setBackgroundResource(R.drawable.bg_select_option)
                mBinding.tvSecurityCode.setTextColor(Color.parseColor("#ffffff"))
                mBinding.layoutScanQr.visibility = View.GONE
                mBinding.layoutSecurity.visibility = View.VISIBLE
                mBinding.imgDone.visibility = View.VISIBLE

            }
        }
    }

    /**
     * In edit mode the option stays 1, the tab bar and guide link are hidden, and the security
     * code is shown but locked, so only the nickname and phone can change. In add mode the QR tab
     * is selected and checkPermission starts the scanner setup.
     */
    private fun checkIsUpdate() {

        if (userInfo != null) {
            checkOption()
            mBinding.apply {
                tvGuideAddNewAcc.visibility = View.INVISIBLE
                llOption.visibility = View.GONE
                tvTitle.text = getString(R.string.txt_title_edit_account)
                edtNickName.setText(userInfo?.getnickname())
                edtSecurityCode.isEnabled = false
                // getlocatepin is converted to text, so the field holds the same code that
                // handleFireBase later looks up.
                edtSecurityCode.setText(userInfo!!.getlocatepin().toString())

                //Phone
                val phone = userInfo?.getphone()
                // The saved phone has the form "(+1)5551234". It is split after the first ")": the
                // part up to it goes to the country code view and the rest to the number field. A
                // phone without ")" leaves both views untouched.
                try {
                if (phone != null && phone.contains(")")) {
                    val index = phone.indexOf(")")
                    val countryCode = phone.substring(0, index + 1)
                    tvCountryCode.text = countryCode
                    edtPhoneNumber.setText(phone.substring(index + 1, phone.length))
                }}catch (e:Exception){
                    e.printStackTrace()
                }
            }
        } else {
            option = 0
            mBinding.tvGuideAddNewAcc.visibility = View.VISIBLE
            mBinding.llOption.visibility = View.VISIBLE
            checkOption()
            checkPermission()
        }
    }

    /**
     * Permission dialog state. isStorage and isCamera cache the latest check and are refreshed by
     * checkPermission and both result callbacks. The switches are null until showDialogPermission
     * looks them up.
     */
    var dialogPermission: Dialog? = null
    var swStorage: SwitchCompat? = null
    var swCamera: SwitchCompat? = null
    var isStorage = false
    var isCamera = false
    /**
     * initQRCode runs in both branches, so the scanner and the user's QR are set up even without
     * permissions. The dialog is added only when storage or camera is still missing.
     */
    fun checkPermission() {
        isStorage = isCheckPermissionStorage()
        isCamera = isCheckPermissionCamera()

        if (isStorage && isCamera) {
            initQRCode()
        } else {


            initQRCode()
            showDialogPermission()
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. Its close icon dismisses it only
     * once both permissions are granted and shows a toast otherwise. Each row requests its
     * permission only while that permission is missing, and the ad container is hidden while the
     * dialog shows and restored on dismiss.
     */
    fun showDialogPermission() {
        mBinding.frAds.visibility = View.INVISIBLE
        dialogPermission = Dialog(this)
        dialogPermission?.setContentView(R.layout.layout_dialog_permission_storage_camera)
        dialogPermission?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogPermission?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        swStorage =
            dialogPermission?.findViewById(R.id.swPermissionStorage)
        swCamera =
            dialogPermission?.findViewById(R.id.swPermissionCamera)
        val btnPermissionStorage: RelativeLayout? =
            dialogPermission?.findViewById(R.id.btn_allow_permission_storage)
        val btnPermissionCamera: RelativeLayout? =
            dialogPermission?.findViewById(R.id.btn_allow_permission_camera)
        val iv_close: ImageView? =
            dialogPermission?.findViewById(R.id.iv_close_info)

        checkOnOffSw()
        dialogPermission?.setCancelable(false)
        iv_close?.setOnClickListener {
            if (isStorage && isCamera) {
                dialogPermission?.dismiss()
                resetActivity()
            } else {
                Toast.makeText(this, getString(R.string.Permission_not_granted), Toast.LENGTH_SHORT)
                    .show()
            }
        }



        btnPermissionStorage?.setOnClickListener {
            if (!isStorage) requestStoragePermission()

        }

        btnPermissionCamera?.setOnClickListener {
            if (!isCamera) requestCameraPermission()
        }
        dialogPermission?.setOnDismissListener {
            mBinding.frAds.visibility = View.VISIBLE
        }
        if (dialogPermission != null) dialogPermission?.show()
    }

    fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            REQUEST_CODE_PERMISSIONS_CAMERA
        )
    }

    /**
     * From Android 13 (TIRAMISU) image access is requested through READ_MEDIA_IMAGES; older
     * versions ask for both external storage permissions in one request. Both cases share one
     * request code, so the result is handled in one place.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                REQUEST_CODE_PERMISSIONS_STORAGE
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                REQUEST_CODE_PERMISSIONS_STORAGE
            )
        }

    }

    /**
     * Re-checks the permission that was asked for instead of reading grantResults. If it is still
     * denied, the app's system settings page opens with the same request code, so onActivityResult
     * checks again on return. Example: camera granted but storage denied leaves the camera switch
     * on and the storage switch off, and opens settings. Once both are granted the dialog closes
     * and resetActivity starts the camera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS_STORAGE) {
            isStorage = isCheckPermissionStorage()
            if (!isStorage) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", applicationContext.packageName, null)
                intent.data = uri
                startActivityForResult(intent, REQUEST_CODE_PERMISSIONS_STORAGE)
            }
            checkOnOffSw()
        } else if (requestCode == REQUEST_CODE_PERMISSIONS_CAMERA) {
            isCamera = isCheckPermissionCamera()
            if (!isCamera) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", applicationContext.packageName, null)
                intent.data = uri
                startActivityForResult(intent, REQUEST_CODE_PERMISSIONS_CAMERA)
            }
            checkOnOffSw()
        }

        if (isStorage && isCamera) {
            dialogPermission?.dismiss()
            resetActivity()
        }
    }

    /**
     * Runs on return from the settings page opened above. Only the permission tied to the request
     * code is re-read, and the dialog closes and the camera starts once both flags are true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PERMISSIONS_STORAGE) {
            isStorage = isCheckPermissionStorage()
            checkOnOffSw()
            if (isStorage && isCamera) {
                dialogPermission?.dismiss()
                resetActivity()
            }
        } else if (requestCode == REQUEST_CODE_PERMISSIONS_CAMERA) {
            isCamera = isCheckPermissionCamera()
            checkOnOffSw()
            if (isStorage && isCamera) {
                dialogPermission?.dismiss()
                resetActivity()
            }
        }
    }

    /**
     * Makes the dialog switches mirror the cached flags; a switch that is still null is skipped.
     */
    fun checkOnOffSw() {
        swStorage?.isChecked = isStorage
        swCamera?.isChecked = isCamera
    }

    /**
     * data is set to the user's own ID first, because copy, share and the QR bitmap all read it.
     * Then the tab, overlay, copy, share and save listeners are wired, polling starts, the camera
     * scanner is built and the QR is drawn.
     */
    fun initQRCode() {
        data = UserUidUtils.getUserUuid()
        mBinding.let {
            Log.e(TAG, "initQRCode: true", )
            it.tvScanQr.setOnSingleClickListener {
                if (option != 0) {
                    option = 0
                    checkOption()
                }
            }
            it.tvSecurityCode.setOnSingleClickListener {
                if (option != 1) {
                    option = 1
                    checkOption()
                }
            }
            // The my-QR overlay starts hidden; llMyQr shows it and ivCloseMyqr hides it. The empty
            // click listener makes the overlay take taps so they do not reach the views beneath
            // it.
            it.layoutQr.visibility = View.GONE
            it.llMyQr.setOnSingleClickListener { mBinding.layoutQr.visibility = View.VISIBLE }
            it.ivCloseMyqr.setOnSingleClickListener { mBinding.layoutQr.visibility = View.GONE }
            it.layoutQr.setOnClickListener { }
            it.ivCopy.setOnSingleClickListener {
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", data)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, getString(R.string.Copied), Toast.LENGTH_SHORT).show()

            }

            it.llShare.setOnSingleClickListener {

                // bitmapCode is set by createQR, which runs at the end of this method, so the
                // share and save listeners read the latest encoded QR.
                shareBitmap(bitmapCode!!)

            }
            it.llSaveQr.setOnSingleClickListener { saveBitmapToGallery(bitmapCode!!) }
            checkValueScan()
            setUpQRScanner()
            it.tvCode.text = data
            createQR()

        }
    }

    var bitmapCode: Bitmap? = null
    /**
     * Holds the text that the QR encodes and that copy and share send; initQRCode replaces it with
     * the user's ID.
     */
    var data = "1234"
    /**
     * Polls every 1500 ms until the detector fills scannedValue or the screen is destroyed. Once a
     * value is present polling stops, and clearScannedData restarts it. The value is used only on
     * the QR tab while no lookup is loading. Otherwise it stays until it is cleared.
     */
    fun checkValueScan() {
        Log.e(TAG, "checkValueScan: start", )
        if (scannedValue != "") {
            if (option == 0 && mBinding.frLoading.visibility != View.VISIBLE) AddFriend(scannedValue)
        } else if (!isDestroyed) Handler().postDelayed({ checkValueScan() }, 1500)
    }

    /**
     * Checks a scanned value in order: special characters, the user's own ID, then, in add mode
     * only, an account already saved. Each rejection shows a toast and clears the value after 2000
     * ms. A code still in front of the camera is therefore read and rejected again about every 3.5
     * s: the 2000 ms delay plus one 1500 ms poll.
     */
    fun AddFriend(id: String) {
        if (containsSpecialCharacters(id)) {
            Toast.makeText(this, getString(R.string.not_find_friend), Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({ clearScannedData() }, 2000)
            return
        }

        if (UserUidUtils.getUserUuid() == id) {
            CustomToast.customToast(getString(R.string.custom_toast_add_track_add_yourself), this)

            Handler(Looper.getMainLooper()).postDelayed({ clearScannedData() }, 2000)
            return
        }
        if (userInfo == null && isExistAccount(id)) {
            CustomToast.customToast(getString(R.string.custom_toast_add_track_added_before), this)

            Handler(Looper.getMainLooper()).postDelayed({ clearScannedData() }, 2000)

            return
        }
        // The overlay stays up until the lookup ends or showDialogAdd hides it. The Firestore read
        // starts 2000 ms later.
        showLoading()

        Handler().postDelayed({
            val firestoreRef = Firebase.firestore
            val collection = firestoreRef.collection("users")
            // The code is used as the document ID in "users". A missing document or a failed read
            // hides the loading, clears the scanned value at once so polling resumes, and shows
            // the not-found toast.
            collection
                .document(id)
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (!task.result.exists()) {
                            hideLoading()
                            clearScannedData()
                            CustomToast.customToast(
                                getString(R.string.custom_toast_add_track_account_do_not_exist),
                                this
                            )

                        } else {
                            val avatar = task.result.getString("avatar")
                            // The avatar falls back to an empty string. In add mode userInfo is
                            // null, so checked is "No".
                            val checked = userInfo?.getchecked() ?: "No"
                            Log.e("TAG", "handleFireBase: $avatar")
                            showDialogAdd(id, avatar ?: "", checked)

                        }

                    } else {
                        hideLoading()

                        clearScannedData()
                        CustomToast.customToast(
                            getString(R.string.custom_toast_add_track_account_do_not_exist),
                            this
                        )
                    }
                }.addOnFailureListener {
                    hideLoading()
                    clearScannedData()
                    CustomToast.customToast(
                        getString(R.string.custom_toast_add_track_account_do_not_exist),
                        this
                    )
                }
        }, 2000)

    }

    /**
     * The scanned value stays set while this dialog is open, so polling is paused; dismissing it
     * through Cancel or Add clears the value and resumes scanning. The nickname is required, and
     * the phone is left empty because a scan carries none.
     */
    fun showDialogAdd(id: String, avatar: String, checked: String) {
        hideLoading()
        val binding = DialogAddFriendBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.setCancelable(false)
        binding.apply {
            tvCancel.setOnClickListener { dialog.dismiss() }

            tvAdd.setOnClickListener {
                val nickName = edtNickName.text.toString().trim()
                if (nickName.isBlank() || nickName.length == 0) {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_add_track_Nickname_empty),
                        this@AddTrackActivity
                    )

                } else {
                    dialog.dismiss()
                    val user = UserTracked(
                        0,
                        Common.email,
                        "",
                        avatar,
                        id,
                        "",
                        nickName,
                        "",
                        checked
                    )
                    // Below two tracked accounts the user is added directly; beyond that a subscription or an ad is needed
                    if (userlistDB.size < 2 ) {
                        addUser(user)
                        // Sends the local "move2" broadcast after the insert and before the
                        // activity finishes, so any receiver runs with the row already stored.
                        val intent = Intent("move2").apply {}
                        LocalBroadcastManager.getInstance(this@AddTrackActivity)
                            .sendBroadcast(intent)
                        finish()
                        finish()
                    } else {
                        // With two or more saved entries, a subscription saves at once. Without
                        // one, showOptionSave lets the user choose an ad or the premium screen,
                        // and nothing is saved until they choose.
                        if (AdsConfig.isCheckSub) {
                            addUser(user)
                            val intent = Intent("move2").apply {}
                            LocalBroadcastManager.getInstance(this@AddTrackActivity)
                                .sendBroadcast(intent)
                            finish()
                            finish()
                        } else showOptionSave(user)
                    }

                }
            }
        }
        dialog.setOnDismissListener {
            clearScannedData()
        }
        dialog.show()
    }

    /**
     * Acts only when camera permission is granted. Emptying scannedValue and calling
     * checkValueScan restarts polling at once, with the first check 1500 ms later. A failure here
     * shows a camera-not-working snackbar.
     */
    private fun clearScannedData() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                scannedValue = ""
                checkValueScan()
            } catch (e: Exception) {
                e.printStackTrace()
                Snackbar.make(
                    mBinding.root,
                    getString(R.string.Camera_is_not_working),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * The file name is fixed, so each save replaces the previous file in Downloads. The toast is
     * shown once the file is written.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        val directory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(directory, "barcode_gps.png")
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            // The scan broadcast lets the gallery index the file that was just written.
            galleryAddPic(file)
            Toast.makeText(this, getString(R.string.Saved), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fileOutputStream?.close()
        }

    }

    /**
     * Sends a media scanner broadcast with the file's URI so the system picks up the new image.
     */
    private fun galleryAddPic(file: File) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        mediaScanIntent.data = uri
        sendBroadcast(mediaScanIntent)
    }

    /**
     * Inserts the bitmap into the shared image store under the title "MyQR" to get a content URI.
     * It then offers the image through the system share chooser, together with a text that holds
     * the user's ID and the app's store page link built from the package name.
     */
    private fun shareBitmap(bitmap: Bitmap) {
        try {
            val bitmapPath = MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmap,
                "MyQR",
                null
            )
            val link = "https://play.google.com/store/apps/details?id=$packageName"

            val msg = "ID: $data" + "\nDownload App: " + link
            val bitmapUri: Uri = Uri.parse(bitmapPath)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/png"
            intent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
            intent.putExtra(Intent.EXTRA_TEXT, msg)
            startActivity(Intent.createChooser(intent, "Share"))
        } catch (e: IOException) {
            e.printStackTrace()
        }


    }

    /**
     * Built in setUpQRScanner, started when the preview surface is created or by resetActivity,
     * and stopped when the surface is destroyed.
     */
    var mCameraSource: CameraSource? = null
    /**
     * Empty means no code is pending. The detector callback sets it only while it is empty, and
     * only clearScannedData empties it again.
     */
    var scannedValue = ""
    var TAG = "AddTrackActivity"

    /**
     * Accepts every barcode format, so any code's displayValue reaches AddFriend, which does the
     * filtering. If camera permission is missing when the surface appears, the camera is not
     * started; resetActivity starts it after the permission is granted.
     */
    private fun setUpQRScanner() {
        Log.e(TAG, "mCameraSource: setUpQRScanner", )
        val barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
        mCameraSource = CameraSource.Builder(this, barcodeDetector)
            .setAutoFocusEnabled(true)
            .build()
        mBinding.mSvCameraView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    if (ActivityCompat.checkSelfPermission(
                            this@AddTrackActivity, Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                    mCameraSource?.start(mBinding.mSvCameraView.holder)
                    Log.e(TAG, "mCameraSource: start", )

                } catch (e: IOException) {
                    Log.e(TAG, "mCameraSource: ${e.message}", )

                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int,
            ) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mCameraSource?.stop()
            }
        })

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode?> {
            override fun release() {}

            // Keeps the first barcode of a frame, and only while scannedValue is empty, so later
            // frames cannot overwrite a pending value before checkValueScan handles it.
            override fun receiveDetections(detections: Detector.Detections<Barcode?>) {
                val barcodes = detections.detectedItems
                if (barcodes?.size() != 0) {
                    try {
                        if (scannedValue == "") {
                            scannedValue = barcodes?.valueAt(0)!!.displayValue
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "addOnFailureListener: ${e}")
                    }
                }


            }

        })
    }

    /**
     * Distinct codes let both permission callbacks tell the storage and camera results apart.
     */
    val REQUEST_CODE_PERMISSIONS_STORAGE = 103
    val REQUEST_CODE_PERMISSIONS_CAMERA = 104
    /**
     * Encodes data as an 800 by 800 QR bitmap. On a WriterException, bitmapCode and the image keep
     * their previous values.
     */
    fun createQR() {

        try {
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.encodeBarcode(data, BarcodeFormat.QR_CODE, 800, 800)
            bitmapCode = bitmap
            mBinding.qrCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * frLoading also gates checkValueScan: a scanned value is not acted on while the overlay is
     * visible.
     */
    override fun showLoading() {
        super.showLoading()
        mBinding.frLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        mBinding.frLoading.visibility = View.GONE
    }

    /**
     * Validates the typed fields in order: the nickname, a non-empty security code, then a code
     * made only of ASCII letters and digits. Regex.matches needs the whole string to match, so
     * "AB12" passes and "ab-12" is rejected. It then refuses the user's own ID and, in add mode, a
     * code already saved, before looking the code up in Firestore.
     */
    private fun handleFireBase() {


        val nickName = mBinding.edtNickName.text.toString().trim()
        // The country code text is joined to the trimmed number, so "(+44)" and "7700900" give
        // "(+44)7700900", the form that checkIsUpdate splits back at the first ")".
        val phone =
            mBinding.tvCountryCode.text.toString() + mBinding.edtPhoneNumber.text.toString().trim()
        val SecurityCode = mBinding.edtSecurityCode.text.toString().trim()



        if (nickName.isBlank() || nickName.length == 0) {
            CustomToast.customToast(
                getString(R.string.custom_toast_add_track_Nickname_empty),
                this@AddTrackActivity
            )
        } else if (SecurityCode.isBlank() || SecurityCode.length == 0) {
            CustomToast.customToast(
                getString(R.string.custom_toast_add_track_Security_code),
                this@AddTrackActivity
            )

        } else {
            val regex = Regex("[A-Za-z0-9]+")
            if (!regex.matches(SecurityCode)) {
                CustomToast.customToast(
                    getString(R.string.custom_toast_add_track_Security_code_wrong),
                    this@AddTrackActivity
                )
            } else {
                if (UserUidUtils.getUserUuid() == SecurityCode) {
                    CustomToast.customToast(
                        getString(R.string.custom_toast_add_track_add_yourself),
                        this@AddTrackActivity
                    )

                } else {
                    // The already-saved check is skipped in edit mode, so the lookup and insert go
                    // ahead for a code that is already stored.
                    if (userInfo == null && isExistAccount(SecurityCode)) {
                        CustomToast.customToast(
                            getString(R.string.custom_toast_add_track_added_before),
                            this@AddTrackActivity
                        )

                    } else {
                        showLoading()
                        val firestoreRef = Firebase.firestore
                        val collection = firestoreRef.collection("users")
                        collection
                            .document(SecurityCode)
                            .get()
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    if (!task.result.exists()) {
                                        hideLoading()
                                        CustomToast.customToast(
                                            getString(R.string.custom_toast_add_track_account_do_not_exist),
                                            this@AddTrackActivity
                                        )

                                    } else {
                                        // The new entry gets the avatar from Firestore, the typed
                                        // phone and nickname, and checked from the edited entry,
                                        // or "No" in add mode.
                                        hideLoading()
                                        val avatar = task.result.getString("avatar")
                                        val checked = userInfo?.getchecked() ?: "No"
                                        Log.e("TAG", "handleFireBase: $avatar")
                                        val user = UserTracked(
                                            0,
                                            Common.email,
                                            "",
                                            avatar,
                                            SecurityCode,
                                            phone,
                                            nickName,
                                            "",
                                            checked
                                        )
                                        // Uses the same limit as showDialogAdd. With 0 or 1 saved
                                        // entries the user is stored at once; with 2 or more the
                                        // save needs a subscription or the option dialog.
                                        if (userlistDB.size < 2 ) {
                                            addUser(user)
                                            val intent = Intent("move2").apply {}
                                            LocalBroadcastManager.getInstance(this@AddTrackActivity)
                                                .sendBroadcast(intent)
                                            finish()
                                        } else {
                                            if (AdsConfig.isCheckSub) {
                                                addUser(user)
                                                finish()
                                                val intent = Intent("move2").apply {}
                                                LocalBroadcastManager.getInstance(this@AddTrackActivity)
                                                    .sendBroadcast(intent)
                                            } else showOptionSave(user)
                                        }

                                    }

                                } else {
                                    // A failed read gets the same not-found toast as a missing
                                    // document.
                                    hideLoading()

                                    CustomToast.customToast(
                                        getString(R.string.custom_toast_add_track_account_do_not_exist),
                                        this@AddTrackActivity
                                    )
                                }
                            }
                    }
                }


            }
        }
    }

    /**
     * Inserts through the DAO directly from the caller. Nothing is stored if the database instance
     * is null, and userlistDB is not updated.
     */
    fun addUser(user: UserTracked) {
        val userDatabase = UserDatabase.getInstance(baseContext)
        val userDAO = userDatabase?.userDAO()
        userDAO?.insert(user)
    }

    /**
     * Looks the code up in the local database; a null database or DAO counts as not found.
     */
    private fun isExistAccount(SecurityCode: String): Boolean {
        var user: UserTracked? = null
        val userDatabase = UserDatabase.getInstance(baseContext)
        val userDAO = userDatabase?.userDAO()
        user = userDAO?.getUser(SecurityCode)
        return user != null
    }

    /**
     * Runs after the user has already been saved. If the interstitial pacing check passes, the
     * cached inter_save ad is shown, and the close time is stored for the next check. onNextAction
     * then clears the cached ad and finishes; otherwise the screen finishes at once.
     */
    private fun showAds() {
        if (SharePrefUtilsAds.checkShowInterSave(this)) {
            Admob.getInstance()
                .showInterAds(this, AdsConfig.inter_save, object : AdCallback() {
                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        SharePrefUtilsAds.timeLastInterSave = System.currentTimeMillis()
                    }

                    override fun onNextAction() {
                        super.onNextAction()
                        AdsConfig.inter_save = null
                        finish()
                    }
                })
        } else {
            finish()
        }
    }

    /**
     * True while the save option dialog is open. The keyboard listener reads it so that it does
     * not bring the ad back under the dialog.
     */
    var dialogIsShow = false
    fun showOptionSave(user: UserTracked) {
        dialogIsShow = true
        mBinding.frAds.visibility = View.INVISIBLE
        val binding = DialogOptionSaveBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        // The ad button appears only when the inter-save ad flag is on; the subscription and close
        // buttons are always present.
        if (SharePrefUtilsAds.isShowAds(
                this@AddTrackActivity,
                SharePrefUtilsAds.is_load_inter_save,
                true
            )
        ) binding.btnAds.visibility = View.VISIBLE
        else binding.btnAds.visibility = View.GONE
        binding.apply {
            // The ad route saves the user and broadcasts before showing the ad. The subscription
            // route only opens PremiumActivity and saves nothing, and close just dismisses.
            btnAds.setOnClickListener {
                dialog.dismiss()
                addUser(user)
                val intent = Intent("move2").apply {}
                LocalBroadcastManager.getInstance(this@AddTrackActivity)
                    .sendBroadcast(intent)
                showAds()

            }
            btnSub.setOnClickListener {
                dialog.dismiss()
                startActivity(
                    Intent(
                        this@AddTrackActivity,
                        PremiumActivity::class.java
                    )
                )
            }
            ivClose.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setOnDismissListener {
            dialogIsShow = false
            mBinding.frAds.visibility = View.VISIBLE
        }
        dialog.show()
    }

    /**
     * Preloads the save interstitial into the shared AdsConfig.inter_save. It skips subscribers,
     * an ad already cached, missing ad consent and a disabled flag, so at most one ad is held at a
     * time.
     */
    private fun loadInterSave() {
        if (AdsConfig.isCheckSub) return
        if (AdsConfig.inter_save != null) return
        if (!ConsentHelper.getInstance(this).canRequestAds()) return
        if (SharePrefUtilsAds.isShowAds(
                this@AddTrackActivity,
                SharePrefUtilsAds.is_load_inter_save,
                true
            )
        ) {
            Admob.getInstance().loadInterAds(
                this@AddTrackActivity,
                getString(R.string.inter_save),
                object : AdCallback() {
                    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        AdsConfig.inter_save = interstitialAd
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Starts the camera preview when the cached camera flag is set. It is called after the delayed
     * setup and whenever both permissions become granted.
     */
    fun resetActivity() {
        if (isCamera) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            mCameraSource?.start(mBinding.mSvCameraView.holder)
        }
    }
}
