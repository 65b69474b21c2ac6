/*
 * Shows a screen with two QR codes, one for the iOS store link and one for the Android store link,
 * plus a back button. inflateBinding inflates the layout, checks that each required child view
 * exists and builds the binding. onViewCreated then reads that binding, draws each QR bitmap on a
 * background coroutine and sets it on its image view on the main thread. It also wires the back
 * arrow to a NavigationClickListener.
 */
package dev.quatavel.heal.features.setting.appshare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import bindingbase.ScreenBinding
import com.punhlaing.healapp.R
import databinding.FragmentAppShareBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import kotlinx.coroutines.Dispatchers
import app.navargs.NavigationClickListener
import viewlookup.ChildViews
import dev.quatavel.heal.helper.QrBitmap
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope

class AppShareFragment : BaseFragment<ScreenBinding>() {
    /**
     * Encoded into the Android QR image; the string is passed unchanged to QrBitmap, as is the iOS
     * one below.
     */
    private val playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.wellness&hl=en&gl=US"

    private val appStoreUrl = "https://apps.apple.com/us/app/wellness-example/id0000000000"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Casts the base class's binding, which must be non-null here and a
        // FragmentAppShareBinding, as built by inflateBinding; otherwise this line throws.
        val binding = binding!! as FragmentAppShareBinding

        // QR codes are rendered in the background and shown on the main thread
        this.lifecycleScope.launch( Dispatchers.Default) {
            // requireContext is called on the background thread. Both coroutines run in the
            // fragment's lifecycleScope, so they are cancelled when that lifecycle is destroyed.
            val qrCodeForIOS = QrBitmap.generate(QrBitmap.Config(stringToDraw = appStoreUrl, context = requireContext()))
            withContext(Dispatchers.Main) {
                binding.ivIosQr.setImageBitmap(qrCodeForIOS)
            }

        }

        // A second, separate coroutine, so the two bitmaps are generated independently and either
        // image may appear first.
        this.lifecycleScope.launch( Dispatchers.Default) {
            val qrCodeForAndroid = QrBitmap.generate(QrBitmap.Config(stringToDraw = playStoreUrl, context = requireContext()))
            withContext(Dispatchers.Main) {
                binding.ivAndroidQr.setImageBitmap(qrCodeForAndroid)
            }
        }




        binding.ivBackArrow.setOnClickListener(NavigationClickListener(this, 1))


    }

    override fun inflateBinding(inflater: LayoutInflater): ScreenBinding {
        // Inflated with no parent and not attached, so the returned view is the layout root, later
        // cast to NestedScrollView.
        val view = inflater.inflate(R.layout.fragment_app_share, null, false)
        // Every required view must be present; otherwise report the first missing one
        var id = R.id.frameLayout
        if (ChildViews.find<FrameLayout>(view, R.id.frameLayout) != null) {
            id = R.id.iv_android_qr
            val ivAndroidQr = ChildViews.find<ImageView>(view, R.id.iv_android_qr)
            if (ivAndroidQr != null) {
                id = R.id.iv_back_arrow
                val ivBackArrow = ChildViews.find<ImageButton>(view, R.id.iv_back_arrow)
                if (ivBackArrow != null) {
                    id = R.id.iv_ios
                    if (ChildViews.find<ImageView>(view, R.id.iv_ios) != null) {
                        id = R.id.iv_ios_qr
                        val ivIosQr = ChildViews.find<ImageView>(view, R.id.iv_ios_qr)
                        if (ivIosQr != null) {
                            id = R.id.iv_logo
                            if (ChildViews.find<ImageView>(view, R.id.iv_logo) != null) {
                                id = R.id.linearLayout
                                if (ChildViews.find<LinearLayout>(view, R.id.linearLayout) != null) {
                                    id = R.id.ll_ios_download
                                    if (ChildViews.find<FrameLayout>(view, R.id.ll_ios_download) != null) {
                                        id = R.id.ll_ios_download_text
                                        if (ChildViews.find<LinearLayout>(view, R.id.ll_ios_download_text) != null) {
                                            id = R.id.tv_share
                                            if (ChildViews.find<TextView>(view, R.id.tv_share) != null) {
                                                id = R.id.tv_title
                                                if (ChildViews.find<TextView>(view, R.id.tv_title) != null) {
                                                    // Only the root and the three views the fragment
                                                    // uses are kept in the binding; the other views are
                                                    // only checked for presence.
                                                    return FragmentAppShareBinding(
                                                        view as NestedScrollView,
                                                        ivAndroidQr,
                                                        ivBackArrow,
                                                        ivIosQr
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


}
