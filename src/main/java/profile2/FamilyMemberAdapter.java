/*
 * RecyclerView list adapter that shows family members from FamilyMemberViewItem entries and
 * reports row actions to a FamilyMemberListener. onCreateViewHolder inflates item_family_member,
 * finds its five child views and wraps them in a MultiLayoutBinding. The view holder attaches row
 * and remove-icon click dispatchers once, and on each bind maps the item's status, active flag and
 * removable flag onto the status icon, profile ring, remove icon and name text. The DiffUtil
 * callback given to the base class decides which rows are rebound when a new list arrives.
 */
package profile2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import base.BaseListAdapter;
import base.BaseViewHolder;

import app.binding.MultiLayoutBinding;
import app.di2.BuilderHelpers;
import app.family2.FamilyMemberViewItem;
import app.nav.mypackage.ClickDispatcher;
import app.velnorex.ActionClickListener;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class FamilyMemberAdapter extends BaseListAdapter {
    /**
     * Handed to each view holder as it is created.
     */
    public final FamilyMemberListener listener;

    /**
     * Receiver of row actions. The view holder passes it to the click dispatchers it installs.
     */
    public interface FamilyMemberListener {
        void onAddClick();

        void onItemClick(int i);

        void onRemoveClick(int i);

        void onRetryClick(int i);
    }

    public final class FamilyMemberViewHolder extends BaseViewHolder {
        public final MultiLayoutBinding binding;

        /**
         * Listeners are attached here, not in bind, so a recycled holder keeps them. Both
         * dispatchers get this holder rather than a fixed position.
         */
        public FamilyMemberViewHolder(MultiLayoutBinding multiLayoutBinding, FamilyMemberListener familyMemberListener) {
            super(multiLayoutBinding.getConstraintRoot());
            Intrinsics.checkNotNullParameter(familyMemberListener, "listener");
            Intrinsics.checkNotNullExpressionValue(multiLayoutBinding.getConstraintRoot(), "binding.root");
            this.binding = multiLayoutBinding;
            // The row click goes through ActionClickListener with the adapter, the holder and the
            // listener. topView, the remove icon, goes through ClickDispatcher.
            multiLayoutBinding.getConstraintRoot().setOnClickListener(new ActionClickListener(FamilyMemberAdapter.this, this, familyMemberListener, 8));
            ((ImageView) multiLayoutBinding.topView).setOnClickListener(new ClickDispatcher(familyMemberListener, this, 8));
        }

        @Override // adapterbase.BaseViewHolder
        public final void bind(Object o) {
            // Unchecked cast. Binding any other item type throws ClassCastException. In this
            // binding, rightView is the profile image, leftView the status icon, topView the
            // remove icon, centerView the name and bottomView the relationship.
            FamilyMemberViewItem item = (FamilyMemberViewItem) o;
            Intrinsics.checkNotNullParameter(item, "item");
            String status = item.status;
            ImageView statusImage;
            int iconRes;
            // PENDING and REJECTED set a ring colour and a status icon. VERIFIED and CREATED clear
            // the icon and ring only active items. REMOVED and any other status clear both the
            // icon and the ring.
            if (Intrinsics.areEqual(status, "PENDING")) {
                ((ShapeableImageView) this.binding.rightView).setStrokeColorResource(R.color.pendingColor);
                statusImage = (ImageView) this.binding.leftView;
                iconRes = R.drawable.ic_pending_approval;
                statusImage.setImageResource(iconRes);
            } else if (!Intrinsics.areEqual(status, "REJECTED")) {
                if (Intrinsics.areEqual(status, "VERIFIED")) {
                    ((ImageView) this.binding.leftView).setImageDrawable(null);
                    if (!item.active) {
                        ((ShapeableImageView) this.binding.rightView).setStrokeColor(null);
                    } else {
                        ((ShapeableImageView) this.binding.rightView).setStrokeColorResource(R.color.activeColor);
                    }
                } else if (!Intrinsics.areEqual(status, "CREATED")) {
                    ((ImageView) this.binding.leftView).setImageDrawable(null);
                    ((ShapeableImageView) this.binding.rightView).setStrokeColor(null);
                } else {
                    ((ImageView) this.binding.leftView).setImageDrawable(null);
                    if (!item.active) {
                        ((ShapeableImageView) this.binding.rightView).setStrokeColor(null);
                    } else {
                        ((ShapeableImageView) this.binding.rightView).setStrokeColorResource(R.color.activeColor);
                    }
                }
            } else {
                ((ShapeableImageView) this.binding.rightView).setStrokeColorResource(R.color.rejectColor);
                statusImage = (ImageView) this.binding.leftView;
                iconRes = R.drawable.ic_reject;
                statusImage.setImageResource(iconRes);
            }
            // Visibility is set on every bind, so a recycled holder never keeps the previous
            // item's remove icon.
            if (item.removableUiAction) {
                ImageView removeView = (ImageView) this.binding.topView;
                Intrinsics.checkNotNullExpressionValue(removeView, "binding.ivRemove");
                ViewExtensionsKt.show(removeView);
            } else {
                ImageView removeView = (ImageView) this.binding.topView;
                Intrinsics.checkNotNullExpressionValue(removeView, "binding.ivRemove");
                ViewExtensionsKt.hideGone(removeView);
            }
            // Rows of removable items are not clickable.
            this.binding.getConstraintRoot().setClickable(!((FamilyMemberViewItem) FamilyMemberAdapter.this.getItem(getBindingAdapterPosition())).removableUiAction);
            // The profile image is loaded from item.profileUrl on every bind, through the
            // ImageView extension.
            ShapeableImageView profileImage = (ShapeableImageView) this.binding.rightView;
            Intrinsics.checkNotNullExpressionValue(profileImage, "binding.ivProfile");
            ImageViewExtensionsKt.loadImage(profileImage, item.profileUrl);
            // titleName must be non-null, since length() is called on it. A non-empty title is
            // followed by one space before the name, so title "Dr" and name "Aye" show "Dr Aye".
            // An empty title shows only the name.
            String prefix = item.titleName.length() > 0 ? ObjectUtils.appendClosing(new StringBuilder(), item.titleName, ' ') : "";
            TextView nameView = this.binding.centerView;
            BuilderHelpers.appendAndSetText(ObjectUtils.newBuilder(prefix), item.name, nameView);
            ((TextView) this.binding.bottomView).setText(item.relationship);
        }
    }

    /**
     * areItemsTheSame matches rows by id, and areContentsTheSame compares full contents. An edited member with the same id is
     * therefore rebound in place, not replaced.
     */
    public FamilyMemberAdapter(FamilyMemberListener familyMemberListener) {
        super(new DiffUtil.ItemCallback() {
            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Rows are matched by id only. Two items with null ids count as the same row.
                return Intrinsics.areEqual(((FamilyMemberViewItem) oldItem).id, ((FamilyMemberViewItem) newItem).id);
            }

            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Any difference found by FamilyMemberViewItem.equals causes that matched row to
                // be rebound.
                return Intrinsics.areEqual((FamilyMemberViewItem) oldItem, (FamilyMemberViewItem) newItem);
            }
        });
        // Stored after the DiffUtil callback is passed to the base class.
        Intrinsics.checkNotNullParameter(familyMemberListener, "listener");
        this.listener = familyMemberListener;
    }

    /** The member shown at position, for the profile screen's listeners. */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The inflater comes from the parent's context, and attachToRoot is false because
        // RecyclerView adds the row view itself.
        LayoutInflater layoutInflater = ViewExtensionsKt.getLayoutInflater(viewGroup);
        View inflate = layoutInflater.inflate(R.layout.item_family_member, viewGroup, false);
        // i3 is set before each lookup, so on failure it holds the first missing child id. For
        // example, if iv_status is absent, the lookups stop there and the message names iv_status.
        int i3 = R.id.iv_profile;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv_profile);
        if (shapeableImageView != null) {
            i3 = R.id.iv_remove;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_remove);
            if (imageView != null) {
                i3 = R.id.iv_status;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_status);
                if (imageView2 != null) {
                    i3 = R.id.tv_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                    if (textView != null) {
                        i3 = R.id.tv_relationship;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_relationship);
                        if (textView2 != null) {
                            // Built only when all five children exist. The profile image must be a
                            // ShapeableImageView.
                            MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding((ConstraintLayout) inflate, shapeableImageView, imageView, imageView2, textView, textView2);
                            return new FamilyMemberViewHolder(multiLayoutBinding, this.listener);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i3);
        // Any missing child ends creation with this exception instead of returning a holder.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
