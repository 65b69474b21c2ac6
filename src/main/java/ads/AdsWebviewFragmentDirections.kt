package ads

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R

/** The ads page's ways out: home for a signed-in user, else the login screen. */
class AdsWebviewFragmentDirections private constructor() {
    companion object {
        fun actionAdsWebviewFragmentToHomeNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_adsWebviewFragment_to_home_nav_graph)

        fun actionAdsWebviewFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_adsWebviewFragment_to_loginFragment)
    }
}
