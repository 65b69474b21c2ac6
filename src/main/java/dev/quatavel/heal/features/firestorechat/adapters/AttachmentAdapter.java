/*
 * Shows a message's attachments in a RecyclerView list, drawing each one as either an image tile
 * or a file row depending on the attachment's type. getItemViewType picks the view code (2 for
 * "application", 1 otherwise). onCreateViewHolder inflates the matching layout and binding for
 * that code, and each holder's bind fills the row from the Attachment at its position. The
 * isOutgoing flag is fixed at construction and sets the file row's colors for sent or received
 * messages. Clicks go through ClickDispatcher objects, and the file row's click ends in
 * FileViewHolder.openAttachment.
 */
package dev.quatavel.heal.features.firestorechat.adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.binding.ImageBinding;
import app.binding.MultiLayoutBinding2;

import kotlin.Unit;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.features.firestorechat.model.Attachment;

import java.util.List;
import java.util.Objects;

import app.di2.ClickDispatcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import app.ui2.ViewExtensionsKt;
import kotlin.collections.CollectionsKt;

public final class AttachmentAdapter extends BaseListAdapter {
    /** The attachment at a position, for the open-file click (ListAdapter keeps getItem protected). */
    @Override
    @androidx.annotation.NonNull
    public Attachment getItem(int position) {
        return (Attachment) super.getItem(position);
    }

    /**
     * Fixed for the adapter's life; in this class only FileViewHolder.bind reads it, to choose
     * between the outgoing and incoming color sets.
     */
    public final boolean isOutgoing;
    public final Function1<Integer, Unit> onItemClick;

    public AttachmentAdapter(boolean isOutgoing, Function1<? super Integer, Unit> onItemClick) {
        // Both callbacks compare with equals, so two attachments count as the same item only when
        // they are fully equal; a change in any field makes DiffUtil treat the row as removed and
        // re-inserted rather than updated in place.
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual((Attachment) oldItem, (Attachment) newItem);
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual((Attachment) oldItem, (Attachment) newItem);

            }
        });
        this.isOutgoing = isOutgoing;
        // A function that accepts any supertype of Integer also accepts an Integer, so calling it
        // through the narrower Function1<Integer, Unit> type cannot fail on the argument.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Code 1 is what getItemViewType returns for any type other than "application"; every
        // other code, including 2, falls to the file layout.
        if (viewType == 1) {
            View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.list_item_chat_message_image, parent, false);
            Objects.requireNonNull(view, "rootView");
            // The image layout's root must itself be a ShapeableImageView, or this cast throws
            // ClassCastException.
            ShapeableImageView shapeableImageView = (ShapeableImageView) view;
            ImageBinding binding = new ImageBinding(shapeableImageView, shapeableImageView, 3);
            return new ImageViewHolder(binding);
        } else {
            View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.list_item_chat_message_file, parent, false);
            // Tracks the view being looked up so a missing one can be reported by name
            int missingId = R.id.iv_pdf_preview;
            ShapeableImageView pdfPreview = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_pdf_preview);
            if (pdfPreview != null) {
                // Because missingId moves forward before each lookup, the exception below names
                // the first absent view; for example, if iv_pdf_preview is found but layout_image
                // is not, the message names layout_image.
                missingId = R.id.layout_image;
                LinearLayout layoutImage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_image);
                if (layoutImage != null) {
                    // The file layout's root must be a LinearLayout, or this cast fails before the
                    // text view is looked up.
                    LinearLayout root = (LinearLayout) view;
                    missingId = R.id.tv_file_name;
                    TextView fileName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_file_name);
                    if (fileName != null) {
                        MultiLayoutBinding2 binding = new MultiLayoutBinding2((ViewGroup) root, (View) pdfPreview, (View) layoutImage, (View) root, (View) fileName, 13);
                        return new FileViewHolder(binding);
                    }
                }
            }
            // Reached only when one of the three lookups returned null; the NullPointerException
            // carries the full resource name of the missing ID.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    // "application" attachments use the file layout, everything else the image layout
    @Override
    public final int getItemViewType(int position) {
        // A null type also gives 1, since areEqual treats null as unequal to "application"; for
        // example, "image", "video" or null all get the image tile.
        return Intrinsics.areEqual(((Attachment) getItem(position)).getType(), "application") ? 2 : 1;
    }

    /**
     * Holder for the image tile; bind loads the attachment's url into the image view and sets its
     * click listener.
     */
    public final class ImageViewHolder extends BaseViewHolder {
        public final ImageBinding binding;

        public ImageViewHolder(ImageBinding binding) {
            super((ShapeableImageView) binding.rootView);
            this.binding = binding;
        }

        @Override
        public final void bind(Object obj) {
            Attachment item = (Attachment) obj;
            Intrinsics.checkNotNullParameter(item, "item");
            ImageBinding binding = this.binding;
            AttachmentAdapter attachmentAdapter = AttachmentAdapter.this;
            ShapeableImageView shapeableImageView = (ShapeableImageView) binding.contentView;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImage");
            String url = item.getUrl();
            // A missing url is passed on as an empty string, so the load call always receives a
            // non-null value, with bg_person_placeholder as its fallback resource.
            if (url == null) {
                url = "";
            }
            ImageViewExtensionsKt.loadImageWithFallback(shapeableImageView, url, R.drawable.bg_person_placeholder);
            ((ShapeableImageView) binding.rootView).setOnClickListener(new ClickDispatcher(attachmentAdapter, this, 12));
        }
    }

    public final class FileViewHolder extends BaseViewHolder {
        public final MultiLayoutBinding2 binding;

        public FileViewHolder(MultiLayoutBinding2 multiLayoutBinding2) {
            super(multiLayoutBinding2.asLinearLayout());
            this.binding = multiLayoutBinding2;
            // The file row's listener is installed once per holder here rather than in bind, so it
            // stays the same when the holder is recycled for another attachment.
            this.binding.asLinearLayout().setOnClickListener(new ClickDispatcher(this, AttachmentAdapter.this, 11));
        }


        @Override
        public final void bind(Object obj) {
            Attachment item = (Attachment) obj;
            Intrinsics.checkNotNullParameter(item, "item");
            MultiLayoutBinding2 binding = this.binding;
            AttachmentAdapter adapter = AttachmentAdapter.this;
            String name = item.getName();
            // A null or empty name falls back to the url; a non-empty name is shown as it is.
            if (name == null || name.length() == 0) {
                String url = item.getUrl();
                if (url == null) {
                    url = "";
                }
                // Without a name, show the last path segment of the url
                List parts = StringsKt.split(url, new String[]{"/"}, false, 0);
                // Kotlin's split returns at least one element, even for an empty url. For example,
                // "docs/scans/report.pdf" gives "report.pdf", while an empty url or one ending in
                // "/" gives an empty last part, which clears the name text.
                if (!parts.isEmpty()) {
                    ((TextView) binding.fourthView).setText((CharSequence) parts.get(CollectionsKt.getLastIndex(parts)));
                }
            } else {
                ((TextView) binding.fourthView).setText(item.getName());
            }
            // All three properties are set in both branches, so a recycled row never keeps the
            // colors of the other direction. Outgoing rows use colorWhite and backgroundColor
            // tints with standard_text_color text; incoming rows use colorPrimary and colorJoinBtn
            // tints with colorWhite text.
            if (adapter.isOutgoing) {
                ((LinearLayout) binding.thirdView).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(binding.asLinearLayout().getContext(), R.color.colorWhite)));
                ((LinearLayout) binding.secondView).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(binding.asLinearLayout().getContext(), R.color.backgroundColor)));
                ((TextView) binding.fourthView).setTextColor(ContextCompat.getColor(binding.asLinearLayout().getContext(), R.color.standard_text_color));
            } else {
                ((LinearLayout) binding.thirdView).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(binding.asLinearLayout().getContext(), R.color.colorPrimary)));
                ((LinearLayout) binding.secondView).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(binding.asLinearLayout().getContext(), R.color.colorJoinBtn)));
                ((TextView) binding.fourthView).setTextColor(ContextCompat.getColor(binding.asLinearLayout().getContext(), R.color.colorWhite));
            }
        }

        /**
         * Click target for the file row: it takes the holder, the adapter and the clicked view,
         * and runs an OpenAttachmentClickHandler built from the view and adapter through
         * withSafeAdapterPosition on this holder.
         */
        public static void openAttachment(FileViewHolder this$0, AttachmentAdapter adapter, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            AppExtensionsKt.withSafeAdapterPosition(this$0, new OpenAttachmentClickHandler(it, adapter));
        }
    }
}
