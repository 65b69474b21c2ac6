/*
 * List adapter for choosing a gift receiver. onCreateViewHolder inflates a receiver card into a
 * MultiLayoutBinding2, and ReceiverViewHolder.bind writes the receiver's name, phone and avatar
 * into it. The DiffUtil callback keys items by id. Each card's click listener is a ClickDispatcher
 * built from the adapter and the holder, and the adapter keeps the onReceiverSelected callback
 * supplied by its creator. Both onBindViewHolder overloads fetch the item at the position and pass
 * it to bind.
 */
package app.nav.home2;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.MultiLayoutBinding2;
import app.di2.BuilderHelpers;
import app.di2.ClickDispatcher;
import app.ui2.ViewExtensionsKt;
import util.ObjectUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class GiftReceiverAdapter extends BaseListAdapter {

    /**
     * Takes the chosen GiftReceiver. It is stored with its wildcard parameter narrowed by an
     * unchecked cast in the constructor.
     */
    public final kotlin.jvm.functions.Function1<GiftReceiver, kotlin.Unit> onReceiverSelected;

    public final class ReceiverViewHolder extends BaseViewHolder {

        public static final int viewType = 0;

        public final MultiLayoutBinding2 binding;

        public ReceiverViewHolder(MultiLayoutBinding2 multiLayoutBinding2) {
            // The listener is attached once per holder here, not in bind, so a recycled card does
            // not get a new listener on every bind.
            super(multiLayoutBinding2.asCardView());
            this.binding = multiLayoutBinding2;
            multiLayoutBinding2
                    .asCardView()
                    .setOnClickListener(
                            new ClickDispatcher(GiftReceiverAdapter.this, this, 25));
        }

        @Override
        public final void bind(Object obj) {
            String strAppendWithSuffix;
            String strAppendWithSuffix2;
            GiftReceiver giftReceiver = (GiftReceiver) obj;
            Intrinsics.checkNotNullParameter(giftReceiver, "item");
            MultiLayoutBinding2 binding = this.binding;
            // A non-empty title and a space character go to ObjectUtils.appendClosing to form the
            // name prefix. An empty title gives an empty prefix, so the name stands alone.
            if (giftReceiver.title.length() > 0) {
                strAppendWithSuffix =
                        ObjectUtils.appendClosing(
                                new StringBuilder(), giftReceiver.title, ' ');
            } else {
                strAppendWithSuffix = "";
            }
            TextView nameView = (TextView) binding.thirdView;
            BuilderHelpers.appendAndSetText(
                    ObjectUtils.newBuilder(strAppendWithSuffix), giftReceiver.name, nameView);
            // Same rule for the phone line: the country code is joined with a space only when it
            // is non-empty.
            if (giftReceiver.mobileCountryCode.length() > 0) {
                strAppendWithSuffix2 =
                        ObjectUtils.appendClosing(
                                new StringBuilder(), giftReceiver.mobileCountryCode, ' ');
            } else {
                strAppendWithSuffix2 = "";
            }
            TextView phoneView = (TextView) binding.fourthView;
            BuilderHelpers.appendAndSetText(
                    ObjectUtils.newBuilder(strAppendWithSuffix2), giftReceiver.mobileNumber, phoneView);
            ShapeableImageView shapeableImageView = (ShapeableImageView) binding.firstView;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivReceiver");
            // The same logo drawable serves as both the loading placeholder and the error image,
            // so a missing or broken avatar looks the same as one still loading.
            ImageViewExtensionsKt.loadImageWithPlaceholderAndError(
                    shapeableImageView,
                    giftReceiver.avatar,
                    R.drawable.ic_heal_circle_logo,
                    R.drawable.ic_heal_circle_logo);
        }
    }

    public GiftReceiverAdapter(kotlin.jvm.functions.Function1<? super GiftReceiver, kotlin.Unit> onReceiverSelected) {
        super(
                new DiffUtil.ItemCallback() {

                    @Override
                    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                        GiftReceiver receiver = (GiftReceiver) newItem;
                        // Full equality, so any field change on the same id rebinds that card
                        // without moving it.
                        return Intrinsics.areEqual((GiftReceiver) oldItem, receiver);
                    }

                    @Override
                    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                        GiftReceiver receiver = (GiftReceiver) newItem;
                        // Identity is the id field alone. A receiver whose id changes is treated
                        // as removed and then added again.
                        return ((GiftReceiver) oldItem).id == receiver.id;
                    }
                });
        this.onReceiverSelected = (kotlin.jvm.functions.Function1<GiftReceiver, kotlin.Unit>) onReceiverSelected;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // The cast assumes the list holds only GiftReceiver. The null check throws
        // NullPointerException if getItem returns null.
        GiftReceiver item = (GiftReceiver) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "data");
        baseViewHolder.bind(item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        GiftReceiver item = (GiftReceiver) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "data");
        baseViewHolder.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored: every row uses the receiver card layout.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MultiLayoutBinding2 multiLayoutBindingInflateGiftReceiver = MultiLayoutBinding2.inflateGiftReceiver(ViewExtensionsKt.getLayoutInflater(viewGroup), viewGroup);
        return new ReceiverViewHolder(multiLayoutBindingInflateGiftReceiver);
    }
}
