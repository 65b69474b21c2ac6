/*
 * Shows MidWideChatRoom rows in a list and reports taps to onItemClick. Both DiffUtil checks
 * compare rooms by equality, so a room whose fields change counts as a different item, not an
 * updated one. onCreateViewHolder inflates item_mid_wide_chat, confirms that each required child
 * view exists and wraps them in a ListItemBinding. MidWideChatViewHolder.bind sets title, subtitle
 * and image, and fills an end date label once the end date is near or past. Taps on a row's
 * container go through ItemClickListener with type 1, which finds the room by position and calls
 * onItemClick.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.ListItemBinding;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class MidWideChatAdapter extends BaseListAdapter {
    /**
     * Called by ItemClickListener with the room at the tapped position.
     */
    public final Function1<MidWideChatRoom, Unit> onItemClick;

    public MidWideChatAdapter(Function1<? super MidWideChatRoom, Unit> onItemClick) {
        super(new DiffUtil.ItemCallback<MidWideChatRoom>() {

            @Override
            public boolean areContentsTheSame(MidWideChatRoom oldItem, MidWideChatRoom newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(MidWideChatRoom oldItem, MidWideChatRoom newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity uses the whole object, so any change to a room is animated as a removal
                // plus an insertion instead of an in-place rebind.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        // Stored without a null check; it is first called on a tap.
        this.onItemClick = (Function1<MidWideChatRoom, Unit>) onItemClick;
    }

    /** The room at a position, for the row click (ListAdapter keeps getItem protected). */
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public MidWideChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = ViewExtensionsKt.getLayoutInflater(parent);

        // attachToRoot is false since RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.item_mid_wide_chat, parent, false); // Inflate item layout

        // id tracks the view being looked up, so the exception at the end names the first one that
        // is missing.
        int id = R.id.iv_pdf_preview;
        ShapeableImageView ivPdfPreview = ViewBindings.findChildViewById(itemView, id);
        if (ivPdfPreview != null) {
            id = R.id.layout_support;
            ConstraintLayout layoutSupport = ViewBindings.findChildViewById(itemView, id);
            if (layoutSupport != null) {
                id = R.id.tv_expire_date;
                TextView tvExpireDate = ViewBindings.findChildViewById(itemView, id);
                if (tvExpireDate != null) {
                    id = R.id.tv_subtitle;
                    TextView tvSubtitle = ViewBindings.findChildViewById(itemView, id);
                    if (tvSubtitle != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(itemView, id);
                        if (tvTitle != null) {
                            // The root must be a LinearLayout; tv_expire_date fills the slot where
                            // SupportHeaderAdapter passes tv_status, and 0 is passed where that
                            // adapter passes 1.
                            ListItemBinding binding = new ListItemBinding(
                                    (LinearLayout) itemView, ivPdfPreview, layoutSupport, tvExpireDate, tvSubtitle, tvTitle, 0);
                            return new MidWideChatViewHolder(binding);
                        }
                    }
                }
            }
        }
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Raw BaseViewHolder, so bind takes Object and casts it itself.
     */
    public final class MidWideChatViewHolder extends BaseViewHolder {

        public final ListItemBinding binding;

        public MidWideChatViewHolder(ListItemBinding binding) {
            super(binding.getLinearLayout());
            this.binding = binding;
            // The listener sits on the layout_support container, not the whole row, so only taps
            // inside that container reach ItemClickListener.
            binding.container.setOnClickListener(new ItemClickListener(
                    MidWideChatAdapter.this,
                    this, 1));
        }

        @Override
        public void bind(Object o) {
            // Submitted items must be MidWideChatRoom, otherwise this cast throws.
            MidWideChatRoom item = (MidWideChatRoom) o;
            Intrinsics.checkNotNullParameter(item, "item");
            ListItemBinding binding = this.binding;
            binding.thirdTextView.setText(item.getTitle());
            binding.secondTextView.setText(item.getSubTitle());
            // Debug log of the channel name and expiry flag; the flag is logged as null when
            // isValid returns null.
            Timber.Forest.tag("my-channel").d("adapter name [%s] isExpired[%s]",
                    item.getChannelName(), item.isValid() != null ? item.isValid().isExpire() : null);
            ShapeableImageView imgFeeding = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imgFeeding, "ivPdfPreview");
            // ic_heal_circle_logo is passed as the fallback drawable for the room image.
            ImageViewExtensionsKt.loadImageWithFallback(
                    imgFeeding,
                    item.getChatRoomImage(),
                    R.drawable.ic_heal_circle_logo);
            // The label is cleared first; with no end date, it stays empty.
            binding.firstTextView.setText("");
            if (item.getEndDate() != null) {
                // getEndDate must be in yyyy-MM-dd form; any other text makes parse throw
                // DateTimeParseException, and the bind fails.
                LocalDate endDate = LocalDate.parse(item.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US));
                // Show the end date once it is three days away or has passed
                if (LocalDate.now().compareTo(endDate.minusDays(3)) >= 0) {
                    String parsedEndDate = null;
                    LocalDate parsedDate;
                    String formattedDate;
                    String endDateText = item.getEndDate();
                    Intrinsics.checkNotNull(endDateText);
                    // Parsed again from the same text, so parsedDate equals endDate.
                    parsedDate = LocalDate.parse(endDateText, DateTimeFormatter.ofPattern("yyyy-MM-dd"));

                    // Format the date to the desired output format
                    DateTimeFormatter newFormatter = DateTimeFormatter.ofPattern("MMM dd");
                    // The pattern gives the short month name in the default locale followed by the
                    // day padded to two digits.
                    formattedDate = newFormatter.format(parsedDate);
                    Intrinsics.checkNotNullExpressionValue(
                            formattedDate, "newFormatter.format(parsedDate)");
                    parsedEndDate = formattedDate;
                    // firstTextView gets the expiry text only inside this branch.
                    binding.firstTextView.setText("Expired on " + parsedEndDate);

                }
            }
        }

    }
}
