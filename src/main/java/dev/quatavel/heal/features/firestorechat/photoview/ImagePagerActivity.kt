/*
 * Pages through a message's image URLs with a ViewPager2, one zoomable PhotoView per page, opening
 * at the position that newIntent put in the intent. The pager gets a page-change callback built
 * with this activity, and onPhotoPageSelected rewrites the page counter; it runs once right after
 * the start page is set.
 */
package dev.quatavel.heal.features.firestorechat.photoview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.loadImage

/**
 * The images of one chat message, one page each, opened at the tapped one; the title shows which page is shown.
 */
class ImagePagerActivity : AppCompatActivity() {

    /**
     * Read from the launching intent on first use; a missing extra gives an empty list, so the
     * pager has no pages.
     */
    private val images: List<String> by lazy { intent.getStringArrayListExtra(EXTRA_IMAGES).orEmpty() }
    private lateinit var pageView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_pager)
        pageView = findViewById(R.id.tv_page)
        findViewById<android.view.View>(R.id.iv_back_arrow).setOnClickListener { finish() }
        val pager = findViewById<ViewPager2>(R.id.vp_photos)
        pager.adapter = PhotoPageAdapter(images)
        pager.registerOnPageChangeCallback(PhotoPageChangeListener(this))
        // Passing false jumps straight to the tapped image instead of animating past the earlier
        // pages.
        pager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
        // Sets the counter for the start page directly instead of waiting for a page change.
        onPhotoPageSelected(pager.currentItem)
    }

    fun onPhotoPageSelected(position: Int) {
        // position is zero-based, so the counter adds one: position 2 of 5 images shows page 3 of
        // 5.
        pageView.text = getString(R.string.lbl_photo_page, position + 1, images.size)
    }

    /**
     * Builds each page in code as a PhotoView that fills the pager, with no layout inflated; the
     * holder is anonymous because it only holds that view.
     */
    private class PhotoPageAdapter(private val images: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val photo = PhotoView(parent.context)
            photo.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(photo) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as PhotoView).loadImage(images[position])
        }

        override fun getItemCount() = images.size
    }

    companion object {
        private const val EXTRA_IMAGES = "extra_images"
        private const val EXTRA_POSITION = "extra_position"

        /**
         * images must be an ArrayList because the intent stores it with putStringArrayListExtra;
         * position is the index of the tapped image.
         */
        fun newIntent(context: Context, images: ArrayList<String>, position: Int): Intent =
            Intent(context, ImagePagerActivity::class.java)
                .putStringArrayListExtra(EXTRA_IMAGES, images)
                .putExtra(EXTRA_POSITION, position)
    }
}
