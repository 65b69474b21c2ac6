package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The home package detail's argument: the package's id under "packageId", as the home, notification and coupon actions pass it. */
data class PackageDetailFragmentArgs(val packageId: Long = 0L) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PackageDetailFragmentArgs(bundle.getLong("packageId"))
    }
}
