/*
 * Shows one appointment attachment, passed in the fragment arguments, full screen in a zoomable
 * PhotoView. inflateBinding builds the view binding by hand and checks each required child view in
 * turn. onViewCreated then casts that binding to FragmentAttachmentPreviewBinding to load the
 * image and to wire the back and download buttons.
 */
package dev.quatavel.heal.features.appointment.create.attachmentpreview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.AppBarLayout
import com.punhlaing.healapp.R
import databinding.FragmentAttachmentPreviewBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.extensions.loadThumbnail
import dev.quatavel.heal.appbase.extensions.loadThumbnailFromUrl
import dev.quatavel.heal.domain.appointment.model.Attachment

class AttachmentPreviewFragment : BaseFragment<ViewBinding>() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The value under the "image_url" key must be a serialized Attachment, because a missing
        // or differently typed value makes this non-null cast throw.
        val attachment = arguments?.getSerializable("image_url") as Attachment

        attachment.filePath?.let {
            (binding!! as FragmentAttachmentPreviewBinding).ivImage.loadThumbnailFromUrl(it)
        }

        // This runs after the filePath load, so when both fields are set the local image is
        // requested last.
        attachment.image?.let {
            (binding!! as FragmentAttachmentPreviewBinding).ivImage.loadThumbnail(Uri.parse(it.toString()))
        }

        (binding!! as FragmentAttachmentPreviewBinding).ivBackArrow.setOnClickListener { findNavController().popBackStack() }
        (binding!! as FragmentAttachmentPreviewBinding).ivDownload.setOnClickListener { }
    }

    // Fails with the resource name of the first required view missing from the layout.
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_attachment_preview, null, false)
        // Each check first moves id to the view it is about to look up, so when the chain falls
        // through, id holds the ID of the lookup that failed.
        var id = R.id.iv_back_arrow
        val ivBackArrow = ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_back_arrow)
        if (ivBackArrow != null) {
            id = R.id.iv_download
            val ivDownload = ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_download)
            if (ivDownload != null) {
                id = R.id.iv_image
                val ivImage = ViewBindings.findChildViewById<PhotoView>(view, R.id.iv_image)
                if (ivImage != null) {
                    id = R.id.toolbar
                    // The toolbar and the middle title are only checked for presence, and the
                    // returned binding does not keep them.
                    if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.toolbar) != null) {
                        id = R.id.tv_title_mid
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_mid) != null) {
                            // The layout root must be a ConstraintLayout, and any other root type
                            // makes this cast throw a ClassCastException.
                            return FragmentAttachmentPreviewBinding(view as ConstraintLayout, ivBackArrow, ivDownload, ivImage)
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form, which names the missing view
        // in the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
