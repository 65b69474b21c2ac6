package qrcode

import android.content.Context
import android.graphics.Bitmap
import dev.quatavel.heal.helper.QrBitmap

/** The content drawn as a QR code through QrBitmap, in its default size and colour. */
suspend fun generateQr(content: String, context: Context): Bitmap? =
    QrBitmap.generate(QrBitmap.Config(stringToDraw = content, context = context))
