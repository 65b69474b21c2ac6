package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the patient QR screen: the string the profile screen puts under "qr_string". */
data class PatientQrArgs(val code: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PatientQrArgs = PatientQrArgs(
            bundle.getString("qr_string") ?: throw IllegalArgumentException("Required argument \"qr_string\" is missing")
        )
    }
}
