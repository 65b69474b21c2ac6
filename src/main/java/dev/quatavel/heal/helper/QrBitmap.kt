/*
 * Renders a string as a QR-code Bitmap on Dispatchers.Default. ZXing produces a bit matrix; each
 * set module is painted in the configured color and each clear one white, giving an ARGB_8888
 * bitmap.
 */
package dev.quatavel.heal.helper

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.punhlaing.healapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrBitmap {
    companion object {
    suspend fun generate(
        config: Config) : Bitmap = withContext(Dispatchers.Default) {
        val writer = QRCodeWriter()
        val bitmap = writer.encode(
            config.stringToDraw,
            BarcodeFormat.QR_CODE,
            config.width,
           config.height
        )
        // Sizes come from the returned matrix rather than from config, so the pixel array matches
        // what ZXing produced.
        val width = bitmap.width
        val height = bitmap.height
        // One int per pixel in row-major order, so the default 500×500 needs 250000 entries.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitmap.get(x, y)) {
                    // colorToDraw is a color resource id, resolved through the context here for
                    // every dark pixel.
                    ContextCompat.getColor(config.context, config.colorToDraw)
                } else android.graphics.Color.WHITE
            }
        }
        val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals width because rows sit back to back in pixels.
        bm.setPixels(pixels, 0, width, 0, 0, width, height)
        return@withContext bm
    }
}
    data class Config(
        val stringToDraw: String,
        val width: Int = 500,
        val height: Int = 500,
        val colorToDraw: Int = R.color.colorJoinBtn,
        val context: Context,
    )
}
