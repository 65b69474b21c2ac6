/*
 * Shows a paged list of hospitals as cards. Each row's view holder fills in the photo, name,
 * address and phone from a Hospital. In the holder's constructor it also attaches three click
 * listeners, one each for the direction text, the whole card and the phone text. Each listener
 * carries an action code that HospitalItemClickListener later uses to choose a callback.
 * PagingDataAdapter diffs incoming pages with the callback given to super, and rows whose item is
 * still null are left as they are.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import base.BaseViewHolder;

import app.binding.CardItemBinding;

import app.ui.callbacks.ActionCallback;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import hospital.Hospital;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensionsKt;

public final class FindHospitalPagingAdapter extends PagingDataAdapter<Hospital, FindHospitalPagingAdapter.ItemViewHolder> {
    /**
     * Set once in the constructor. It is public and final, so any code holding the adapter can
     * read it but cannot replace it.
     */
    public final ActionCallback listener;

    /**
     * An inner, non-static class, so FindHospitalPagingAdapter.this is available here to hand the
     * owning adapter to each click listener.
     */
    public final class ItemViewHolder extends BaseViewHolder<Hospital> {
        public final CardItemBinding binding;

        public ItemViewHolder(CardItemBinding cardItemBinding) {
            super(cardItemBinding.getRoot());
            this.binding = cardItemBinding;
            com.google.android.material.card.MaterialCardView cardView = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.root");

            TextView textView1 = binding.tvHospitalDirection;
            Intrinsics.checkNotNullExpressionValue(textView1, "binding.tvHospitalDirection");

            // Listeners are attached once per holder here rather than in bind, so a recycled
            // holder keeps them. Action code 0 marks the direction text.
            ViewExtensionsKt.setSafeOnClickListener(textView1, new HospitalItemClickListener(this, FindHospitalPagingAdapter.this, 0), 500L);

            MaterialCardView cardView1 = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(cardView1, "binding.root");
            // Action code 1 marks a tap anywhere on the card.
            ViewExtensionsKt.setSafeOnClickListener(cardView1, new HospitalItemClickListener(this, FindHospitalPagingAdapter.this, 1), 500L);

            TextView textView = binding.tvHospitalPhone;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHospitalPhone");
            // Code 2 marks the phone text; HospitalItemClickListener handles it in its default
            // branch.
            ViewExtensionsKt.setSafeOnClickListener(textView, new HospitalItemClickListener(this, FindHospitalPagingAdapter.this, 2), 500L);
        }

        @Override
        public final void bind(Hospital item) {
            Intrinsics.checkNotNullParameter(item, "item");
            CardItemBinding cibBinding = this.binding;

            // Bind hospital image to ivHospital
            ImageView icon = cibBinding.ivHospital;
            Intrinsics.checkNotNullExpressionValue(icon, "ivHospital");
            // R.color.colorGrey is passed as the fallback argument in case item.photo cannot be
            // shown.
            ImageViewExtensionsKt.loadImageWithFallback(icon, item.photo, R.color.colorGrey);

            // Set the name and address
            cibBinding.value.setText(item.name);
            cibBinding.fullValue.setText(item.address);


            cibBinding.tvHospitalPhone.setText(item.phone);
        }
    }

    /**
     * PagingDataAdapter keeps the diff callback below and uses it to work out which rows changed
     * when new paging data arrives.
     */
    public FindHospitalPagingAdapter(ActionCallback actionCallback) {
        // areItemsTheSame treats hospitals with the same id as the same entry; areContentsTheSame also needs Intrinsics.areEqual
        // to report them equal before the row is left unchanged.
        super(new DiffUtil.ItemCallback<Hospital>() {
            @Override
            public boolean areContentsTheSame(Hospital hospital, Hospital hospital2) {
                Intrinsics.checkNotNullParameter(hospital, "oldItem");
                Intrinsics.checkNotNullParameter(hospital2, "newItem");
                return Intrinsics.areEqual(hospital, hospital2);
            }

            @Override
            public boolean areItemsTheSame(Hospital hospital, Hospital hospital2) {
                Intrinsics.checkNotNullParameter(hospital, "oldItem");
                Intrinsics.checkNotNullParameter(hospital2, "newItem");
                return hospital.id == hospital2.id;
            }
        });
        this.listener = actionCallback;
    }

    /**
     * Goes through getItem, so the result can be null for a position whose item is not loaded yet;
     * callers must check for that.
     */
    public final Hospital getHospitalAt(int position) {
        return getItem(position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        // getItem can return null for a placeholder position; the holder is then left showing
        // whatever it held before.
        Hospital hospital = getItem(position);
        if (hospital != null) {
            itemViewHolder.bind(hospital);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CardItemBinding binding = CardItemBinding.inflate(ViewExtensionsKt.getLayoutInflater(viewGroup), viewGroup);
        return new ItemViewHolder(binding);
    }
}
