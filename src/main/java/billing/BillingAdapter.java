package billing;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.binding.HeaderItemBinding;
import app.binding.ListItemStatusBinding;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.helper.NavHelper;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.medical.SortedBilling;

import app.callback3.l;

import app.ui2.ViewExtensionsKt;

/**
 * Shows date header rows and billing rows in one list. The kind of each row comes only from
 * whether the item's key is empty.
 */
public final class BillingAdapter extends BaseListAdapter<SortedBilling, BaseViewHolder<SortedBilling>> {
    public final l<SortedBilling, co.d_2> clickListener;

    public BillingAdapter(l<? super SortedBilling, co.d_2> clickListener) {
        // Both comparisons use equals. An item with any changed field therefore counts as a
        // different item, not an updated one.
        super(new s_2.e_2<SortedBilling>() {
            @Override
            public boolean a(SortedBilling oldItem, SortedBilling newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean b(SortedBilling oldItem, SortedBilling newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.clickListener = (l<SortedBilling, co.d_2>) clickListener;
    }

    // 9: billing row (no date key), 7: date header
    @Override
    public int i(int position) {
        SortedBilling data = (SortedBilling) A(position);

        // A null key and an empty key both make a billing row.
        final boolean keyEmpty;
        if (data.key != null) {
            CharSequence charSequence = data.key;
            boolean isEmpty = charSequence == null || charSequence.length() == 0;
            keyEmpty = isEmpty;
        } else {
            keyEmpty = true;
        }

        // A key of only spaces is not empty, so it still gives a header row.
        return keyEmpty ? 9 : 7;
    }

    @Override
    public RecyclerView.z_2 q(ViewGroup parent, int viewType) {
        // billing row
        if (viewType != 7) {
            final var view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_billing, parent, false);
            // missingId holds the id being checked. The exception then names the first required
            // view that was not found.
            int missingId = R.id.iv_forward;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_forward) != null) {
                missingId = R.id.tv_body;
                TextView tvBody = (TextView) ViewBindings.findChildViewById(view, R.id.tv_body);
                if (tvBody != null) {
                    missingId = R.id.tv_price;
                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                    if (tvPrice != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            final var binding = new ListItemStatusBinding((MaterialCardView) view, tvBody, tvPrice, tvTitle, 0);
                            return new BillingItemViewHolder(binding);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        HeaderItemBinding binding = HeaderItemBinding.inflate(ViewExtensionsKt.getLayoutInflater(parent), parent);
        return new BillingSummaryViewHolder(binding);
    }

    @Override
    public void p(BaseViewHolder holder, int position) {
        final var data = (SortedBilling) A(position);

        // The view type is worked out again from the same item. This keeps each cast below matched
        // to the holder that q created for that position. A mismatch would throw
        // ClassCastException.
        final int viewType = i(position);
        if (viewType == 7) {
            BillingSummaryViewHolder summaryVM = (BillingSummaryViewHolder) holder;

            summaryVM.bind(data);
        } else {
            BillingItemViewHolder itemVM = (BillingItemViewHolder) holder;

            itemVM.bind(data);
        }
    }

    public final class BillingSummaryViewHolder extends BaseViewHolder<SortedBilling> {
        public final HeaderItemBinding binding;

        public BillingSummaryViewHolder(HeaderItemBinding binding) {
            super(binding.getContainer());
            this.binding = binding;
        }

        @Override
        public void bind(SortedBilling item) {
            final var tvText = binding.tvText;
            final String dateStr = item.key;
            final String text;
            // A header with a null key shows no text.
            if (dateStr != null) {
                DateTimeFormatter outgoingFormatter = DateTimeFormatter
                        .ofPattern("d MMM", Locale.ENGLISH);

                DateTimeFormatter ingoingFormatter = DateTimeFormatter
                        .ofPattern("yyyy-MM-dd", Locale.ENGLISH);

                // The key is read as yyyy-MM-dd and shown as day plus English short month.
                text = NavHelper.reformatDate(outgoingFormatter, ingoingFormatter, kotlin.text.b_2.n3(dateStr).toString());
            } else {
                text = null;
            }
            tvText.setText(text);
        }
    }

    public final class BillingItemViewHolder extends BaseViewHolder<SortedBilling> {
        public static final int TYPE_ITEM = 0;

        public final ListItemStatusBinding binding;

        public BillingItemViewHolder(ListItemStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(SortedBilling item) {
            final var binding = this.binding;
            binding.statusText.setText(item.billing != null ? item.billing.invoiceNo : null);
            binding.nameText.setText(item.billing != null ? item.billing.encounterType : null);
            // The amount is boxed and turned into text before formatting. For example, 1500.0
            // becomes "1500.0".
            String resultStr = String.valueOf(item.billing != null ? Double.valueOf(item.billing.netAmount) : null);
            final int len = kotlin.text.b_2.n3(resultStr).toString().length();
            // The currency suffix is added only to non-empty text. Empty text leaves the price
            // field blank.
            binding.resultText.setText(len != 0 ? (NavHelper.formatAmount(kotlin.text.b_2.n3(resultStr).toString()) + " MMK") : "");

            // Kind 2 falls to the default branch of BillingClickListener, which passes this item
            // to clickListener.
            binding.getRoot().setOnClickListener(new BillingClickListener(BillingAdapter.this, item, 2));
        }
    }
}
