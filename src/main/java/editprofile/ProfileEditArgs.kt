package editprofile

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the edit-profile screen: whether to read the signed-in user afresh (false unless given). */
data class ProfileEditArgs(val refresh: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditArgs = ProfileEditArgs(bundle.getBoolean("refresh", false))
    }
}
