/*
 * Builds the NavDirections the home gift search screen navigates with: a typed action that carries
 * the package and the receiver found, or an action to the gift history with no arguments.
 */
package giftsearch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.nav.home2.HomeGiftSearchToGiftReceiverAction
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import dev.quatavel.heal.domain.belmedex.model.PackageDetail

/** Where the home gift search leads: the receiver found, or the gift history. */
class HomeGiftSearchFragmentDirections private constructor() {
    companion object {
        fun actionGiftSearchToGiftReceiver(packageDetail: PackageDetail, receiverData: GiftReceiver): NavDirections =
            HomeGiftSearchToGiftReceiverAction(packageDetail, receiverData)

        /**
         * ActionOnlyNavDirections carries only the action id, so the history screen receives no
         * arguments.
         */
        fun actionGiftSearchToGiftStatus(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeGiftSearchFragment_to_homeGiftHistoryFragment)
    }
}
