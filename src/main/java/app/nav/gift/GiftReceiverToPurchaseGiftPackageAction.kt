/*
 * Bundles a package detail and a gift receiver for one navigation action, storing them under
 * "uiData" and "receiverData". Each read of arguments builds a new Bundle, picking Parcelable or
 * Serializable storage from the declared model class and throwing if neither applies. Equality and
 * hashing cover both values.
 */
package app.nav.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import java.io.Serializable

class GiftReceiverToPurchaseGiftPackageAction(
    val packageDetail: PackageDetail,
    val giftReceiver: GiftReceiver
) : NavDirections {
    /**
     * Resource id the NavController follows when this object is passed to navigate.
     */
    override val actionId: Int =
        R.id.action_giftReceiverFragment_to_purchaseGiftPackageFragment

    override val arguments: Bundle
        get() {
        return Bundle().apply {
            // Tested on the declared class, not the instance, so every call takes the same branch
            // and the cast that follows cannot fail.
            if (Parcelable::class.java.isAssignableFrom(PackageDetail::class.java)) {
                putParcelable("uiData", this@GiftReceiverToPurchaseGiftPackageAction.packageDetail as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PackageDetail::class.java)) {
                putSerializable("uiData", this@GiftReceiverToPurchaseGiftPackageAction.packageDetail as java.io.Serializable)
            } else {
                // Thrown only when arguments is read, not when the action is built.
                throw UnsupportedOperationException(
                    PackageDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(GiftReceiver::class.java)) {
                putParcelable("receiverData", this@GiftReceiverToPurchaseGiftPackageAction.giftReceiver as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    GiftReceiver::class.java)) {
                putSerializable("receiverData", this@GiftReceiverToPurchaseGiftPackageAction.giftReceiver as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    GiftReceiver::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Uses the action and key names instead of this class name.
     */
    override fun toString(): String {
        return "ActionGiftReceiverFragmentToPurchaseGiftPackageFragment(uiData=$packageDetail, receiverData=$giftReceiver)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftReceiverToPurchaseGiftPackageAction) return false

        if (packageDetail != other.packageDetail) return false
        if (giftReceiver != other.giftReceiver) return false

        return true
    }

    /**
     * 31 * packageDetail hash + giftReceiver hash; for hashes 2 and 5 this gives 67.
     */
    override fun hashCode(): Int {
        var result = packageDetail.hashCode()
        result = 31 * result + giftReceiver.hashCode()
        return result
    }
}
