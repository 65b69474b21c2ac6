/*
 * Paged RecyclerView adapter that shows referees, one row each with a name, a joined date and an
 * avatar. Paging supplies the items, and the diff callback decides row identity by id and content
 * by full equality. onCreateViewHolder inflates the row and wires its three child views into a
 * binding, and the inner holder fills them on bind. Placeholder items are skipped rather than
 * bound.
 */
package app.referral;

import model.Referee2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.ItemViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Objects;

import app.ui2.ViewExtensionsKt;

import base.BaseViewHolder;

public final class RefereeAdapter extends PagingDataAdapter<Referee2, RecyclerView.ViewHolder> {

    public RefereeAdapter() {
        super(
            new DiffUtil.ItemCallback() {
                @Override
                public boolean areContentsTheSame(Object oldItem, Object newItem) {
                    Referee2 newReferee = (Referee2) newItem;
                    return Objects.equals((Referee2) oldItem, newReferee);
                }

                @Override
                public boolean areItemsTheSame(Object oldItem, Object newItem) {
                    Referee2 newReferee = (Referee2) newItem;
                    return ((Referee2) oldItem).id == newReferee.id;
                }
            }
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Referee2 item = (Referee2)getItem(position);
        // getItem returns null for a placeholder while its page is still loading; the holder is
        // then not rebound and keeps its previous content.
        if (item != null) ((RefereeViewHolder)holder).bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_referee, parent, false);
        // viewId always holds the id of the lookup in progress, so when a lookup fails the error
        // below names the missing view; the lookups run avatar first, then date, then name.
        int viewId = R.id.iv_referee;
        ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_referee);
        if(avatarView != null) {
            viewId = R.id.tv_date;
            TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
            if(dateView != null) {
                viewId = R.id.tv_name;
                TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if(nameView != null) {
                    // Reached only when all three child views were found.
                    ItemViewBinding binding = new ItemViewBinding((ConstraintLayout) view, avatarView, dateView, nameView, 5);
                    return new RefereeViewHolder(binding);
                }
            }
        }
        // Reached when any child is missing. For example, if the avatar exists but tv_date does
        // not, viewId is R.id.tv_date and the message ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class RefereeViewHolder extends BaseViewHolder<Referee2> {
        public final ItemViewBinding binding;

        public RefereeViewHolder(ItemViewBinding binding) {
            super((ConstraintLayout)binding.rootView);
            this.binding = binding;
        }

        @Override
        public void bind(Referee2 item) {
            try {
                ((TextView) binding.indicator).setText(item.name);
                TextView dateView = binding.label;
                String createdAt = item.createdAt;
                // The raw value is logged before parsing, so a malformed value shows in the debug
                // log just before the exception.
                timber.log.Timber.d("toDateOfBirth=" + createdAt);
                // createdAt must start with the pattern yyyy-MM-dd'T'HH:mm:ss; trailing text is
                // ignored, but a shorter or different shape makes parse throw ParseException,
                // which escapes bind unwrapped. Both formats use the device's default locale, so
                // the month abbreviation follows it.
                String date = new SimpleDateFormat("dd MMM yyyy")
                        .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(createdAt));
                dateView.setText(date);
                // Only spaces are percent-encoded so such URLs still load; other characters pass
                // unchanged, and a null avatar throws here.
                String imageUrl = item.avatar.replace(" ", "%20");
                ShapeableImageView avatarView = (ShapeableImageView) binding.control;
                ImageViewExtensionsKt.loadImageWithFallback(avatarView, imageUrl, R.mipmap.ic_launcher);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions such as ParseException unchanged, without wrapping them.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the same object is thrown. The declared
            // RuntimeException is never produced and only lets callers write throw in front of the
            // call.
            throw (T) thrown;
        }
    }
}
