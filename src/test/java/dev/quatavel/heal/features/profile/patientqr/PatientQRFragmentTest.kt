/*
 * Checks that the patient QR screen draws a QR image that decodes back to the code passed in its
 * arguments. The fragment is added to a bare FragmentActivity. The test polls until the image view
 * has a drawable, then reads the bitmap's pixels and decodes them with ZXing's QRCodeReader.
 */
package dev.quatavel.heal.features.profile.patientqr

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding.FragmentPatientPersonalQrBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PatientQRFragmentTest {
    @Test
    fun theQrShownDecodesToThePatientsCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The code is handed in under the "qr_string" argument key, set before the fragment is
        // attached.
        val fragment = PatientQRFragment().apply { arguments = Bundle().apply { putString("qr_string", "patient:1") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val image = (fragment.binding as FragmentPatientPersonalQrBinding).ivPatientQr
        // The image can be set after commitNow returns, so the loop sleeps and drains the main
        // looper until a drawable appears or ten seconds pass. If no drawable appears, the
        // BitmapDrawable cast below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (image.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("patient:1", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
