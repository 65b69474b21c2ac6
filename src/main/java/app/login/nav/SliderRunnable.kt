package app.login.nav

import dev.quatavel.heal.features.login.LoginFragment

/**
 * Moves the login ad slider one page on, wrapping to the first after the last.
 */
class SliderRunnable(private val fragment: LoginFragment) : Runnable {
    override fun run() {
        val pager = fragment.binding.vpAds
        val count = pager.adapter?.itemCount ?: 0
        if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
    }
}
