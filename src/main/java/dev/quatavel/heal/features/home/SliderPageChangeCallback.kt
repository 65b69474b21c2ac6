/*
 * Drives auto-advance for the home slider: selecting a page restarts the fragment's handler timer,
 * and scrolling while on the last page schedules a return to the first page after five seconds.
 */
package dev.quatavel.heal.features.home

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SliderPageChangeCallback(private val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // On the last page, wait and then return to the first one
        if (position == fragment.sliderAdapter.itemCount - 1) {
            // onPageScrolled fires repeatedly during a scroll, so each call here launches its own
            // delayed jump; launchWhenStarted suspends it while the fragment is stopped.
            fragment.lifecycleScope.launchWhenStarted {
                withContext(Dispatchers.Default) {
                    delay(5000)
                }
                fragment.binding.viewPager.setCurrentItem(0, true)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Restart the auto-slide timer
        fragment.handler.removeCallbacks(fragment.runnable)
        // Removing the pending callback first leaves at most one queued runnable, so each
        // selection resets the countdown to 5000 ms.
        fragment.handler.postDelayed(fragment.runnable, 5000)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
