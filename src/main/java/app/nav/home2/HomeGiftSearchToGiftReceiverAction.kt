/*
 * Hands a package detail and its receiver to the next screen along one navigation action, keyed
 * "uiData" and "receiverData" in a Bundle. Reading arguments creates a new Bundle each time; each
 * value is stored as Parcelable when its declared class allows, otherwise as Serializable,
 * otherwise an exception is thrown. Two actions match only when both values match.
 */
package app.nav.home2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import java.io.Serializable

class HomeGiftSearchToGiftReceiverAction(
    val packageDetail: PackageDetail,
    val receiverData: GiftReceiver
) : NavDirections {
    /**
     * Id of the graph action followed when this is passed to navigate.
     */
    override val actionId: Int =
        R.id.action_homeGiftSearchFragment_to_homeGiftReceiverFragment

    override val arguments: Bundle
        get() {
        return Bundle().apply {
            // A class implementing both interfaces takes the Parcelable branch.
            if (Parcelable::class.java.isAssignableFrom(PackageDetail::class.java)) {
                putParcelable("uiData", this@HomeGiftSearchToGiftReceiverAction.packageDetail as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PackageDetail::class.java)) {
                putSerializable("uiData", this@HomeGiftSearchToGiftReceiverAction.packageDetail as java.io.Serializable)
            } else {
                // Thrown lazily from the getter, never from the constructor.
                throw UnsupportedOperationException(
                    PackageDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(GiftReceiver::class.java)) {
                putParcelable("receiverData", this@HomeGiftSearchToGiftReceiverAction.receiverData as android.os.Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    GiftReceiver::class.java)) {
                putSerializable("receiverData", this@HomeGiftSearchToGiftReceiverAction.receiverData as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                    GiftReceiver::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Reports the action name and Bundle keys.
     */
    override fun toString(): String {
        return "ActionHomeGiftSearchFragmentToHomeGiftReceiverFragment(uiData=$packageDetail, receiverData=$receiverData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeGiftSearchToGiftReceiverAction) return false

        if (packageDetail != other.packageDetail) return false
        if (receiverData != other.receiverData) return false

        return true
    }

    /**
     * Package hash times 31 plus receiver hash, so 1 and 1 give 32.
     */
    override fun hashCode(): Int {
        var result = packageDetail.hashCode()
        result = 31 * result + receiverData.hashCode()
        return result
    }
}
