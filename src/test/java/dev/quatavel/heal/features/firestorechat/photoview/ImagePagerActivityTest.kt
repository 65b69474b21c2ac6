/*
 * Opens the image pager on the second of three image addresses and checks that the pager and its
 * one-based "n / total" counter start there and follow a page change.
 */
package dev.quatavel.heal.features.firestorechat.photoview

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.punhlaing.healapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImagePagerActivityTest {
    @Test
    fun aChatMessagesImagesOpenAtTheTappedOneAndFollowThePage() {
        val images = arrayListOf("http://127.0.0.1/files/1", "http://127.0.0.1/files/2", "http://127.0.0.1/files/3")
        val intent = ImagePagerActivity.newIntent(ApplicationProvider.getApplicationContext(), images, 1)
        // setup() drives the activity to resumed, so its views are laid out before they are read.
        val screen = Robolectric.buildActivity(ImagePagerActivity::class.java, intent).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.vp_photos)
        assertEquals(1, pager.currentItem)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals("2 / 3", screen.findViewById<TextView>(R.id.tv_page).text.toString())

        // With smoothScroll false, the page changes at once, with no animation to wait for before
        // the counter is read.
        pager.setCurrentItem(2, false)
        assertEquals("3 / 3", screen.findViewById<TextView>(R.id.tv_page).text.toString())
    }
}
