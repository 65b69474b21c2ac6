/*
 * Shows a list of Facility items as hospital cards, each with an image and a name. The adapter
 * inflates item_hospital for every row. HospitalViewHolder then binds the image view and the name
 * text through MultiRootBinding's firstView and secondView.
 */
package app.doctor.nav;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.binding.MultiRootBinding;

import app.ui2.ViewExtensionsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.domain.profile.model.Facility;

import java.util.Objects;

public final class HospitalAdapter extends BaseListAdapter<Facility, BaseViewHolder<Facility>> {
    public static final class HospitalViewHolder extends BaseViewHolder<Facility> {
        /**
         * Created once per row view and reused on every bind.
         */
        public final MultiRootBinding binding;

        public HospitalViewHolder(View view) {
            super(view);
            this.binding = MultiRootBinding.bindFacility(view);
        }

        @Override
        public void bind(Facility item) {
            timber.log.Timber.d(item.getAvatarImage());
            ShapeableImageView ivFacility = (ShapeableImageView) this.binding.firstView;
            ImageViewExtensionsKt.loadImageWithFallback(ivFacility, item.getAvatarImage(), R.drawable.bg_placeholder);
            // An empty name shows a fixed fallback label instead of a blank field.
            if (item.getName().length() == 0) {
                ((TextView) this.binding.secondView).setText("Greenfield Medical Center");
            } else {
                ((TextView) this.binding.secondView).setText(item.getName());
            }
        }
    }

    public HospitalAdapter() {
        super(new DiffUtil.ItemCallback<Facility>() {
            @Override
            public boolean areContentsTheSame(Facility oldItem, Facility newItem) {
                // Both checks use full equality, so any changed field makes DiffUtil treat the row
                // as removed and re-added rather than updated in place.
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Facility oldItem, Facility newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @Override
    public BaseViewHolder<Facility> onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The view type i is
        // ignored, so every row uses item_hospital.
        CardView root = (CardView) MultiRootBinding.bindFacility(ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_hospital, parent, false)).root;
        return new HospitalViewHolder(root);
    }
}
