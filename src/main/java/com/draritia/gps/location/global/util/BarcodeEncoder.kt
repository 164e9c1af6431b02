/*
 * Renders a string as a barcode bitmap of the requested size with ZXing, returning null when
 * encoding fails.
 */
package com.draritia.gps.location.global.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import java.util.EnumMap

class BarcodeEncoder {
    fun encodeBarcode(contents: String, format: BarcodeFormat, width: Int, height: Int): Bitmap? {
        return try {
            val hints = EnumMap<EncodeHintType, Any>(
                EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            val result = MultiFormatWriter().encode(contents, format, width, height, hints)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Matrix and bitmap share width and height, so each cell maps to one pixel.
                    bitmap.setPixel(x, y, if (result[x, y]) -0x1000000 else -0x1)
                }
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
