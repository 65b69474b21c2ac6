/*
 * List adapter that shows one image per AdsModel in a slider. It inflates item_slider_image and
 * binds the iv_images view into an ImageBinding. Each item's photo is loaded into that view, and a
 * tap on the row's root calls the supplied callback with the item. Diffing relies on AdsModel
 * equality.
 */
package app.di2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import com.punhlaing.healapp.R;

import java.util.Objects;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.data.model.AdsModel;
import app.binding.ImageBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

public final class SliderImageAdapter extends BaseListAdapter<AdsModel, BaseViewHolder<AdsModel>> {

    public final Function1<AdsModel, Unit> onItemClick;

    public SliderImageAdapter(Function1<? super AdsModel, Unit> onItemClick) {
        // Both callbacks compare with Objects.equals, so an item whose equals result changes is
        // treated as removed and reinserted rather than updated in place. Two null items compare
        // equal.
        super(new DiffUtil.ItemCallback<AdsModel>() {
            @Override
            public boolean areItemsTheSame(AdsModel oldItem, AdsModel newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(AdsModel oldItem, AdsModel newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
        // The cast only narrows the wildcard type. It holds because bind() is the only caller, and
        // it invokes the function with AdsModel items.
        this.onItemClick = (Function1<AdsModel, Unit>) onItemClick;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_image, parent, false);
        int id = R.id.iv_images;
        ImageView images = (ImageView) ViewBindings.findChildViewById(view, id);
        // Inflation fails at once if the layout lacks iv_images, and the message names the missing
        // resource.
        if (images == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageBinding imageBinding = new ImageBinding((ConstraintLayout) view, images, 2);
        return new ViewHolder(imageBinding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AdsModel data = getItem(position);
        holder.bind(data);
    }

    public final class ViewHolder extends BaseViewHolder<AdsModel> {
        public final ImageBinding binding;

        public ViewHolder(ImageBinding binding) {
            super(binding.getConstraintRoot());
            this.binding = binding;
        }

        @Override
        public void bind(AdsModel item) {
            ImageView ivImages = (ImageView) binding.contentView;
            ImageViewExtensionsKt.loadImage(ivImages, item.photo);
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now, not the one it first held.
            binding.getConstraintRoot().setOnClickListener(
                    v -> onItemClick.invoke(item));
        }
    }

}
