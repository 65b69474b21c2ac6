package app.referral;

import model.Referee;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s_2;

import app.binding.ItemViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Objects;

import app.ui2.ViewExtensionsKt;

import base.BaseViewHolder;

/**
 * Paging adapter that binds Referee items into item_referee rows.
 */
public final class RefereeAdapter extends PagingDataAdapter {

    public RefereeAdapter() {
        super(
            new s_2.e_2() {
                // Compares whole items with equals, so a change in any field counts as changed
                // content.
                @Override
                public boolean a(Object oldItem, Object newItem) {
                    Referee newReferee = (Referee) newItem;
                    return Objects.equals((Referee) oldItem, newReferee);
                }

                @Override
                public boolean b(Object oldItem, Object newItem) {
                    // Compares only id, so an item keeps its identity when other fields change.
                    Referee newReferee = (Referee) newItem;
                    return ((Referee) oldItem).id == newReferee.id;
                }
            }
        );
    }

    @Override
    public void p(RecyclerView.z_2 holder, int position) {
        // A null item leaves the row as it was, without binding or clearing it.
        Referee item = (Referee)C(position);
        if (item != null) ((RefereeViewHolder)holder).bind(item);
    }

    @Override
    public RecyclerView.z_2 q(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_referee, parent, false);
        // viewId always holds the id being looked up, so the error below names the first missing
        // child.
        int viewId = R.id.iv_referee;
        ShapeableImageView avatarView = (ShapeableImageView) l7.a_2.w(view, R.id.iv_referee);
        if(avatarView != null) {
            viewId = R.id.tv_date;
            TextView dateView = (TextView) l7.a_2.w(view, R.id.tv_date);
            if(dateView != null) {
                viewId = R.id.tv_name;
                TextView nameView = (TextView) l7.a_2.w(view, R.id.tv_name);
                if(nameView != null) {
                    ItemViewBinding binding = new ItemViewBinding((ConstraintLayout) view, avatarView, dateView, nameView, 5);
                    return new RefereeViewHolder(binding);
                }
            }
        }
        // Reached only when a required child is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class RefereeViewHolder extends BaseViewHolder<Referee> {
        public final ItemViewBinding binding;

        public RefereeViewHolder(ItemViewBinding binding) {
            super((ConstraintLayout)binding.root);
            this.binding = binding;
        }

        @Override
        public void bind(Referee item) {
            try {
                ((TextView) binding.indicator).setText(item.name);
                TextView dateView = binding.label;
                String createdAt = item.createdAt;
                timber.log.Timber.d("toDateOfBirth=" + createdAt);
                // createdAt must start in the form yyyy-MM-dd'T'HH:mm:ss, and it is shown as dd
                // MMM yyyy. Text after the seconds is ignored. A shorter or different form throws
                // ParseException. Both formats use the default locale and time zone.
                String date = new SimpleDateFormat("dd MMM yyyy")
                        .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(createdAt));
                dateView.setText(date);
                String imageUrl = vq.h_2.F2(item.avatar, " ", "%20");
                ShapeableImageView avatarView = (ShapeableImageView) binding.control;
                // The launcher icon is given as the fallback image.
                ImageViewExtensionsKt.loadImageWithFallback(avatarView, imageUrl, R.mipmap.ic_launcher);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions such as ParseException unchanged, without wrapping them.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so no ClassCastException occurs and the original
            // throwable is thrown.
            throw (T) thrown;
        }
    }
}
