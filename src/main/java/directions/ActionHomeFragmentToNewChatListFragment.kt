package directions

import android.os.Bundle
import androidx.navigation.NavDirections

/** Navigation action from home to the new chat list; it carries no arguments. */
class ActionHomeFragmentToNewChatListFragment(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}
