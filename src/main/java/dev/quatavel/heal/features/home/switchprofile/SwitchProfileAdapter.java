/*
 * Lists family member profiles for switching and reports taps by adapter position. The DiffUtil
 * callback matches rows by id and compares contents with equals, so a member whose fields change
 * but whose id stays the same is rebound in place. Each view holder inflates item_switch_profile
 * and fails fast if a required child view is absent. Row clicks go through one shared
 * ItemClickListener to the onItemClick function given to the constructor. bind fills photo, name
 * with optional title and relationship, and marks the active profile.
 */
package dev.quatavel.heal.features.home.switchprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding2;

import app.core.UnitValue;
import app.core.ValueHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import kotlin.jvm.functions.Function1;

import app.di2.BuilderHelpers;
import app.di2.ClickDispatcher;

import app.family2.FamilyMemberViewItem;

import util.ObjectUtils;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import util.ViewFinder;

import java.util.Objects;

import app.ui2.ViewExtensionsKt;

import base.BaseListAdapter;
import base.BaseViewHolder;
import adapter.ItemClickListener;

public final class SwitchProfileAdapter extends BaseListAdapter {

    public final Function1<Integer, kotlin.Unit> onItemClick;
    public final ItemClickListener itemClickListener;

    public SwitchProfileAdapter(Function1<? super Integer, kotlin.Unit> onItemClick) {
        // The callback casts both arguments to FamilyMemberViewItem, so the adapter only accepts
        // lists of that type.
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object obj, Object obj2) {
                final FamilyMemberViewItem oldItem = (FamilyMemberViewItem) obj;
                final FamilyMemberViewItem newItem = (FamilyMemberViewItem) obj2;
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(Object obj, Object obj2) {
                final FamilyMemberViewItem oldItem = (FamilyMemberViewItem) obj;
                final FamilyMemberViewItem newItem = (FamilyMemberViewItem) obj2;
                // Identity is the id alone; two entries with equal ids are treated as the same row
                // even if every other field differs.
                return Objects.equals(oldItem.id, newItem.id);
            }
        });
        // Widening from Function1<? super Integer, Unit> is sound because the function only ever
        // receives Integer positions.
        this.onItemClick = (Function1<Integer, kotlin.Unit>) onItemClick;
        // One listener instance is shared by all view holders and only forwards the clicked
        // position.
        this.itemClickListener = new ItemClickListener() {
            @Override
            public final void onItemClick(View view, int position) {
                SwitchProfileAdapter.this.onItemClick.invoke(position);
            }
        };
    }

    /** The member at position, for the sheet's click handler. */
    @Override
    @androidx.annotation.NonNull
    public final FamilyMemberViewItem getItem(int position) {
        return (FamilyMemberViewItem) super.getItem(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = ViewExtensionsKt.getLayoutInflater(parent);
        View root = layoutInflater.inflate(R.layout.item_switch_profile, parent, false);
        // id tracks the view currently being looked up, so the exception below names the first one
        // missing. For example, if tv_name is absent, id is R.id.tv_name when the throw runs.
        int id = R.id.iv_current_profile;
        ImageView ivCurrentProfile =
                (ImageView) ViewFinder.findChildViewById(root, R.id.iv_current_profile);
        if (ivCurrentProfile != null) {
            id = R.id.iv_profile;
            ShapeableImageView ivProfile = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.iv_profile);
            if (ivProfile != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewFinder.findChildViewById(root, R.id.tv_name);
                if (tvName != null) {
                    id = R.id.tv_sibling_name;
                    TextView tvSiblingName = (TextView) ViewFinder.findChildViewById(root, R.id.tv_sibling_name);
                    if (tvSiblingName != null) {
                        return new SwitchProfileViewHolder(new MultiLayoutBinding2((ConstraintLayout) root, ivCurrentProfile, ivProfile, tvName, tvSiblingName, 9), itemClickListener);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; a layout without those ids
        // fails here instead of later in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public final class SwitchProfileViewHolder extends BaseViewHolder {

        public final MultiLayoutBinding2 binding;

        public SwitchProfileViewHolder(MultiLayoutBinding2 binding, ItemClickListener itemClickListener) {
            super(binding.asConstraintLayout());
            this.binding = binding;
            // The whole row is the click target; the dispatcher receives this holder so it can
            // report the holder's position to the listener.
            binding.asConstraintLayout().setOnClickListener(new ClickDispatcher(itemClickListener, this, 27));
        }

        /**
         * kotlin.Lazy creates the context on first access and reuses it, so it is built only once
         * an active row is bound.
         */
        public final kotlin.Lazy lazyContext = kotlin.LazyKt.lazy(new SwitchProfileViewHolderContext(this));

        @Override
        public final void bind(Object data) {
            FamilyMemberViewItem item = (FamilyMemberViewItem) data;
            ShapeableImageView ivProfile = (ShapeableImageView) this.binding.firstView;
            ImageViewExtensionsKt.loadThumbnailFromUrl(ivProfile, item.profileUrl);
            // With a non-empty titleName, the prefix is built by ObjectUtils.appendClosing from
            // the title and a space character. With an empty titleName the prefix is "" and the
            // name appears alone.
            String titlePrefix =
                    item.titleName.length() > 0 ? ObjectUtils.appendClosing(new StringBuilder(), item.titleName, ' ') : "";
            TextView tvName = (TextView) binding.thirdView;
            BuilderHelpers.appendAndSetText(ObjectUtils.newBuilder(titlePrefix), item.name, tvName);
            TextView tvSiblingName = (TextView) binding.fourthView;
            tvSiblingName.setText(item.relationship);
            // Both branches set the stroke and the current-profile icon because rows are recycled;
            // skipping the reset would leave an old active marker on an inactive member.
            if (item.active) {
                ImageView ivCurrentProfile = (ImageView) binding.secondView;
                ViewExtensionsKt.show(ivCurrentProfile);
                ((ShapeableImageView) binding.firstView).setStrokeColor(((Context) lazyContext.getValue()).getColorStateList(R.color.colorPrimary));
            } else {
                ((ShapeableImageView) this.binding.firstView).setStrokeColor(null);
                ImageView ivCurrentProfile = (ImageView) this.binding.secondView;
                ViewExtensionsKt.hideGone(ivCurrentProfile);
            }
        }
    }
}
