package dev.quatavel.heal.features.home.chatlist.subscription

import android.os.Bundle
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R

/** Where the subscription history leads. */
class SubscriptionHistoryFragmentDirections private constructor() {
    /** The date sheet with its choices and the current one marked; it answers under requestKey ("selectDate"). */
    private class ActionHistoryToDate(val options: Array<String>, val selected: String, val requestKey: String) : NavDirections {
        override val actionId: Int = R.id.action_subscriptionHistoryFragment_to_selectDateSheetFragment2

        override val arguments: Bundle
            get() = Bundle().apply {
                putStringArray("string_array", options)
                putInt("position", options.indexOf(selected))
                putString("request_key", requestKey)
            }
    }

    companion object {
        fun actionHistoryToDate(options: Array<String>, selected: String, requestKey: String): NavDirections =
            ActionHistoryToDate(options, selected, requestKey)
    }
}
