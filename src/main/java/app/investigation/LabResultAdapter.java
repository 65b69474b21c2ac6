/*
 * Renders rows of lab test results, each an InvestigationDetailData built by the detail screen's
 * observer. A row shows test name, result, reference range and unit, with "-" for blanks, and
 * hides its content group when result, range and unit are all blank. It hides the test name for
 * header-like rows and colors result and unit by the item's color condition. Each bind writes
 * several Timber debug lines tagged "IVD". The detail button appears only when a comment exists,
 * and it sends the item to onItemClick.
 */
package app.investigation;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.BottomSheetChatAttachmentsBinding;
import app.di2.BuilderHelpers;
import timber.log.Timber;
import app.ui.text.ResizableText;
import app.ui2.ViewExtensionsKt;
import util.ObjectUtils;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LabResultAdapter extends BaseListAdapter {
    /**
     * Receives the row's InvestigationDetailData when its detail button is tapped, through
     * ItemClickListener with kind 1.
     */
    public final Function1<InvestigationDetailData, Unit> onItemClick;

    public final class LabResultViewHolder extends BaseViewHolder<InvestigationDetailData> {
        public static final int TYPE_RESULT;
        public final BottomSheetChatAttachmentsBinding binding;

        static {
            TYPE_RESULT = 0;
        }

        /**
         * binding.ivCamera is cast to MaterialCardView and used as the holder's root view, and the
         * binding is then rebuilt from that root.
         */
        public LabResultViewHolder(BottomSheetChatAttachmentsBinding bottomSheetChatAttachmentsBinding) {
            super((MaterialCardView) bottomSheetChatAttachmentsBinding.ivCamera);
            this.binding = BottomSheetChatAttachmentsBinding.bind((MaterialCardView) bottomSheetChatAttachmentsBinding.ivCamera);
        }

        @Override // app.base.BaseViewHolder
        public final void bind(InvestigationDetailData investigationDetailData) {
            Intrinsics.checkNotNullParameter(investigationDetailData, "item");
            BottomSheetChatAttachmentsBinding bottomSheetChatAttachmentsBinding = this.binding;
            ((TextView) bottomSheetChatAttachmentsBinding.rlAttachment).setText(investigationDetailData.getTestName());
            Timber.Forest logger2 = Timber.Forest;
            // The result is trimmed again for display further down, separately from the strings
            // built here for logging.
            String firstLine = ObjectUtils.taggedBuilder(logger2, "IVD", "result before resizable=").append(investigationDetailData.getResult()).toString();
            String secondLine = BuilderHelpers.logThenTaggedBuilder(logger2, firstLine, new Object[0], "IVD", "result before resizable=")
                    .append(StringsKt.trim(investigationDetailData.getResult()).toString()).toString();
            StringBuilder builder = BuilderHelpers.logThenTaggedBuilder(logger2, secondLine, new Object[0], "IVD", "result before resizable=");
            String trimmedResult = StringsKt.trim(investigationDetailData.getResult()).toString();
            logger2.d(builder.append(trimmedResult.length() == 0 ? "-" : trimmedResult).toString());
            // A result that is empty or only whitespace displays as "-". For example, "  " becomes
            // "-", while " 7.2 " becomes "7.2".
            String result = StringsKt.trim(investigationDetailData.getResult()).toString();
            if (result.length() == 0) {
                result = "-";
            }
            // A case-sensitive prefix check: a result starting with "<", such as "<0.5", is set as
            // plain text. Any other result goes through ResizableText with 2 and true.
            if (StringsKt.startsWith(result, "<", false)) {
                bottomSheetChatAttachmentsBinding.tvGallery.setText(result);
            } else {
                TextView textView = bottomSheetChatAttachmentsBinding.tvGallery;
                Intrinsics.checkNotNullExpressionValue(textView, "tvResult");
                ResizableText.setResizableText(textView, result, 2, true, null);
            }
            logger2.d(ObjectUtils.taggedBuilder(logger2, "IVD", "result after resizable=").append((Object) bottomSheetChatAttachmentsBinding.tvGallery.getText()).toString());
            // Unlike the result, the range is not trimmed, so a range of only spaces is shown as
            // is rather than as "-".
            String biologicalRefRange = investigationDetailData.getBiologicalRefRange();
            if (biologicalRefRange.length() == 0) {
                biologicalRefRange = "-";
            }
            TextView textView2 = bottomSheetChatAttachmentsBinding.tvCamera;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvRef");
            ResizableText.setResizableText(textView2, biologicalRefRange, 2, true, null);
            TextView textView3 = (TextView) bottomSheetChatAttachmentsBinding.rlSendPhoto;
            String unit = investigationDetailData.getUnit();
            // An empty unit shows "-", and the unit is not trimmed either.
            textView3.setText(unit.length() == 0 ? "-" : unit);
            View button = (Button) bottomSheetChatAttachmentsBinding.btnCancel;
            Intrinsics.checkNotNullExpressionValue(button, "btnViewDetail");
            // The detail button shows only when a comment exists.
            button.setVisibility(investigationDetailData.getComment().length() > 0 ? View.VISIBLE : View.GONE);
            // allBlank is true only when result, range and unit are all empty after trimming. For
            // example, " ", "" and "" give true, and the flag later hides the content group.
            boolean allBlank = StringsKt.trim(investigationDetailData.getResult()).toString().length() == 0
                    && StringsKt.trim(investigationDetailData.getBiologicalRefRange()).toString().length() == 0
                    && StringsKt.trim(investigationDetailData.getUnit()).toString().length() == 0;
            // The test name is hidden when the result equals "Result" or the test name equals
            // "Total volume (About)", both ignoring case. The single | evaluates both comparisons.
            boolean hideTestName = StringsKt.equals(investigationDetailData.getResult(), "Result", true) | StringsKt.equals(investigationDetailData.getTestName(), "Total volume (About)", true);
            View textView4 = (TextView) bottomSheetChatAttachmentsBinding.rlAttachment;
            Intrinsics.checkNotNullExpressionValue(textView4, "tvTestName");
            textView4.setVisibility(!hideTestName ? View.VISIBLE : View.GONE);
            logger2.tag("IVD");
            // These lines log whether each field is empty and, last, the raw lengths. For example,
            // result "12.5", no range and unit "mg" end with 4 0 2.
            String resultEmptyLine = "result=" + (investigationDetailData.getResult().length() == 0);
            String resultLine = BuilderHelpers.logThenTaggedBuilder(logger2, resultEmptyLine, new Object[0], "IVD", "result=")
                    .append(investigationDetailData.getResult()).toString();
            String refLine = BuilderHelpers.logThenTaggedBuilder(logger2, resultLine, new Object[0], "IVD", "ref=")
                    .append(investigationDetailData.getBiologicalRefRange().length() == 0).toString();
            String unitLine = BuilderHelpers.logThenTaggedBuilder(logger2, refLine, new Object[0], "IVD", "unit=")
                    .append(investigationDetailData.getUnit().length() == 0).toString();
            logger2.d(BuilderHelpers.logThenTaggedBuilder(logger2, unitLine, new Object[0], "IVD", "length=")
                    .append(investigationDetailData.getResult().length()).append(' ')
                    .append(investigationDetailData.getBiologicalRefRange().length()).append(' ')
                    .append(investigationDetailData.getUnit().length()).toString());
            Group group = (Group) bottomSheetChatAttachmentsBinding.ivFile;
            Intrinsics.checkNotNullExpressionValue(group, "groupContent");
            // allBlank ^ true is !allBlank, so the group shows unless all three fields are blank.
            group.setVisibility(allBlank ^ true ? View.VISIBLE : View.GONE);
            // Holders are recycled, so typeface and color are reset to normal grey before the
            // color condition applies. Otherwise a row could keep the bold red of a previous item.
            bottomSheetChatAttachmentsBinding.tvCamera.setTypeface(null, Typeface.NORMAL);
            ((TextView) bottomSheetChatAttachmentsBinding.rlSendPhoto).setTypeface(null, Typeface.NORMAL);
            bottomSheetChatAttachmentsBinding.tvGallery.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.textColorGreyPrimary));
            bottomSheetChatAttachmentsBinding.tvCamera.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.textColorGreyPrimary));
            String colorCondition = investigationDetailData.getColorCondition();
            // colorCondition is matched by hash code and then confirmed with equals. The match is
            // case-sensitive, so "Red" falls to the grey styling.
            int hashCode = colorCondition.hashCode();
            int color;
            // Hash codes of "normal", "purple" and "red"
            if (hashCode != -1039745817) {
                // A hash match alone is not enough, because equals must also hold. A different
                // string with the same hash takes the grey branch.
                if (hashCode != -976943172 ? hashCode == 112785 && colorCondition.equals("red") : colorCondition.equals("purple")) {
                    // "red" and "purple" both make result and unit bold and red.
                    bottomSheetChatAttachmentsBinding.tvGallery.setTypeface(null, Typeface.BOLD);
                    ((TextView) bottomSheetChatAttachmentsBinding.rlSendPhoto).setTypeface(null, Typeface.BOLD);
                    color = ContextCompat.getColor(this.itemView.getContext(), R.color.colorRed600);
                } else {
                    // Any other condition, including empty or unknown values, gets normal weight
                    // and grey.
                    bottomSheetChatAttachmentsBinding.tvGallery.setTypeface(null, Typeface.NORMAL);
                    ((TextView) bottomSheetChatAttachmentsBinding.rlSendPhoto).setTypeface(null, Typeface.NORMAL);
                    color = ContextCompat.getColor(this.itemView.getContext(), R.color.textColorGreyPrimary);
                }
            } else {
                colorCondition.equals("normal");
                bottomSheetChatAttachmentsBinding.tvGallery.setTypeface(null, Typeface.NORMAL);
                ((TextView) bottomSheetChatAttachmentsBinding.rlSendPhoto).setTypeface(null, Typeface.NORMAL);
                color = ContextCompat.getColor(this.itemView.getContext(), R.color.textColorGreyPrimary);
            }
            // Only result and unit take the condition color, while the range in tvCamera stays
            // grey.
            bottomSheetChatAttachmentsBinding.tvGallery.setTextColor(color);
            ((TextView) bottomSheetChatAttachmentsBinding.rlSendPhoto).setTextColor(color);
            View detailButton = (Button) this.binding.btnCancel;
            // A new listener per bind captures this row's item, and kind 1 routes the click to
            // onItemClick.
            detailButton.setOnClickListener(new ItemClickListener(LabResultAdapter.this, investigationDetailData, 1));
        }
    }

    public final class PlaceholderViewHolder extends BaseViewHolder {
        public PlaceholderViewHolder(BottomSheetChatAttachmentsBinding bottomSheetChatAttachmentsBinding) {
            super((MaterialCardView) bottomSheetChatAttachmentsBinding.ivCamera);
        }

        @Override // app.base.BaseViewHolder
        public final void bind(Object obj) {
            Intrinsics.checkNotNullParameter((InvestigationDetailData) obj, "item");
        }
    }

    public LabResultAdapter(Function1<? super InvestigationDetailData, Unit> function1) {
        // Both callbacks use full equality, so any change in a row's fields is diffed as a removal
        // and an insertion rather than as a content update.
        super(new DiffUtil.ItemCallback() {
            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual((InvestigationDetailData) oldItem, (InvestigationDetailData) newItem);
            }

            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual((InvestigationDetailData) oldItem, (InvestigationDetailData) newItem);
            }
        });
        this.onItemClick = (Function1<InvestigationDetailData, Unit>) function1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Every position reports type 5, so onCreateViewHolder always builds a
        // LabResultViewHolder, which the cast in onBindViewHolder depends on.
        return 5;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Both branches inflate item_lab_result unattached, and only the holder type differs.
        return i == 3 ? new PlaceholderViewHolder(BottomSheetChatAttachmentsBinding.bind(ViewExtensionsKt.getLayoutInflater(viewGroup).inflate(R.layout.item_lab_result, viewGroup, false))) : new LabResultViewHolder(BottomSheetChatAttachmentsBinding.bind(ViewExtensionsKt.getLayoutInflater(viewGroup).inflate(R.layout.item_lab_result, viewGroup, false)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Forwards to the BaseViewHolder overload, and the cast holds because every holder here
        // extends BaseViewHolder.
        onBindViewHolder((BaseViewHolder) viewHolder, i);
    }

    @Override // app.base.BaseListAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // getItem reads from the list last submitted to the adapter.
        InvestigationDetailData data = (InvestigationDetailData) getItem(i);
        LabResultViewHolder labResultViewHolder = (LabResultViewHolder) baseViewHolder;
        Intrinsics.checkNotNullExpressionValue(data, "data");
        labResultViewHolder.bind(data);
    }
}
