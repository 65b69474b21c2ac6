/*
 * Carries a package detail and its gift receiver across one navigation action as a Bundle with
 * keys "uiData" and "receiverData". The arguments getter creates a new Bundle per read, storing
 * each value as Parcelable when its declared class implements that interface, else as
 * Serializable, else throwing. Two actions are equal when both values are equal.
 */
package app.nav.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import java.io.Serializable

class PackageGiftToGiftReceiverAction(
    val packageDetail: PackageDetail,
    val receiverData: GiftReceiver
) : NavDirections {
    /**
     * Navigation action id that navigate resolves against the graph.
     */
    override val actionId: Int =
        R.id.action_packageGiftFragment_to_giftReceiverFragment

    override val arguments: Bundle
        get() {
        return Bundle().apply {
            // Parcelable is checked first, so a class implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(PackageDetail::class.java)) {
                putParcelable("uiData", this@PackageGiftToGiftReceiverAction.packageDetail as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PackageDetail::class.java)) {
                putSerializable("uiData", this@PackageGiftToGiftReceiverAction.packageDetail as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    PackageDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The receiver goes in after the package; if either type check fails, the partly
            // filled Bundle is lost with the exception.
            if (Parcelable::class.java.isAssignableFrom(GiftReceiver::class.java)) {
                putParcelable("receiverData", this@PackageGiftToGiftReceiverAction.receiverData as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    GiftReceiver::class.java)) {
                putSerializable("receiverData", this@PackageGiftToGiftReceiverAction.receiverData as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    GiftReceiver::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String {
        return "ActionPackageGiftFragmentToGiftReceiverFragment(uiData=$packageDetail, receiverData=$receiverData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageGiftToGiftReceiverAction) return false

        if (packageDetail != other.packageDetail) return false
        if (receiverData != other.receiverData) return false

        return true
    }

    /**
     * Package hash times 31 plus receiver hash; hashes 4 and 1 give 125.
     */
    override fun hashCode(): Int {
        var result = packageDetail.hashCode()
        result = 31 * result + receiverData.hashCode()
        return result
    }
}
