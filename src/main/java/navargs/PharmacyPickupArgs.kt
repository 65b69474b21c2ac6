package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import dev.quatavel.heal.domain.pharmacy.model.PharmacyPickupUiData

/**
 * Navigation arguments of the pickup screen: the order data that PharmacyMainToPickupAction puts
 * under "pharmacyPickupUidata". It is required.
 */
data class PharmacyPickupArgs(@JvmField val pickup: PharmacyPickupUiData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PharmacyPickupArgs {
            bundle.classLoader = PharmacyPickupArgs::class.java.classLoader
            val pickup = bundle.getSerializable("pharmacyPickupUidata") as PharmacyPickupUiData?
                ?: throw IllegalArgumentException(
                    "Required argument \"pharmacyPickupUidata\" is missing and does not have an android:defaultValue"
                )
            return PharmacyPickupArgs(pickup)
        }
    }
}
