/*
 * Shows a list of hospitals, each as a card with a photo, name, address and phone. Item lists go
 * through the base list adapter, which compares old and new items with the diff callback given to
 * its constructor. onCreateViewHolder inflates one card binding per holder, and onBindViewHolder
 * fills it from the item at that position.
 */
package app.nav.mypackage;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import app.binding.CardItemBinding;
import app.ui2.ViewExtensionsKt;

import base.BaseListAdapter;
import base.BaseViewHolder;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import hospital.Hospital;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalListAdapter
        extends BaseListAdapter<Hospital, BaseViewHolder<Hospital>> {
    public HospitalListAdapter() {
        // Both callbacks compare with equals, so a hospital whose equals result changes is treated
        // as a different item rather than an updated one, and its row is replaced.
        super(new DiffUtil.ItemCallback<Hospital>() {
                @Override
                public final boolean areItemsTheSame(Hospital oldItem, Hospital newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                @Override
                public final boolean areContentsTheSame(Hospital oldItem, Hospital newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            });
    }

    @Override
    public final BaseViewHolder<Hospital> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardItemBinding binding = CardItemBinding.inflate(ViewExtensionsKt.getLayoutInflater(parent), parent);
        return new HospitalViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder<Hospital> holder, int position) {
        Hospital data = getItem(position);
        // The cast holds because onCreateViewHolder only ever creates HospitalViewHolder.
        HospitalViewHolder viewHolder = (HospitalViewHolder) holder;
        Intrinsics.checkNotNullExpressionValue(data, "data");
        viewHolder.bind(data);
    }

    public final class HospitalViewHolder extends BaseViewHolder<Hospital> {

        public final CardItemBinding binding;

        public HospitalViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bind(Hospital item) {
            Intrinsics.checkNotNullParameter(item, "item");
            CardItemBinding binding = this.binding;
            ImageView imageView = binding.ivVitalValue;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivHospital");
            // The photo goes into the card's image view; name, address and phone go into its three
            // text views, in that order.
            ImageViewExtensionsKt.loadImage(imageView, item.photo);
            binding.value.setText(item.name);
            binding.fullValue.setText(item.address);
            binding.valueName.setText(item.phone);
        }
    }
}
