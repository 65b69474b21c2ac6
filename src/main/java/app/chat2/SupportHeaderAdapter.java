/*
 * Renders header rows whose items are plain String titles. Both DiffUtil checks compare the
 * strings, so two equal titles count as the same row. onCreateViewHolder inflates
 * list_item_chatlist_header, confirms its five child views and wraps them in a ListItemBinding.
 * Each bind writes the title and hides the support container, which is also where the holder's
 * ClickDispatcher is attached with this adapter.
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
import app.ui.callbacks.ClickDispatcher;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SupportHeaderAdapter extends BaseListAdapter {
    /**
     * Set once from the constructor argument; the container's ClickDispatcher is given this
     * adapter, not the callback itself.
     */
    public final Function0<Unit> supportClickListener;

    public SupportHeaderAdapter(Function0<Unit> onClickSupport) {
        super(new DiffUtil.ItemCallback<String>() {

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity and contents both use string equality, so a changed title is handled as
                // a removal plus an insertion.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        // A null callback fails here at construction rather than later on a tap.
        Intrinsics.checkNotNullParameter(onClickSupport, "onClickSupport");
        this.supportClickListener = onClickSupport;
    }

    @Override
    public SupportHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = ViewExtensionsKt.getLayoutInflater(parent);
        // attachToRoot is false because RecyclerView attaches the row; parent supplies the layout
        // params.
        View itemView = inflater.inflate(R.layout.list_item_chatlist_header, parent, false);

        // id is reassigned before each lookup so a failure reports the first missing view by its
        // resource name.
        int id = R.id.iv_pdf_preview;
        ShapeableImageView ivPdfPreviewView = ViewBindings.findChildViewById(itemView, id);
        if (ivPdfPreviewView != null) {
            id = R.id.layout_support;
            ConstraintLayout layoutSupportView = ViewBindings.findChildViewById(itemView, id);
            if (layoutSupportView != null) {
                id = R.id.tv_status;
                TextView tvStatusView = ViewBindings.findChildViewById(itemView, id);
                if (tvStatusView != null) {
                    id = R.id.tv_subtitle;
                    TextView tvSubtitleView = ViewBindings.findChildViewById(itemView, id);
                    if (tvSubtitleView != null) {
                        id = R.id.tv_title;
                        TextView tvTitleView = ViewBindings.findChildViewById(itemView, id);
                        if (tvTitleView != null) {
                            // The root must be a LinearLayout; tv_status fills the slot where
                            // MidWideChatAdapter passes tv_expire_date, and 1 is passed where that
                            // adapter passes 0.
                            ListItemBinding binding = new ListItemBinding(
                                    (LinearLayout) itemView, ivPdfPreviewView, layoutSupportView, tvStatusView, tvSubtitleView, tvTitleView, 1);
                            return new SupportHeaderViewHolder(binding);
                        }
                    }
                }
            }
        }
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final class SupportHeaderViewHolder extends BaseViewHolder {

        public final ListItemBinding binding;

        public SupportHeaderViewHolder(ListItemBinding binding) {
            super(binding.getLinearLayout());
            this.binding = binding;
            // ClickDispatcher receives the adapter and the code 4; the tap target is the
            // container, not the whole row.
            binding.container.setOnClickListener(new ClickDispatcher(
                    SupportHeaderAdapter.this, 4));
        }

        @Override
        public void bind(Object o) {
            Intrinsics.checkNotNullParameter(o, "item");
            // Items must be Strings; the cast throws otherwise.
            String title = (String) o;
            binding.firstTextView.setText(title);
            ConstraintLayout layoutSupport = binding.container;
            Intrinsics.checkNotNullExpressionValue(layoutSupport, "binding.layoutSupport");
            // The same container that carries the ClickDispatcher is hidden on every bind.
            ViewExtensionsKt.hideGone(layoutSupport);
        }
    }
}
