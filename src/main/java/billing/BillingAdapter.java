/*
 * Shows a list of SortedBilling entries as two kinds of row. Entries whose key is null or empty
 * become billing rows showing invoice number, encounter type and net amount. Entries with a key
 * become header rows showing that key as a short day-month date. getItemViewType picks the kind
 * and onCreateViewHolder builds the matching holder. onBindViewHolder works out the kind again to
 * cast the holder and call its bind, and tapping a billing row passes its item to the
 * clickListener given at construction.
 */
package billing;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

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

import kotlin.jvm.functions.Function1;

import app.ui2.ViewExtensionsKt;

public final class BillingAdapter extends BaseListAdapter<SortedBilling, BaseViewHolder<SortedBilling>> {
    /**
     * Called with the tapped item through the BillingClickListener of kind 2 that each billing row
     * sets on bind.
     */
    public final Function1<SortedBilling, kotlin.Unit> clickListener;

    public BillingAdapter(Function1<? super SortedBilling, kotlin.Unit> clickListener) {
        super(new DiffUtil.ItemCallback<SortedBilling>() {
            @Override
            public boolean areContentsTheSame(SortedBilling oldItem, SortedBilling newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(SortedBilling oldItem, SortedBilling newItem) {
                return oldItem.equals(newItem);
            }
        });
        // The wildcard type is narrowed so the adapter can later invoke the function with a
        // SortedBilling.
        this.clickListener = (Function1<SortedBilling, kotlin.Unit>) clickListener;
    }

    // 9: billing row (no date key), 7: date header
    @Override
    public int getItemViewType(int position) {
        SortedBilling data = (SortedBilling) getItem(position);

        // A null key and a zero-length key both count as empty, but a key made only of spaces is
        // not empty and so gets a header row.
        final boolean keyEmpty;
        if (data.key != null) {
            CharSequence charSequence = data.key;
            boolean isEmpty = charSequence == null || charSequence.length() == 0;
            keyEmpty = isEmpty;
        } else {
            keyEmpty = true;
        }

        return keyEmpty ? 9 : 7;
    }

    @Override
    public BaseViewHolder<SortedBilling> onCreateViewHolder(ViewGroup parent, int viewType) {
        // billing row
        if (viewType != 7) {
            final var view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_billing, parent, false);
            // missingId always holds the ID of the child about to be looked up, so a failed lookup
            // names the first absent view; if tv_price is missing, the chain stops with missingId
            // set to R.id.tv_price and the exception names that resource.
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
                            // The inflated root must be a MaterialCardView, otherwise this cast
                            // throws ClassCastException.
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
    public void onBindViewHolder(BaseViewHolder<SortedBilling> holder, int position) {
        final var data = (SortedBilling) getItem(position);

        // RecyclerView binds a holder created for this same view type, so working out the type
        // again picks the matching cast.
        final int viewType = getItemViewType(position);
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
            super(binding.getRootLayout());
            this.binding = binding;
        }

        @Override
        public void bind(SortedBilling item) {
            final var tvText = binding.tvText;
            final String dateStr = item.key;
            final String text;
            if (dateStr != null) {
                // The trimmed key is read with the yyyy-MM-dd pattern and written with d MMM in
                // English month names; NavHelper.reformatDate takes the output formatter first.
                DateTimeFormatter outgoingFormatter = DateTimeFormatter
                        .ofPattern("d MMM", Locale.ENGLISH);

                DateTimeFormatter ingoingFormatter = DateTimeFormatter
                        .ofPattern("yyyy-MM-dd", Locale.ENGLISH);

                text = NavHelper.reformatDate(outgoingFormatter, ingoingFormatter, StringsKt.trim((CharSequence) dateStr).toString());
            } else {
                // A null key sets null text, so a recycled header does not keep its earlier label.
                text = null;
            }
            tvText.setText(text);
        }
    }

    public final class BillingItemViewHolder extends BaseViewHolder<SortedBilling> {

        public final ListItemStatusBinding binding;

        public BillingItemViewHolder(ListItemStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(SortedBilling item) {
            final var binding = this.binding;
            // With no billing, the invoice and encounter texts are set to null.
            binding.status.setText(item.billing != null ? item.billing.invoiceNo : null);
            binding.name.setText(item.billing != null ? item.billing.encounterType : null);
            // With a billing, netAmount is boxed and turned into its Double string, so 1500.0
            // becomes "1500.0". That trimmed string goes through NavHelper.formatAmount and gets
            // the " MMK" suffix, and a zero-length result sets empty text instead.
            String resultStr = String.valueOf(item.billing != null ? Double.valueOf(item.billing.netAmount) : null);
            final int len = StringsKt.trim((CharSequence) resultStr).toString().length();
            binding.result.setText(len != 0 ? (NavHelper.formatAmount(StringsKt.trim((CharSequence) resultStr).toString()) + " MMK") : "");

            // A new listener is set on every bind so a recycled row reports its current item.
            binding.getRoot().setOnClickListener(new BillingClickListener(BillingAdapter.this, item, 2));
        }
    }
}
