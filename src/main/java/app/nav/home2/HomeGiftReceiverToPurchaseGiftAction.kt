/*
 * Moves a package detail and a gift receiver to the next screen through one navigation action,
 * under the Bundle keys "uiData" and "receiverData". Every read of arguments constructs a new
 * Bundle, choosing Parcelable or Serializable storage per value from its declared class and
 * throwing if a class supports neither. Equality and hashing combine both values.
 */
package app.nav.home2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import java.io.Serializable

class HomeGiftReceiverToPurchaseGiftAction(
    val packageDetail: PackageDetail,
    val giftReceiver: GiftReceiver
) : NavDirections {
    /**
     * Action id resolved by the NavController against the navigation graph.
     */
    override val actionId: Int =
        R.id.action_homeGiftReceiverFragment_to_homePurchaseGiftFragment

    override val arguments: Bundle
        get() {
        return Bundle().apply {
            // Decided by the model class, so the result is the same on every read and the cast
            // that follows cannot fail.
            if (Parcelable::class.java.isAssignableFrom(PackageDetail::class.java)) {
                putParcelable("uiData", this@HomeGiftReceiverToPurchaseGiftAction.packageDetail as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PackageDetail::class.java)) {
                putSerializable("uiData", this@HomeGiftReceiverToPurchaseGiftAction.packageDetail as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    PackageDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Packed after uiData; an exception here aborts the whole Bundle.
            if (Parcelable::class.java.isAssignableFrom(GiftReceiver::class.java)) {
                putParcelable("receiverData", this@HomeGiftReceiverToPurchaseGiftAction.giftReceiver as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    GiftReceiver::class.java)) {
                putSerializable("receiverData", this@HomeGiftReceiverToPurchaseGiftAction.giftReceiver as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    GiftReceiver::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String {
        return "ActionHomeGiftReceiverFragmentToHomePurchaseGiftFragment(uiData=$packageDetail, receiverData=$giftReceiver)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeGiftReceiverToPurchaseGiftAction) return false

        if (packageDetail != other.packageDetail) return false
        if (giftReceiver != other.giftReceiver) return false

        return true
    }

    /**
     * Standard 31-based combination: hashes 3 and 7 yield 31 * 3 + 7 = 100.
     */
    override fun hashCode(): Int {
        var result = packageDetail.hashCode()
        result = 31 * result + giftReceiver.hashCode()
        return result
    }
}
