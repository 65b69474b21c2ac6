/*
 * List adapter that shows each chief complaint as a row whose body text is its problem description
 * rendered from HTML. Every position uses one kind of view holder. The adapter inflates
 * item_chief_complaint for it, and the holder binds the views once and then fills only the body on
 * each bind. Diffing counts two items as the same row, and as unchanged, only when they are equal.
 * A change to any field is therefore handled as a removal plus an insertion, not as an update in
 * place.
 */
package app.complaint;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.TitleBodyBinding;

import app.medical.ChiefComplaint;

import com.punhlaing.healapp.R;

import java.util.Objects;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.ui2.ViewExtensionsKt;

public final class ChiefComplaintAdapter extends BaseListAdapter<ChiefComplaint, BaseViewHolder<ChiefComplaint>> {

    public static final class ChiefComplaintViewHolder extends BaseViewHolder<ChiefComplaint> {
        /**
         * Built once per holder, so repeated bind calls only set text and never search the view
         * tree again.
         */
        public final TitleBodyBinding binding;

        public ChiefComplaintViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = TitleBodyBinding.bind(itemView);
        }

        @Override
        public final void bind(@NonNull ChiefComplaint item) {
            // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY. The markup in problemDescription becomes
            // styled text before it is shown.
            binding.bodyText.setText(HtmlCompat.fromHtml(item.problemDescription, 0));
        }
    }

    public ChiefComplaintAdapter() {
        super(new DiffUtil.ItemCallback<ChiefComplaint>() {
            @Override
            public final boolean areContentsTheSame(@NonNull ChiefComplaint oldItem, @NonNull ChiefComplaint newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(@NonNull ChiefComplaint oldItem, @NonNull ChiefComplaint newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder<ChiefComplaint> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the layout params resolve. The binding here only supplies the ConstraintLayout
        // root, and the holder binds that same root again.
        ConstraintLayout layout = TitleBodyBinding.bind(ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_chief_complaint, parent, false)).getRoot();
        return new ChiefComplaintViewHolder(layout);
    }
}
