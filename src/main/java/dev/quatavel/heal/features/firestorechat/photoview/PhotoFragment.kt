/*
 * Shows a single chat image in a zoomable PhotoView and switches between loading, error and image
 * states from a view model's resource stream. The layout is inflated by hand into
 * ImagePreviewBinding. Once the view is ready, the ARG_PHOTO argument is passed to the view model.
 * The view model's state is then collected while the fragment is resumed, and each resource is
 * handed to renderCallback. That callback sets the visibility of the progress bar, message, retry
 * group and image together.
 */
package dev.quatavel.heal.features.firestorechat.photoview

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.github.chrisbanes.photoview.PhotoView
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImagePreviewBinding
import app.binding.MultiDialogBinding
import dev.quatavel.heal.appbase.extensions.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show

@AndroidEntryPoint
class PhotoFragment : Hilt_PhotoFragment<ImagePreviewBinding>() {

    val viewModel by viewModels<PhotoViewModel>()

    /**
     * Every branch sets all four views, so each state fully replaces the previous one. onCancel
     * shows the message without setting its text, so it keeps whatever text was last assigned.
     */
    private val renderCallback = object : Resource.Callback<String>() {
        override fun onSuccess(data: String) {
            binding.apply {
                includeLre.progressBar.hideGone()
                includeLre.tvMessage.hideGone()
                includeLre.groupRetry.hideGone()
                ivImage.show()
                ivImage.loadImage(data)
            }
        }

        override fun onError(message: String) {
            binding.apply {
                includeLre.progressBar.hideGone()
                includeLre.tvMessage.show()
                includeLre.tvMessage.text = message
                includeLre.groupRetry.show()
                ivImage.hideGone()
            }
        }

        override fun onComplete() {
            binding.apply {
                includeLre.progressBar.show()
                includeLre.tvMessage.hideGone()
                includeLre.groupRetry.hideGone()
                ivImage.hideGone()
            }
        }

        override fun onCancel() {
            binding.apply {
                includeLre.progressBar.hideGone()
                includeLre.tvMessage.show()
                includeLre.groupRetry.hideGone()
                ivImage.hideGone()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ImagePreviewBinding {
        // Inflated with no parent. The root must be a ConstraintLayout, or the cast when building
        // the binding throws.
        val view = inflater.inflate(R.layout.fragment_photo, null, false)
        // Required views are checked in order: include_lre first, then iv_image. missingId holds
        // the first one not found, and that one is named in the exception.
        var missingId = R.id.include_lre
        val includeLreView = ViewBindings.findChildViewById<View>(view, R.id.include_lre)
        if (includeLreView != null) {
            val includeLre = MultiDialogBinding.bind(includeLreView)
            val ivImage = ViewBindings.findChildViewById<PhotoView>(view, R.id.iv_image)
            if (ivImage != null) {
                return ImagePreviewBinding(view as ConstraintLayout, includeLre, ivImage)
            }
            missingId = R.id.iv_image
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners(binding: ImagePreviewBinding) {
        binding.includeLre.primaryAction.setOnClickListener {
            // The retry group's primary action only forwards a back press to the activity; it does
            // not reload.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBindingViewReady() {
        // A missing argument becomes an empty string, which is passed on unchanged.
        viewModel.getChatImage(arguments?.getString(ARG_PHOTO).orEmpty())
    }

    override fun collectFlows(binding: ImagePreviewBinding) {
        val state = viewModel.state
        val callback = renderCallback
        // Renders each emitted resource on the main thread while the fragment is resumed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Leaving RESUMED cancels this block, and returning to RESUMED starts the collection
            // again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                state.collect { resource ->
                    withContext(Dispatchers.Main) {
                        resource.handle(callback)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Argument key whose string value is read in onBindingViewReady.
         */
        const val ARG_PHOTO = "args.photo"
    }
}
