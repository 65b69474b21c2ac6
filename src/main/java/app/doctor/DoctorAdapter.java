/*
 * Shows a list of DoctorSearch rows in a RecyclerView. The base list adapter diffs updates with
 * itemComparator. onCreateViewHolder inflates a row binding and wraps it in a DoctorViewHolder
 * together with the adapter's listener. bind fills the texts, fee, flag and avatar, then attaches
 * DoctorItemClickListener handlers: kind 0 on the avatar and kind 1 on the appointment area.
 * hideFlags is adapter state that the inner holder reads on every bind, so a change reaches only
 * rows bound after it.
 */
package app.doctor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.ItemDoctorSearchBinding;
import app.di2.BuilderHelpers;
import timber.log.Timber;
import app.model.doctor.DoctorSearch;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import dev.quatavel.heal.helper.NavHelper;

/**
 * An adapter for displaying a list of [DoctorSearch] in a [RecyclerView].
 *
 * @param listener A listener for handling click events on the items.
 */
public final class DoctorAdapter extends BaseListAdapter {

    /**
     * Each holder copies this reference when onCreateViewHolder creates it, so assigning a new
     * listener here affects only holders created afterwards.
     */
    @NotNull
    public DoctorItemListener listener;

    /**
     * When true, bind hides the flag image; when false, bind shows it and picks its drawable. It
     * starts false.
     */
    public boolean hideFlags;

    /**
     * Initializes the DoctorAdapter with a click listener.
     *
     * @param listener The listener for handling clicks on the doctor items.
     */
    public DoctorAdapter(@NotNull DoctorItemListener listener) {
        // The comparator is passed to the base adapter, which uses it to match old and new rows
        // when the list is replaced.
        super(new itemComparator());
        this.listener = listener;
        hideFlags = false;
    }

    /**
     * DiffUtil callback to efficiently update items in the list.
     */
    private final static class itemComparator extends DiffUtil.ItemCallback<DoctorSearch> {

        @Override
        public boolean areItemsTheSame(DoctorSearch old, DoctorSearch newItem) {
            Intrinsics.checkNotNullParameter(old, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is userId alone, so two entries with the same userId count as one row even
            // if every other field differs; their contents are then compared by
            // areContentsTheSame.
            return old.userId == newItem.userId;
        }

        @Override
        public boolean areContentsTheSame(DoctorSearch old, DoctorSearch newItem) {
            Intrinsics.checkNotNullParameter(old, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents match only when DoctorSearch.equals reports the two objects equal; areEqual
            // also treats two nulls as equal.
            return Intrinsics.areEqual(old, newItem);
        }
    }

    /**
     * Creates a new ViewHolder instance when the RecyclerView needs one.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemDoctorSearchBinding inflate = ItemDoctorSearchBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        // The holder gets the adapter's current listener, which its click handlers later call.
        return new DoctorViewHolder(inflate, listener);
    }

    /**
     * ViewHolder class to bind data to the item view.
     */
    public final class DoctorViewHolder extends BaseViewHolder {
        @NotNull
        public final ItemDoctorSearchBinding binding;

        @NotNull
        public final DoctorItemListener listener;

        /**
         * Initializes the ViewHolder with the item view's binding and click listener.
         */
        public DoctorViewHolder(@NotNull ItemDoctorSearchBinding binding,
                                @NotNull DoctorItemListener listener) {
            // The binding's root becomes the holder's itemView, and bind later uses it for the
            // Glide context.
            super(binding.getRoot());
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * Binds the data from the DoctorSearch object to the corresponding views in the item layout.
         */
        @Override
        public void bind(Object obj) {
            // bind takes Object, so anything other than a DoctorSearch fails here with
            // ClassCastException.
            final DoctorSearch doctorSearch = (DoctorSearch) obj;
            Intrinsics.checkNotNullParameter(doctorSearch, "item");

            ItemDoctorSearchBinding binding = this.binding;

            // The builder starts as the title followed by one space, for example "Dr. ". The
            // helper also receives the name and the name view.
            BuilderHelpers.appendAndSetText(
                    new StringBuilder().append(doctorSearch.title).append(' '),
                    doctorSearch.name, binding.name);

            binding.speciality.setText(doctorSearch.specialityName);
            binding.degree.setText(doctorSearch.degree);

            // The fee appears only when online booking is available and the fee string is
            // non-empty. The formatted amount then gets a " MMK" suffix; every other case sets an
            // empty string.
            binding.tvFeeAmount.setText(
                    (doctorSearch.onlineBookingAvailable && doctorSearch.onlineBookingFee.length() > 0)
                            ? NavHelper.formatAmount(doctorSearch.onlineBookingFee) + " MMK"
                            : "");

            // Visibility depends only on onlineBookingAvailable, so an online doctor with an empty
            // fee still gets a visible, empty fee view.
            binding.tvFeeAmount.setVisibility(doctorSearch.onlineBookingAvailable ? View.VISIBLE : View.GONE);
            Timber.Forest logger = Timber.Forest;
            logger.d("online %b inperson %b", doctorSearch.onlineBookingAvailable,
                    doctorSearch.inPersonBookingAvailable);

            if (hideFlags) {
                ImageView image = (ImageView) binding.ivDoctorFlag;
                Intrinsics.checkNotNullExpressionValue(image, "binding.ivDoctorFlag");
                ViewExtensionsKt.hideGone(image);
            } else {
                ImageView imageView = (ImageView) binding.ivDoctorFlag;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivDoctorFlag");
                ViewExtensionsKt.show(imageView);

                // The drawable is chosen by booking mode: online alone gives blue, in-person alone
                // gives orange. When neither is set, flagResId stays 0, which names no drawable
                // resource.
                int flagResId = 0;
                if (doctorSearch.onlineBookingAvailable) {
                    flagResId = R.drawable.ic_flag_blue;
                } else if (doctorSearch.inPersonBookingAvailable) {
                    flagResId = R.drawable.ic_flag_orange;
                }

                // This check runs after the if/else, so a doctor with both modes ends on ic_both
                // instead of the blue flag chosen above.
                if (doctorSearch.onlineBookingAvailable && doctorSearch.inPersonBookingAvailable) {
                    flagResId = R.drawable.ic_both;
                }

                ((ImageView) binding.ivDoctorFlag).setImageResource(flagResId);
            }

            logger.d("doctor %s", doctorSearch.toString());

            // The avatar is cropped to a circle. The launcher icon is shown while it loads and
            // also when the load fails.
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(doctorSearch.avatar).circleCrop().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round)
                    .into((ImageView) binding.avatar);

            // Kind 0 makes the click call the listener's onProfileClick with this item.
            binding.avatar.setOnClickListener(new DoctorItemClickListener(this, doctorSearch, 0));
            // Kind 1 reaches the handler's default branch, which calls onItemClick with this item.
            binding.clAppointment.setOnClickListener(new DoctorItemClickListener(this, doctorSearch, 1));
        }
    }

    /** The row's item, for the click handlers outside the adapter. */
    @Override
    public Object getItem(int position) {
        // Delegates to the base adapter so that code outside the adapter can fetch a row's item by
        // position.
        return super.getItem(position);
    }
}
