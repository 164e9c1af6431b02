/*
 * Robolectric tests that drive the friend features through real views. They cover adding a friend
 * by typed or scanned code on AddTrackActivity, showing and sharing one's own code, the
 * tracked-friends list with its switches and deletes, and search from the map screen. Local
 * friends live in UserDatabase's user DAO, and remote accounts are seeded as documents in the
 * Firestore "users" collection. The realtime database's key map is read by reflection. Each test
 * starts from TestState.reset() with a fresh own code, and every click is followed by 600 ms of
 * looper time.
 */
package com.draritia.gps.location.global

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draritia.gps.location.global.database.UserDatabase
import com.draritia.gps.location.global.database.UserTracked
import com.draritia.gps.location.global.ui.searchlistuser.SearchTrackingListUserActivity
import com.draritia.gps.location.global.ui.trackingmyfriends.TrackingMyFriendsActivity
import com.draritia.gps.location.global.util.Common
import com.draritia.gps.location.global.util.UserUidUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FriendsJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * getInstance returns a nullable type, hence the !!; as a getter, it is re-read on every use.
     */
    private val dao get() = UserDatabase.getInstance(app)!!.userDAO()
    /**
     * This device's own code, generated anew in setUp before UserUidUtils.init.
     */
    private lateinit var me: String

    @Before
    fun setUp() {
        TestState.reset()
        me = UserUidUtils.generateUserUuid(app)
        UserUidUtils.init(app)
    }

    /**
     * Runs main-looper tasks that fall due within ms of looper time; with 0, only tasks already
     * due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Seeds a remote account whose document id is the friend code, with sharing ON and "No" for
     * latitude and longitude unless a position is given. The idle lets the write's callbacks
     * finish.
     */
    private fun account(id: String, avatar: String = "avatar_3", lat: String = "No", lng: String = "No") {
        FirebaseFirestore.getInstance().collection("users").document(id).set(
            hashMapOf("uid" to id, "email" to "$id@gmail.com", "share" to "ON", "latitudes" to lat,
                "longitudes" to lng, "phone" to "", "username" to "", "avatar" to avatar)
        )
        idle()
    }

    /**
     * Stores a local friend directly. checked holds "Yes" or "No" for the tracking switch, and
     * phone keeps the dial-code prefix, for example "(+1)5551234".
     */
    private fun stored(pin: String, name: String, checked: String = "No", phone: String = "") =
        dao.insert(UserTracked(0, null, "", "avatar_2", pin, phone, name, "", checked))

    /**
     * Reads the text of the app's custom toast view from its R.id.text child, falling back to a
     * plain toast's text.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)
        ?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

    /**
     * 600 ms of looper time after each click is longer than the 500 ms guard of
     * setOnSingleClickListener, so consecutive clicks all count.
     */
    private fun click(v: View) { v.performClick(); idle(600) }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /**
     * Opens the add screen with the "click_add_btn" extra by default; 1100 ms of looper time lets
     * its delayed start-up work run.
     */
    private fun openAdd(intent: Intent = Intent(app, AddTrackActivity::class.java).putExtra("message_key", "click_add_btn")) =
        Robolectric.buildActivity(AddTrackActivity::class.java, intent).setup().get().also { idle(1100) }

    /**
     * Switches the add screen to its tab for typing a security code.
     */
    private fun securityTab(a: AddTrackActivity) = a.also { click(it.findViewById(R.id.tv_security_code)) }

    /**
     * Phone defaults to empty, and the add path accepts an empty phone.
     */
    private fun fillAndDone(a: Activity, nick: String, code: String, phone: String = "") {
        type(a, R.id.edtNickName, nick); type(a, R.id.edtSecurityCode, code); type(a, R.id.edtPhoneNumber, phone)
        click(a.findViewById(R.id.imgDone))
    }

    @Test
    fun addByCodeSavesFriendWithDialCodeAndAvatarFromItsDocument() {
        account("friend01", avatar = "avatar_4")
        val a = securityTab(openAdd())
        val spinner = a.findViewById<Spinner>(R.id.spinner)
        // The spinner holds the full dial-code country list, more than 200 entries.
        assertTrue(spinner.adapter.count > 200)
        // The row is found by its label, because its position depends on how country names sort.
        val us = (0 until spinner.adapter.count).first { spinner.adapter.getView(it, null, spinner).let { v -> (v as TextView).text.startsWith("United States (") } }
        assertEquals("United States (+1)", (spinner.adapter.getView(us, null, spinner) as TextView).text)
        spinner.setSelection(us); idle()
        // Picking a country copies its code, in parentheses, into the code label.
        assertEquals("(+1)", a.findViewById<TextView>(R.id.tvCountryCode).text.toString())

        fillAndDone(a, "Mom", "friend01", "5551234")
        val saved = dao.getUser("friend01")!!
        // The phone is stored as the code label followed by the typed number, (+1) and 5551234.
        // The avatar comes from the account document, and the switch starts at "No".
        assertEquals(listOf("Mom", "(+1)5551234", "avatar_4", "No"), listOf(saved.name, saved.phone, saved.photoUri, saved.checked))
        // A successful save closes the screen.
        assertTrue(a.isFinishing)
    }

    @Test
    fun eachBadCodeEndsInItsOwnToastAndSavesNothing() {
        stored("friend02", "Dad")
        val a = securityTab(openAdd())
        // One case per check: empty nickname, blank code, a code with a character outside letters
        // and digits, one's own code, a friend already stored, and a code with no account.
        val cases = listOf(
            Triple("", "friend09", R.string.custom_toast_add_track_Nickname_empty),
            Triple("Bob", "  ", R.string.custom_toast_add_track_Security_code),
            Triple("Bob", "ab-12", R.string.custom_toast_add_track_Security_code_wrong),
            Triple("Bob", me, R.string.custom_toast_add_track_add_yourself),
            Triple("Bob", "friend02", R.string.custom_toast_add_track_added_before),
            Triple("Bob", "nobody77", R.string.custom_toast_add_track_account_do_not_exist),
        )
        for ((nick, code, msg) in cases) {
            fillAndDone(a, nick, code)
            // The code is the assertion message, so a failure names its case.
            assertEquals(code, a.getString(msg), toast())
        }
        // Only the pre-stored friend remains, and the screen stays open after every rejection.
        assertEquals(listOf("friend02"), dao.getAllUser().map { it.pinCode })
        assertFalse(a.isFinishing)
    }

    @Test
    fun unpaidThirdFriendNeedsAdOrPremium() {
        // With two friends already stored, this add would be the third.
        stored("friend02", "Dad"); stored("friend03", "Sis"); account("friend04")
        val a = securityTab(openAdd())
        fillAndDone(a, "Bro", "friend04")
        // Without premium, the third friend brings up a dialog instead of being saved.
        val premium = ShadowDialog.getLatestDialog()
        assertTrue(premium.isShowing)
        click(premium.findViewById(R.id.btn_sub))
        // The subscribe button opens PremiumActivity, saves nothing and leaves the screen open.
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(dao.getUser("friend04"))
        assertFalse(a.isFinishing)

        fillAndDone(a, "Bro", "friend04")
        // A second try shows a dialog that also offers an ad; choosing it saves the friend and
        // closes the screen.
        val option = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, option.findViewById<View>(R.id.btn_ads).visibility)
        click(option.findViewById(R.id.btn_ads))
        assertEquals("Bro", dao.getUser("friend04")!!.name)
        assertTrue(a.isFinishing)
    }

    @Test
    fun myCodeShowsAsTextAndQrAndCanBeCopiedSharedAndSaved() {
        val a = openAdd()
        assertEquals(me, a.findViewById<TextView>(R.id.tv_code).text.toString())
        // The QR bitmap's pixels go to the ZXing reader, which must decode them back to one's own
        // code.
        val bmp = (a.findViewById<ImageView>(R.id.qrCode).drawable as BitmapDrawable).bitmap
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        assertEquals(me, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text)

        // Copy puts one's own code on the clipboard as the first item.
        click(a.findViewById(R.id.iv_copy))
        assertEquals(me, (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)

        // Gives the shadow content resolver a stream for the first MediaStore image entry, so the
        // share step can write its picture; the send intent then carries a stream.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")) { ByteArrayOutputStream() }
        click(a.findViewById(R.id.ll_share))
        // The started intent is a chooser, and the send intent itself sits in its EXTRA_INTENT.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text is one's own code on one line and the app's store page on the next, built from
        // the package name.
        assertEquals("ID: $me\nDownload App: https://play.google.com/store/apps/details?id=${app.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))

        // The Downloads directory is created first, because saving writes barcode_gps.png into it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        click(a.findViewById(R.id.ll_save_qr))
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "barcode_gps.png").length() > 0)
    }

    @Test
    fun scannedValueIsLookedUpAndAddedThroughTheNicknameDialog() {
        account("friend05", avatar = "avatar_5")
        val a = openAdd()
        // Grants the camera permission, then feeds scanned values by setting the field the screen
        // polls.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        a.scannedValue = "nobody77"
        // Four seconds of looper time let the screen pick up the value and finish the account
        // lookup.
        idle(4000)
        assertEquals(a.getString(R.string.custom_toast_add_track_account_do_not_exist), toast())
        // A failed lookup resets the scanned value to an empty string.
        assertEquals("", a.scannedValue)

        a.scannedValue = "friend05"
        idle(4000)
        // A known code opens a nickname dialog; adding with the name left empty gives the
        // empty-nickname toast.
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(R.id.tv_add))
        assertEquals(a.getString(R.string.custom_toast_add_track_Nickname_empty), toast())
        dialog.findViewById<EditText>(R.id.edtNickName).setText("Aunt")
        click(dialog.findViewById(R.id.tv_add))
        val saved = dao.getUser("friend05")!!
        // A scanned add stores no phone and takes the avatar from the account.
        assertEquals(listOf("Aunt", "", "avatar_5"), listOf(saved.name, saved.phone, saved.photoUri))
        assertTrue(a.isFinishing)
    }

    @Test
    fun scannedValueRejectsOddTextOwnCodeAndKnownFriend() {
        stored("friend02", "Dad")
        val a = openAdd()
        // A URL-shaped value, one's own code and a stored friend's code each get their own
        // message.
        for ((value, msg) in listOf("http://x.y/z" to R.string.not_find_friend, me to R.string.custom_toast_add_track_add_yourself,
                "friend02" to R.string.custom_toast_add_track_added_before)) {
            // AddFriend is called directly with each value, and 2500 ms lets its check and toast
            // run.
            a.AddFriend(value); idle(2500)
            assertEquals(value, a.getString(msg), toast())
        }
        assertEquals(1, dao.getAllUser().size)
    }

    @Test
    fun leavingTheAddScreenUnscannedEndsTheScanPolling() {
        val controller = Robolectric.buildActivity(AddTrackActivity::class.java).setup()
        idle(1100)
        // The screen is left without any scan ever arriving.
        controller.pause().stop().destroy()
        idle(3000)
        // A zero next-task time means the looper queue is empty, so the scan check does not
        // reschedule itself after destroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    /**
     * An id of 0 returns the whole row view; T is cast without a check.
     */
    private fun <T : View> row(list: RecyclerView, pos: Int, id: Int = 0): T {
        // Measuring and laying out at 1080 by 1920 makes the list create the view holders that are
        // then looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val item = list.findViewHolderForAdapterPosition(pos)!!.itemView
        return if (id == 0) item as T else item.findViewById(id)
    }

    private fun openTracking() = Robolectric.buildActivity(TrackingMyFriendsActivity::class.java,
        Intent(app, TrackingMyFriendsActivity::class.java).putExtra("message_key", "from_home")).setup().also { idle() }

    private fun friendsPage(t: Activity) = t.also { click(it.findViewById(R.id.tabFile)) }.findViewById<RecyclerView>(R.id.rv_UserTracked)

    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { row<TextView>(list, it, R.id.tvUserName).text.toString() }

    @Test
    fun trackingListSavesSwitchAndDeletesOnlyWhileTrackingIsOff() {
        stored("friend02", "Dad"); stored("friend03", "Sis"); stored("friend06", "Bro")
        // The realtime database's private values map, read by reflection as path to value.
        @Suppress("UNCHECKED_CAST")
        val rtdb = FirebaseDatabase.getInstance().javaClass.getDeclaredField("values").apply { isAccessible = true }
            .get(FirebaseDatabase.getInstance()) as MutableMap<String, Any>
        // Keys follow savedemails/<own code>/<friend code>, and Bro has no key.
        rtdb["savedemails/$me/friend02"] = "Dad"; rtdb["savedemails/$me/friend03"] = "Sis"
        val ctl = openTracking()
        val list = friendsPage(ctl.get())
        assertEquals(listOf("Dad", "Sis", "Bro"), names(list))

        // Turning on Sis's switch stores "Yes" for her alone.
        click(row<SwitchCompat>(list, 1, R.id.switchTrack))
        assertEquals(listOf("No", "Yes", "No"), dao.getAllUser().map { it.checked })
        click(row(list, 1, R.id.tvDelete))
        // Deleting a friend whose tracking is on is refused with a toast naming them, and nothing
        // is removed.
        assertEquals(app.getString(R.string.toast_tracked_user_adapter_Please_OFF) + "Sis", ShadowToast.getTextOfLatestToast())

        click(row(list, 0, R.id.tvDelete))
        // Confirming in the delete dialog removes Dad from the DAO and his realtime key, while
        // Sis's key stays.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtDelete))
        assertNull(dao.getUser("friend02"))
        assertEquals(setOf("savedemails/$me/friend03"), rtdb.keys)
        // Bro moves to row 1, so his switch is the one flipped next.
        assertEquals(listOf("Sis", "Bro"), names(list))
        click(row<SwitchCompat>(list, 1, R.id.switchTrack))
        assertEquals(listOf("Yes", "Yes"), dao.getAllUser().map { it.checked })
        ctl.destroy()
    }

    @Test
    fun placeholderLeftByDeletingTheLastFriendOpensNoEdit() {
        stored("friend02", "Dad")
        val ctl = openTracking()
        val list = friendsPage(ctl.get())
        // Deleting the only friend leaves a placeholder row labelled Sample name.
        click(row(list, 0, R.id.tvDelete))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtDelete))
        assertEquals(listOf("Sample name"), names(list))
        // Drains the intents started so far, so the check below sees only what the edit click
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        click(row(list, 0, R.id.tvEdit))
        // The placeholder row holds no friend, so edit starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        ctl.destroy()
    }

    @Test
    fun editFromTheListKeepsCodeAndPhoneAndUpdatesTheStoredFriend() {
        // Dad is stored with a prefixed phone and tracking on, and his account's avatar differs
        // from the stored one.
        stored("friend02", "Dad", checked = "Yes", phone = "(+1)5551234"); stored("friend03", "Sis"); account("friend02", avatar = "avatar_5")
        val ctl = openTracking()
        click(row(friendsPage(ctl.get()), 0, R.id.tvEdit))
        // The edit click's intent opens the add screen in edit mode.
        val a = openAdd(shadowOf(app).nextStartedActivity)
        assertEquals("friend02", a.findViewById<EditText>(R.id.edtSecurityCode).text.toString())
        // In edit mode the code is shown but locked.
        assertFalse(a.findViewById<EditText>(R.id.edtSecurityCode).isEnabled)
        // The phone field shows the number without its stored "(+1)" prefix.
        assertEquals("5551234", a.findViewById<EditText>(R.id.edtPhoneNumber).text.toString())
        assertEquals("Dad", a.findViewById<EditText>(R.id.edtNickName).text.toString())
        type(a, R.id.edtNickName, "Father")
        click(a.findViewById(R.id.imgDone))
        // with two friends stored, an unpaid user saves through the ad option, as when adding
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ads))
        val saved = dao.getUser("friend02")!!
        // Editing renames the friend, keeps the phone and switch state, and refreshes the avatar
        // from the account.
        assertEquals(listOf("Father", "(+1)5551234", "avatar_5", "Yes"), listOf(saved.name, saved.phone, saved.photoUri, saved.checked))
        // There are still two friends, so the edit replaced the row instead of adding one.
        assertEquals(2, dao.getAllUser().size)
        assertTrue(a.isFinishing)
        ctl.destroy()
    }

    @Test
    fun shareMyCodePageCopiesSharesAndSwitchesLiveSharing() {
        val ctl = openTracking()
        val t = ctl.get()
        val code = t.findViewById<TextView>(R.id.tvCodeShare)
        assertEquals(me, code.text.toString())
        // The share page shows one's own code, and tapping it copies the code.
        click(code)
        assertEquals(me, (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)
        click(t.findViewById(R.id.btnShare))
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text gives one's own code after "Security code:", followed by a store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Security code: $me\nhttps://play.google.com/store/apps/details?id="))
        val sw = t.findViewById<SwitchCompat>(R.id.switchTrack)
        // The switch turns sharing ON in UserUidUtils and sets Common.checkShare; a second tap
        // turns both off.
        click(sw)
        assertEquals("ON", UserUidUtils.getTrackingMyLocation()); assertTrue(Common.checkShare)
        click(sw)
        assertEquals("OFF", UserUidUtils.getTrackingMyLocation()); assertFalse(Common.checkShare)

        // The add icon starts AddTrackActivity, and that intent is then opened by hand.
        click(t.findViewById(R.id.ivAddTrackingUserList))
        val add = shadowOf(app).nextStartedActivity
        assertEquals(AddTrackActivity::class.java.name, add.component!!.className)
        account("friend07")
        val a = securityTab(openAdd(add))
        fillAndDone(a, "Gran", "friend07")
        // After the add, the tracking screen's pager stands on page 1.
        assertEquals(1, t.findViewById<ViewPager2>(R.id.vpContainer).currentItem)
        // Pausing and resuming the screen, as on return from the add screen, must show Gran in the
        // list.
        ctl.pause().resume(); idle()
        assertEquals(listOf("Gran"), names(t.findViewById(R.id.rv_UserTracked)))
        ctl.destroy()
    }

    @Test
    fun searchFiltersByNameAndChosenFriendCentresTheMap() {
        // Anna is tracked and Bob is not, and Bob's account carries a position.
        stored("friend02", "Anna", checked = "Yes"); stored("friend03", "Bob")
        account("friend03", avatar = "avatar_2", lat = "21.5", lng = "105.25")
        val mainCtl = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainCtl.get(); idle(500)
        click(main.findViewById(R.id.imgSearchFriends))
        val s = Robolectric.buildActivity(SearchTrackingListUserActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = s.findViewById<RecyclerView>(R.id.rv_UserTracked)
        val empty = s.findViewById<View>(R.id.ll_no_device)
        // Sets the search text, then sleeps in real time as well as idling the looper before the
        // results are read.
        fun search(text: String) { s.findViewById<EditText>(R.id.edtSearch).setText(text); Thread.sleep(300); idle() }
        // No match empties the list and shows the empty view.
        search("zz")
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, empty.visibility)
        // An empty query lists everyone and hides the empty view.
        search("")
        assertEquals(listOf("Anna", "Bob"), names(list))
        assertEquals(View.GONE, empty.visibility)
        // "Bo" keeps only Bob.
        search("Bo")
        assertEquals(listOf("Bob"), names(list))

        // Picking an untracked friend keeps the search screen open.
        click(row(list, 0))
        assertFalse(s.isFinishing)
        // Switching Bob on stores "Yes" for him as well.
        click(row<SwitchCompat>(list, 0, R.id.switchTrack))
        assertEquals(listOf("Yes", "Yes"), dao.getAllUser().map { it.checked })
        // A tracked friend's row closes the search screen and sends the map to that friend.
        click(row(list, 0))
        assertTrue(s.isFinishing)
        var map: GoogleMap? = null
        (main.supportFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment).getMapAsync { map = it }
        idle()
        // The camera targets the account's latitude and longitude, 21.5 and 105.25.
        map!!.cameraPosition.target.let { assertEquals(21.5 to 105.25, it.latitude to it.longitude) }
        // The map's private markers list, read by reflection, must hold Bob's marker at that spot
        // with a title starting "Bob : ".
        @Suppress("UNCHECKED_CAST")
        val markers = GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>
        assertTrue(markers.any { it.position.latitude == 21.5 && it.position.longitude == 105.25 && it.title.startsWith("Bob : ") })
        mainCtl.destroy()
    }

    @Test
    fun friendDeletedFromSearchResultsStaysGoneOnceSearchIsCleared() {
        stored("friend02", "Anna"); stored("friend03", "Bob")
        val s = Robolectric.buildActivity(SearchTrackingListUserActivity::class.java).setup().get()
        val list = s.findViewById<RecyclerView>(R.id.rv_UserTracked)
        s.findViewById<EditText>(R.id.edtSearch).setText("Bo"); idle()
        assertEquals(listOf("Bob"), names(list))
        click(row(list, 0, R.id.tvDelete))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtDelete))
        // Deleting from filtered results removes the friend from the DAO.
        assertNull(dao.getUser("friend03"))
        // Clearing the search must not bring the deleted friend back.
        s.findViewById<EditText>(R.id.edtSearch).setText(""); idle()
        assertEquals(listOf("Anna"), names(list))
    }

    @Test
    fun mapBarSearchOpensAFriendForEditingAndAddSavesANewOne() {
        stored("friend02", "Anna", phone = "(+1)5551234"); account("friend08")
        val mainCtl = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainCtl.get(); idle(500)
        click(main.findViewById(R.id.imgSearchFriends))
        val s = Robolectric.buildActivity(SearchTrackingListUserActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Edit on a search row opens the add screen filled with that friend's code and nickname.
        click(row(s.findViewById(R.id.rv_UserTracked), 0, R.id.tvEdit))
        val edit = openAdd(shadowOf(app).nextStartedActivity)
        assertEquals("friend02", edit.findViewById<EditText>(R.id.edtSecurityCode).text.toString())
        assertEquals("Anna", edit.findViewById<EditText>(R.id.edtNickName).text.toString())

        // The map's add button opens the add screen for a new friend.
        click(main.findViewById(R.id.imgAddFriend))
        val a = securityTab(openAdd(shadowOf(app).nextStartedActivity))
        // With only one friend stored, the new one saves without the paid-limit dialog.
        fillAndDone(a, "Kid", "friend08")
        assertEquals("Kid", dao.getUser("friend08")!!.name)
        assertTrue(a.isFinishing)
        mainCtl.destroy()
    }
}
