/*
 * Robolectric tests of the util classes against a plain Application. They check that a security
 * code survives encoding to a QR bitmap and decoding back, that the open and notification counters
 * start and step as stored, that a generated user id is kept and cleared, and that Gson fills
 * SettingApp from snake_case keys.
 */
package com.draritia.gps.location.global.util

import android.app.Application
import com.draritia.gps.location.global.SettingApp
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilRulesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun securityCodeSurvivesTheQrBitmap() {
        val code = "a1b2c3d4e5f60718293a4b5c6d7e8f90"
        val bitmap = BarcodeEncoder().encodeBarcode(code, BarcodeFormat.QR_CODE, 300, 300)!!
        // Copies the ARGB pixels row by row, with stride 300, into the form RGBLuminanceSource
        // reads, so ZXing decodes exactly what the encoder drew.
        val pixels = IntArray(300 * 300)
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300)
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels))))
        assertEquals(code, decoded.text)
    }

    @Test
    fun openAppAndNotificationCountersStartAndStepAsWritten() {
        // Every counter reads 1 before any write. OpenApp and OpenNotifi add 1 per call (1 to 2,
        // and 1 to 3 after two calls). OpenApp2's first increase leaves it at 1, and only the
        // second reaches 2.
        assertEquals(1, SharePrefUtils.getCountOpenApp(context))
        SharePrefUtils.increaseCountOpenApp(context)
        assertEquals(2, SharePrefUtils.getCountOpenApp(context))

        assertEquals(1, SharePrefUtils.getCountOpenApp2(context))
        SharePrefUtils.increaseCountOpenApp2(context)
        assertEquals(1, SharePrefUtils.getCountOpenApp2(context))
        SharePrefUtils.increaseCountOpenApp2(context)
        assertEquals(2, SharePrefUtils.getCountOpenApp2(context))

        assertEquals(1, SharePrefUtils.getCountOpenNotifi(context))
        SharePrefUtils.increaseCountOpenNotifi(context)
        SharePrefUtils.increaseCountOpenNotifi(context)
        assertEquals(3, SharePrefUtils.getCountOpenNotifi(context))
    }

    @Test
    fun userIdIsStoredReturnedAndCleared() {
        val id = UserUidUtils.generateUserUuid(context)
        assertEquals(32, id.length)
        assertEquals(id, UserUidUtils.getUserUuid(context))
        // Writing null reads back as an empty string, not null.
        UserUidUtils.updateUserUuid(context, null)
        assertEquals("", UserUidUtils.getUserUuid(context))
    }

    @Test
    fun settingAppReadsSnakeCaseKeys() {
        // Keys map in constructor order; 5000 becomes a Long and 12.5 a Float.
        val json = """{"run_background":1,"min_time_gps":5000,"min_distance_gps":12.5,"max_zone_radius":300,"max_zone_added":4}"""
        assertEquals(SettingApp(1, 5000L, 12.5f, 300, 4), Gson().fromJson(json, SettingApp::class.java))
    }
}
