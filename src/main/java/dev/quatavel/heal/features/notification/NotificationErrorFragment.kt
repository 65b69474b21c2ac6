/*
 * Shows the notification error screen. Its Try again button gets a NavigateClickListener built
 * from this fragment and 2, and the layout is inflated through createBinding.
 */
package dev.quatavel.heal.features.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.punhlaing.healapp.databinding.FragmentNotificationErrorBinding
import dagger.hilt.android.AndroidEntryPoint
import app.nav.notification.NavigateClickListener

@AndroidEntryPoint
class NotificationErrorFragment : Hilt_NotificationErrorFragment<FragmentNotificationErrorBinding>() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses binding, so the binding must already exist when onViewCreated runs.
        binding.btnTryAgain.setOnClickListener(NavigateClickListener(this, 2))
    }

    override fun createBinding(inflater: LayoutInflater): FragmentNotificationErrorBinding {
        return FragmentNotificationErrorBinding.inflate(inflater)
    }
}
