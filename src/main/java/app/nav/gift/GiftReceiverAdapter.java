/*
 * Shows a list of gift receivers and reports which one the user taps. The adapter diffs items by
 * id for identity and by full equality for content. It creates each row from the gift-receiver
 * layout and hands the binding to a ReceiverViewHolder. Each holder writes the name with an
 * optional title prefix, the phone number with an optional country-code prefix, and the avatar
 * image. On a click it looks up its current item and passes it to onReceiverClick.
 */
package app.nav.gift;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.binding.MultiLayoutBinding2;
import app.di2.BuilderHelpers;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class GiftReceiverAdapter extends BaseListAdapter<GiftReceiver, BaseViewHolder<GiftReceiver>> {
    /**
     * Invoked with the tapped receiver, and only for a row that still has an adapter position.
     */
    public final Function1<GiftReceiver, Unit> onReceiverClick;

    public GiftReceiverAdapter(Function1<? super GiftReceiver, Unit> onReceiverClick) {
        // Rows count as the same receiver when their ids match, and as unchanged only when the
        // objects are equal. A changed name on the same id therefore rebinds that row rather than
        // being treated as a removal plus an insert.
        super(new DiffUtil.ItemCallback<GiftReceiver>() {
            @Override
            public final boolean areContentsTheSame(GiftReceiver oldItem, GiftReceiver newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(GiftReceiver oldItem, GiftReceiver newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.id == newItem.id;
            }
        });
        // The callback is stored with its wildcard type narrowed, so it can be invoked with a
        // GiftReceiver.
        this.onReceiverClick = (Function1<GiftReceiver, Unit>) onReceiverClick;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // getItem reads the adapter's current list at this position; bind does the field-by-field
        // work.
        GiftReceiver receiver = getItem(position);
        Intrinsics.checkNotNullExpressionValue(receiver, "data");
        holder.bind(receiver);
    }

    @Override
    public final BaseViewHolder<GiftReceiver> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the same gift-receiver layout, inflated with the parent's inflater, so
        // viewType is not consulted.
        MultiLayoutBinding2 binding = MultiLayoutBinding2.inflateGiftReceiver(ViewExtensionsKt.getLayoutInflater(parent), parent);
        return new ReceiverViewHolder(binding);
    }

    public final class ReceiverViewHolder extends BaseViewHolder {
        public static final int DEFAULT_VALUE;
        public final MultiLayoutBinding2 binding;

        static {
            DEFAULT_VALUE = 0;
        }

        @Override
        public final void bind(Object item) {
            GiftReceiver receiver = (GiftReceiver) item;
            Intrinsics.checkNotNullParameter(receiver, "item");
            MultiLayoutBinding2 binding = this.binding;
            // Title and country code are only prefixed when they are present.
            String titlePrefix = receiver.title.length() > 0 ? ObjectUtils.appendClosing(new StringBuilder(), receiver.title, ' ') : "";
            TextView nameView = (TextView) binding.thirdView;
            BuilderHelpers.appendAndSetText(ObjectUtils.newBuilder(titlePrefix), receiver.name, nameView);
            // The same rule applies to the country code: an empty code leaves just the number in
            // the phone view.
            String codePrefix = receiver.mobileCountryCode.length() > 0 ? ObjectUtils.appendClosing(new StringBuilder(), receiver.mobileCountryCode, ' ') : "";
            TextView phoneView = (TextView) binding.fourthView;
            BuilderHelpers.appendAndSetText(ObjectUtils.newBuilder(codePrefix), receiver.mobileNumber, phoneView);
            ShapeableImageView receiverImage = (ShapeableImageView) binding.firstView;
            Intrinsics.checkNotNullExpressionValue(receiverImage, "ivReceiver");
            // The logo drawable serves as both placeholder and error image, so a missing or failed
            // avatar shows the same logo.
            ImageViewExtensionsKt.loadImageWithPlaceholderAndError(receiverImage, receiver.avatar, R.drawable.ic_heal_circle_logo, R.drawable.ic_heal_circle_logo);
        }

        public ReceiverViewHolder(MultiLayoutBinding2 binding) {
            super(binding.asCardView());
            this.binding = binding;
            // The position is read at click time, not captured in bind, so taps follow the row's
            // current item. While a row is being removed the position is NO_POSITION, and the
            // click is dropped instead of reading a wrong index.
            binding.asCardView().setOnClickListener(v -> { GiftReceiver receiver = getBindingAdapterPosition() == RecyclerView.NO_POSITION ? null : getItem(getBindingAdapterPosition()); if (receiver != null) onReceiverClick.invoke(receiver); });
        }
    }
}
