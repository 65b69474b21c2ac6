/*
 * Shows a paged list of pharmacy orders in a RecyclerView, drawing each order with one of three
 * card layouts chosen by its order type. getItemViewType maps the order type to a view-type
 * number, onCreateViewHolder inflates the matching layout and wraps its views in a shared binding
 * type, and onBindViewHolder casts the holder back to the matching inner class and calls its bind.
 * Each holder fills the order texts, styles the status row from the order's status, then sets a
 * PharmacyClickListener that hands the order to the onItemClick function given to the constructor.
 * Paging and list diffing come from PagingDataAdapter, which compares orders by id and by equals.
 */
package pharmacy.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseViewHolder;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import app.binding.ItemDoctorSearchBinding;

import dev.quatavel.heal.domain.pharmacy.model.Pharmacy;

import app.ui2.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import dev.quatavel.heal.helper.NavHelper;

/**
 * Keeps no list of its own: orders come from the PagingData submitted to the base class and are
 * read with getItem, which can return null for a placeholder position whose page has not loaded
 * yet.
 */
public final class PharmacyAdapter extends PagingDataAdapter<Pharmacy, RecyclerView.ViewHolder> {
    /**
     * Called with the bound order when any card is tapped; PharmacyClickListener reads it through
     * this public field, so it is set once in the constructor and shared by every holder the
     * adapter creates.
     */
    public final Function1<Pharmacy, Unit> onItemClick;

    /**
     * The DiffUtil callback lets the base class work out inserts, moves and changes when new data
     * arrives: two orders count as the same row when their ids match, and that row is redrawn only
     * when equals says their contents differ.
     */
    public PharmacyAdapter(Function1<? super Pharmacy, Unit> function1) {
        super(new DiffUtil.ItemCallback<Pharmacy>() {
            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public boolean areContentsTheSame(Pharmacy oldItem, Pharmacy newItem) {
                // Intrinsics.areEqual is a null-safe equals, so this result rests on Pharmacy's
                // equals; DiffUtil asks this only for pairs that areItemsTheSame has already
                // matched.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
            public boolean areItemsTheSame(Pharmacy oldItem, Pharmacy newItem) {
                // Row identity: an order whose id stays the same keeps its place and can keep its
                // holder even when its other fields change.
                return oldItem.id == newItem.id;
            }
        });
        // Narrows a function that accepts Pharmacy or any supertype to one typed on Pharmacy; the
        // cast is sound because every Pharmacy is an accepted argument.
        this.onItemClick = (Function1<Pharmacy, Unit>) function1;
    }

    /**
     * All three branches follow one pattern: inflate a layout, look up each required child by id
     * in a fixed order, and throw if any is absent. View type 1 builds a DeliverViewHolder, 3 a
     * PickupViewHolder and every other value a CancelledViewHolder; this mapping must stay in step
     * with getItemViewType and with the casts in onBindViewHolder.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The binding's last argument tells which layout variant it wraps.
        if (i == 1) {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself;
            // the parent is still passed so the card root's layout params are built for it.
            View root = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_pharmacy_deliver, parent, false);
            // i2 is set to each id just before that id is looked up, so when a lookup returns null
            // control drops to the throw with i2 still naming the missing view.
            int i2 = R.id.iv_delivered;
            // findChildViewById returns null when the inflated layout has no view with this id,
            // and each null check wraps the next lookup, so the first absent id stops the chain
            // and later ids are never looked up.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_delivered);
            if (imageView != null) {
                i2 = R.id.iv_ordered;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_ordered);
                if (imageView2 != null) {
                    i2 = R.id.layout_order;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_order);
                    if (linearLayout != null) {
                        i2 = R.id.layout_status;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_status);
                        if (linearLayout2 != null) {
                            i2 = R.id.layout_text_status;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_text_status);
                            if (linearLayout3 != null) {
                                i2 = R.id.tv_delivered;
                                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_delivered);
                                if (textView != null) {
                                    i2 = R.id.tv_order_date;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_order_date);
                                    if (textView2 != null) {
                                        i2 = R.id.tv_order_date_lbl;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_order_date_lbl);
                                        if (textView3 != null) {
                                            i2 = R.id.tv_order_no;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_order_no);
                                            if (textView4 != null) {
                                                i2 = R.id.tv_order_no_lbl;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_order_no_lbl);
                                                if (textView5 != null) {
                                                    i2 = R.id.tv_ordered;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_ordered);
                                                    if (textView6 != null) {
                                                        i2 = R.id.tv_prescribed_by_;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_prescribed_by_);
                                                        if (textView7 != null) {
                                                            i2 = R.id.tv_prescribed_by_lbl;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_prescribed_by_lbl);
                                                            if (textView8 != null) {
                                                                i2 = R.id.tv_price_message;
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price_message);
                                                                if (textView9 != null) {
                                                                    i2 = R.id.tv_total_amount;
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_total_amount);
                                                                    if (textView10 != null) {
                                                                        i2 = R.id.tv_type;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_type);
                                                                        if (textView11 != null) {
                                                                            i2 = R.id.view_divider;
                                                                            // Dividers are looked up as plain View, so the
                                                                            // layout may use any view class for them.
                                                                            View findChildViewById = ViewBindings.findChildViewById(root, R.id.view_divider);
                                                                            if (findChildViewById != null) {
                                                                                i2 = R.id.view_divider_below;
                                                                                View findChildViewById2 = ViewBindings.findChildViewById(root, R.id.view_divider_below);
                                                                                if (findChildViewById2 != null) {
                                                                                    i2 = R.id.view_divider_shipped_delivered;
                                                                                    // This last required id is shared with the cancelled
                                                                                    // layout; the pickup layout needs
                                                                                    // view_divider_ordered_pickup in its place.
                                                                                    View findChildViewById3 = ViewBindings.findChildViewById(root, R.id.view_divider_shipped_delivered);
                                                                                    if (findChildViewById3 != null) {
                                                                                        // The root is cast to MaterialCardView, so the
                                                                                        // delivery layout's root must be one. Argument order
                                                                                        // is not the same in every branch: the second
                                                                                        // argument here is iv_delivered but iv_ordered in
                                                                                        // the pickup branch, so the same binding member may
                                                                                        // reach a different view in each holder type, and
                                                                                        // each bind has to be read against the branch that
                                                                                        // built its binding.
                                                                                        return new DeliverViewHolder(new ItemDoctorSearchBinding((MaterialCardView) root, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView10, textView11, findChildViewById, findChildViewById3, 1));
                                                                                    }
                                                                                } else {
                                                                                    i2 = R.id.view_divider_below;
                                                                                }
                                                                            } else {
                                                                                i2 = R.id.view_divider;
                                                                            }
                                                                        } else {
                                                                            i2 = R.id.tv_type;
                                                                        }
                                                                    } else {
                                                                        i2 = R.id.tv_total_amount;
                                                                    }
                                                                } else {
                                                                    i2 = R.id.tv_price_message;
                                                                }
                                                            }
                                                        } else {
                                                            i2 = R.id.tv_prescribed_by_;
                                                        }
                                                    }
                                                } else {
                                                    i2 = R.id.tv_order_no_lbl;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the id in i2 into
            // its full name of the form package:id/entry, so the message says which view the
            // layout lacks. Removing or renaming one of these ids in the layout therefore fails on
            // the first inflate of that card type, not later during bind.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i2)));
        } else if (i == 3) {
            // View type 3, for PICKUP orders, uses the pickup layout, whose required ids differ
            // from the delivery card: iv_pick_up, tv_picked and view_divider_ordered_pickup take
            // the place of iv_delivered, tv_delivered and view_divider_shipped_delivered.
            View root2 = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_pharmacy_pickup, parent, false);
            // Same bookkeeping as the delivery branch: i3 carries the id under lookup so the throw
            // below can name the first one that is missing.
            int i3 = R.id.iv_ordered;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root2, R.id.iv_ordered);
            if (imageView3 != null) {
                i3 = R.id.iv_pick_up;
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root2, R.id.iv_pick_up);
                if (imageView4 != null) {
                    i3 = R.id.layout_order;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(root2, R.id.layout_order);
                    if (linearLayout4 != null) {
                        i3 = R.id.layout_status;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(root2, R.id.layout_status);
                        if (linearLayout5 != null) {
                            i3 = R.id.layout_text_status;
                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(root2, R.id.layout_text_status);
                            if (linearLayout6 != null) {
                                i3 = R.id.tv_order_date;
                                TextView textView12 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_order_date);
                                if (textView12 != null) {
                                    i3 = R.id.tv_order_date_lbl;
                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_order_date_lbl);
                                    if (textView13 != null) {
                                        i3 = R.id.tv_order_no;
                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_order_no);
                                        if (textView14 != null) {
                                            i3 = R.id.tv_order_no_lbl;
                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_order_no_lbl);
                                            if (textView15 != null) {
                                                i3 = R.id.tv_ordered;
                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_ordered);
                                                if (textView16 != null) {
                                                    i3 = R.id.tv_picked;
                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_picked);
                                                    if (textView17 != null) {
                                                        i3 = R.id.tv_prescribed_by_;
                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_prescribed_by_);
                                                        if (textView18 != null) {
                                                            i3 = R.id.tv_prescribed_by_lbl;
                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_prescribed_by_lbl);
                                                            if (textView19 != null) {
                                                                i3 = R.id.tv_price_message;
                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_price_message);
                                                                if (textView20 != null) {
                                                                    i3 = R.id.tv_total_amount;
                                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_total_amount);
                                                                    if (textView21 != null) {
                                                                        i3 = R.id.tv_type;
                                                                        TextView textView22 = (TextView) ViewBindings.findChildViewById(root2, R.id.tv_type);
                                                                        if (textView22 != null) {
                                                                            i3 = R.id.view_divider;
                                                                            View findChildViewById4 = ViewBindings.findChildViewById(root2, R.id.view_divider);
                                                                            if (findChildViewById4 != null) {
                                                                                i3 = R.id.view_divider_below;
                                                                                View findChildViewById5 = ViewBindings.findChildViewById(root2, R.id.view_divider_below);
                                                                                if (findChildViewById5 != null) {
                                                                                    // This divider id is the one the pickup layout has
                                                                                    // instead of view_divider_shipped_delivered.
                                                                                    i3 = R.id.view_divider_ordered_pickup;
                                                                                    View findChildViewById6 = ViewBindings.findChildViewById(root2, R.id.view_divider_ordered_pickup);
                                                                                    if (findChildViewById6 != null) {
                                                                                        // From tv_prescribed_by_ onward the arguments line
                                                                                        // up with the delivery branch; before that they are
                                                                                        // shifted by one (tv_order_date is the fourth
                                                                                        // argument here but the fifth there), matching how
                                                                                        // PickupViewHolder writes the order number and date
                                                                                        // through different binding members than
                                                                                        // DeliverViewHolder.
                                                                                        return new PickupViewHolder(new ItemDoctorSearchBinding((MaterialCardView) root2, imageView3, imageView4, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView21, textView22, findChildViewById4, findChildViewById6, 2));
                                                                                    }
                                                                                } else {
                                                                                    i3 = R.id.view_divider_below;
                                                                                }
                                                                            } else {
                                                                                i3 = R.id.view_divider;
                                                                            }
                                                                        } else {
                                                                            i3 = R.id.tv_type;
                                                                        }
                                                                    } else {
                                                                        i3 = R.id.tv_total_amount;
                                                                    }
                                                                } else {
                                                                    i3 = R.id.tv_price_message;
                                                                }
                                                            }
                                                        } else {
                                                            i3 = R.id.tv_prescribed_by_;
                                                        }
                                                    }
                                                } else {
                                                    i3 = R.id.tv_ordered;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Thrown with the resource name of the first missing pickup view, the same failure
            // path as the delivery branch.
            throw new NullPointerException("Missing required view with ID: ".concat(root2.getResources().getResourceName(i3)));
        } else {
            // Every view type other than 1 and 3 lands here, and getItemViewType returns 5 for all
            // such orders. The cancelled layout is checked for the same ids, in the same order, as
            // the delivery layout, and its views go to the binding in the same positions.
            View root3 = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_pharmacy_cancelled, parent, false);
            // i4 tracks the id under lookup exactly as i2 does for the delivery card.
            int i4 = R.id.iv_delivered;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(root3, R.id.iv_delivered);
            if (imageView5 != null) {
                i4 = R.id.iv_ordered;
                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(root3, R.id.iv_ordered);
                if (imageView6 != null) {
                    i4 = R.id.layout_order;
                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(root3, R.id.layout_order);
                    if (linearLayout7 != null) {
                        i4 = R.id.layout_status;
                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(root3, R.id.layout_status);
                        if (linearLayout8 != null) {
                            i4 = R.id.layout_text_status;
                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(root3, R.id.layout_text_status);
                            if (linearLayout9 != null) {
                                i4 = R.id.tv_delivered;
                                TextView textView23 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_delivered);
                                if (textView23 != null) {
                                    i4 = R.id.tv_order_date;
                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_order_date);
                                    if (textView24 != null) {
                                        i4 = R.id.tv_order_date_lbl;
                                        TextView textView25 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_order_date_lbl);
                                        if (textView25 != null) {
                                            i4 = R.id.tv_order_no;
                                            TextView textView26 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_order_no);
                                            if (textView26 != null) {
                                                i4 = R.id.tv_order_no_lbl;
                                                TextView textView27 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_order_no_lbl);
                                                if (textView27 != null) {
                                                    i4 = R.id.tv_ordered;
                                                    TextView textView28 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_ordered);
                                                    if (textView28 != null) {
                                                        i4 = R.id.tv_prescribed_by_;
                                                        TextView textView29 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_prescribed_by_);
                                                        if (textView29 != null) {
                                                            i4 = R.id.tv_prescribed_by_lbl;
                                                            TextView textView30 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_prescribed_by_lbl);
                                                            if (textView30 != null) {
                                                                i4 = R.id.tv_price_message;
                                                                TextView textView31 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_price_message);
                                                                if (textView31 != null) {
                                                                    i4 = R.id.tv_total_amount;
                                                                    TextView textView32 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_total_amount);
                                                                    if (textView32 != null) {
                                                                        i4 = R.id.tv_type;
                                                                        TextView textView33 = (TextView) ViewBindings.findChildViewById(root3, R.id.tv_type);
                                                                        if (textView33 != null) {
                                                                            i4 = R.id.view_divider;
                                                                            View findChildViewById7 = ViewBindings.findChildViewById(root3, R.id.view_divider);
                                                                            if (findChildViewById7 != null) {
                                                                                i4 = R.id.view_divider_below;
                                                                                View findChildViewById8 = ViewBindings.findChildViewById(root3, R.id.view_divider_below);
                                                                                if (findChildViewById8 != null) {
                                                                                    i4 = R.id.view_divider_shipped_delivered;
                                                                                    View findChildViewById9 = ViewBindings.findChildViewById(root3, R.id.view_divider_shipped_delivered);
                                                                                    if (findChildViewById9 != null) {
                                                                                        // The cancelled card is wrapped in the same binding
                                                                                        // type, but CancelledViewHolder only writes order
                                                                                        // texts, so the status row keeps what this layout
                                                                                        // declares.
                                                                                        return new CancelledViewHolder(new ItemDoctorSearchBinding((MaterialCardView) root3, imageView5, imageView6, textView23, textView24, textView25, textView26, textView27, textView28, textView29, textView30, textView32, textView33, findChildViewById7, findChildViewById9, 0));
                                                                                    }
                                                                                } else {
                                                                                    i4 = R.id.view_divider_below;
                                                                                }
                                                                            } else {
                                                                                i4 = R.id.view_divider;
                                                                            }
                                                                        } else {
                                                                            i4 = R.id.tv_type;
                                                                        }
                                                                    } else {
                                                                        i4 = R.id.tv_total_amount;
                                                                    }
                                                                } else {
                                                                    i4 = R.id.tv_price_message;
                                                                }
                                                            }
                                                        } else {
                                                            i4 = R.id.tv_prescribed_by_;
                                                        }
                                                    }
                                                } else {
                                                    i4 = R.id.tv_order_no_lbl;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Same failure path as the other two branches: the message names the first required id
            // the cancelled layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root3.getResources().getResourceName(i4)));
        }
    }

    /**
     * Dispatch uses getItemViewType again rather than checking the holder's class, relying on
     * RecyclerView handing back a holder created for that same view type; the casts below hold
     * only while this number-to-class mapping matches onCreateViewHolder.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Every holder built by onCreateViewHolder extends BaseViewHolder, so this cast holds for
        // all three types.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // Besides returning the order, getItem tells the paging library which position is on
        // screen, which can start loading further pages; it returns null for a placeholder.
        Pharmacy item = getItem(i);
        int itemViewType = getItemViewType(i);
        // A null placeholder binds nothing, so a recycled holder keeps the previous order's texts
        // and listener until the real item arrives and the row is bound again.
        if (item != null) {
            // Type 1 passes both checks and falls through to the DeliverViewHolder call; type 3
            // goes to PickupViewHolder; any other value, in practice 5, goes to
            // CancelledViewHolder.
            if (itemViewType != 1) {
                if (itemViewType != 3) {
                    ((CancelledViewHolder) baseViewHolder).bind(item);
                    return;
                } else {
                    ((PickupViewHolder) baseViewHolder).bind(item);
                    return;
                }
            }
            ((DeliverViewHolder) baseViewHolder).bind(item);
        }
    }

    /**
     * Picks the card layout from orderType alone; the status only changes how a card's status row
     * is styled.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        Pharmacy item = getItem(i);
        String orderType = item.orderType;
        // The comparisons are exact and case-sensitive, and Intrinsics.areEqual tolerates null:
        // "DELIVERY" gives 1, "PICKUP" gives 3, while "delivery", "Pickup" or a null orderType
        // fail both tests and give 5.
        return Intrinsics.areEqual(orderType, "DELIVERY") ? 1 : Intrinsics.areEqual(orderType, "PICKUP") ? 3 : 5;
    }

    /**
     * Fills a delivery card and styles its status row: grey for ORDERED or PENDING, green for
     * CONFIRMED, and a Cancel style for any other status, including null.
     */
    public final class DeliverViewHolder extends BaseViewHolder<Pharmacy> {
        public final ItemDoctorSearchBinding binding;

        /**
         * Snapshots of the inflated layout's own text and colors. A holder is reused for different
         * orders, so bind puts these back first; without that, a card once drawn as cancelled
         * would keep the Cancel text and qrLabelColor when reused for a confirmed order.
         */
        private final CharSequence defaultDegreeText;
        private final ColorStateList defaultDegreeColors;
        private final ColorStateList defaultTypeColors;

        public DeliverViewHolder(ItemDoctorSearchBinding binding) {
            super(binding.getMaterialRoot());
            this.binding = binding;
            // Read in the constructor, before any bind, so they hold the values from the layout
            // file rather than from an earlier order.
            this.defaultDegreeText = binding.degree.getText();
            this.defaultDegreeColors = binding.degree.getTextColors();
            this.defaultTypeColors = ((TextView) binding.avatar).getTextColors();
        }

        /**
         * Writes the order texts, resets the parts a status branch may change, then applies the
         * branch for item.status and installs the click listener; parts that every branch sets
         * outright need no reset.
         */
        @Override
        public void bind(Pharmacy item) {
            ItemDoctorSearchBinding itemDoctorSearchBinding = this.binding;
            itemDoctorSearchBinding.name.setText(item.orderId);
            itemDoctorSearchBinding.feeAmount.setText(NavHelper.formatDate(item.createdAt));
            ((TextView) itemDoctorSearchBinding.card).setText(item.prescribedBy);
            TextView textView = (TextView) itemDoctorSearchBinding.foreground;
            // Builds the total line; for an amount whose string form is 12500 the text is "Total
            // Amount - 12500 MMK". The amount is appended in its own string form, with no grouping
            // or rounding.
            StringBuilder builder = new StringBuilder("Total Amount - ");
            builder.append(item.totalAmount);
            builder.append(" MMK");
            textView.setText(builder.toString());
            ((TextView) itemDoctorSearchBinding.avatar).setText(item.orderType);
            ((TextView) itemDoctorSearchBinding.avatar).setTextColor(this.defaultTypeColors);
            // Restoring the default text matters because the last branch below replaces it with
            // "Cancel".
            itemDoctorSearchBinding.degree.setText(this.defaultDegreeText);
            itemDoctorSearchBinding.degree.setTextColor(this.defaultDegreeColors);
            String status = item.status;
            // ORDERED and PENDING share one look on a delivery card, while PickupViewHolder gives
            // them separate branches.
            if (Intrinsics.areEqual(status, "ORDERED") || Intrinsics.areEqual(status, "PENDING")) {
                // One grey ColorStateList, loaded from the card's context, serves both the icon
                // tint and the connector's background tint.
                ColorStateList colorStateList = ContextCompat.getColorStateList(this.binding.getMaterialRoot().getContext(), R.color.lighter_grey);
                // degree is GONE, so it takes no space in the layout in this state.
                itemDoctorSearchBinding.starText.setVisibility(View.VISIBLE);
                itemDoctorSearchBinding.degree.setVisibility(View.GONE);
                // detailIcon gets the same image in all three branches; appointmentIcon and
                // starIcon are the parts that change with status.
                itemDoctorSearchBinding.detailIcon.setImageResource(R.drawable.ic_status_clinic);
                ImageViewCompat.setImageTintList(itemDoctorSearchBinding.appointmentIcon, colorStateList);
                itemDoctorSearchBinding.starIcon.setBackgroundTintList(colorStateList);
            } else if (Intrinsics.areEqual(status, "CONFIRMED")) {
                // INVISIBLE keeps starText's space in the layout, unlike the GONE used
                // for degree above.
                itemDoctorSearchBinding.starText.setVisibility(View.INVISIBLE);
                itemDoctorSearchBinding.degree.setVisibility(View.VISIBLE);
                itemDoctorSearchBinding.detailIcon.setImageResource(R.drawable.ic_status_clinic);
                // CONFIRMED shows the transferred icon tinted green, and starIcon's whole
                // background is replaced by a drawable rather than tinted.
                itemDoctorSearchBinding.appointmentIcon.setImageResource(R.drawable.ic_status_transfered);
                ImageViewCompat.setImageTintList(itemDoctorSearchBinding.appointmentIcon, ContextCompat.getColorStateList(this.binding.getMaterialRoot().getContext(), R.color.colorGreen));
                itemDoctorSearchBinding.starIcon.setBackground(ContextCompat.getDrawable(this.binding.getMaterialRoot().getContext(), R.drawable.view_divider_pick_up));
            } else {
                // Any status other than ORDERED, PENDING and CONFIRMED, including null, is drawn
                // as cancelled.
                itemDoctorSearchBinding.starText.setVisibility(View.INVISIBLE);
                itemDoctorSearchBinding.degree.setVisibility(View.VISIBLE);
                // This literal overrides defaultDegreeText; the reset near the top of bind puts
                // the original text and colors back when the holder shows another order.
                itemDoctorSearchBinding.degree.setText("Cancel");
                itemDoctorSearchBinding.degree.setTextColor(ContextCompat.getColor(this.binding.getMaterialRoot().getContext(), R.color.qrLabelColor));
                itemDoctorSearchBinding.detailIcon.setImageResource(R.drawable.ic_status_clinic);
                itemDoctorSearchBinding.appointmentIcon.setImageResource(R.drawable.ic_cancelled);
                // A null tint list removes a green or grey tint that an earlier bind may have left
                // on this icon, so ic_cancelled shows in its own colors.
                ImageViewCompat.setImageTintList(itemDoctorSearchBinding.appointmentIcon, null);
                itemDoctorSearchBinding.starIcon.setBackground(ContextCompat.getDrawable(this.binding.getMaterialRoot().getContext(), R.drawable.view_divider_cancelled));
                TextView textView2 = (TextView) itemDoctorSearchBinding.avatar;
                Context context = this.binding.getMaterialRoot().getContext();
                // The order-type label turns qrLabelColor as well; defaultTypeColors restores it
                // on the next bind.
                textView2.setTextColor(ContextCompat.getColor(context, R.color.qrLabelColor));
            }
            // A new listener is made on every bind so a tap reports the order now shown, not the
            // one the holder first displayed; 1 is the holder-type tag.
            this.binding.getMaterialRoot().setOnClickListener(new PharmacyClickListener(PharmacyAdapter.this, item, 1));
        }
    }

    /**
     * Fills a pickup card. Unlike the delivery card, ORDERED and PENDING take separate branches,
     * and the parts reset on each bind are the status text, its colors, the type label colors and
     * the detail icon.
     */
    public final class PickupViewHolder extends BaseViewHolder<Pharmacy> {
        public final ItemDoctorSearchBinding binding;

        private final CharSequence defaultStatusText;
        private final ColorStateList defaultStatusColors;
        private final ColorStateList defaultTypeColors;
        /**
         * Kept so each bind can undo the ic_status_packed or ic_cancelled image that an earlier
         * order set on detailIcon.
         */
        private final Drawable defaultDetailIcon;

        public PickupViewHolder(ItemDoctorSearchBinding binding) {
            super(binding.getMaterialRoot());
            this.binding = binding;
            this.defaultStatusText = binding.starText.getText();
            this.defaultStatusColors = binding.starText.getTextColors();
            this.defaultTypeColors = ((TextView) binding.avatar).getTextColors();
            this.defaultDetailIcon = binding.detailIcon.getDrawable();
        }

        /**
         * Order texts are written first, then the status row is reset to its layout defaults and
         * restyled for item.status, and finally the click listener is replaced.
         */
        @Override
        public void bind(Pharmacy item) {
            ItemDoctorSearchBinding itemDoctorSearchBinding = this.binding;
            itemDoctorSearchBinding.feeName.setText(item.orderId);
            itemDoctorSearchBinding.degree.setText(NavHelper.formatDate(item.createdAt));
            ((TextView) itemDoctorSearchBinding.card).setText(item.prescribedBy);
            ((TextView) itemDoctorSearchBinding.avatar).setText(item.orderType);
            ((TextView) itemDoctorSearchBinding.avatar).setTextColor(this.defaultTypeColors);
            itemDoctorSearchBinding.starText.setText(this.defaultStatusText);
            itemDoctorSearchBinding.starText.setTextColor(this.defaultStatusColors);
            // Restoring the default drawable matters for PENDING and CONFIRMED, which tint
            // detailIcon without setting an image, so they show this default rather than an image
            // left by a previous order.
            itemDoctorSearchBinding.detailIcon.setImageDrawable(this.defaultDetailIcon);
            String status = item.status;
            // ORDERED greys the status row and swaps the detail icon for ic_status_packed, tinted
            // with the same grey.
            if (Intrinsics.areEqual(status, "ORDERED")) {
                ColorStateList colorStateList = ContextCompat.getColorStateList(this.binding.getMaterialRoot().getContext(), R.color.lighter_grey);
                // starText and speciality swap places between the
                // waiting states and the later ones.
                itemDoctorSearchBinding.starText.setVisibility(View.GONE);
                itemDoctorSearchBinding.speciality.setVisibility(View.VISIBLE);
                itemDoctorSearchBinding.appointmentIcon.setImageResource(R.drawable.ic_status_clinic);
                itemDoctorSearchBinding.starIcon.setBackgroundTintList(colorStateList);
                itemDoctorSearchBinding.detailIcon.setImageResource(R.drawable.ic_status_packed);
                ImageViewCompat.setImageTintList(itemDoctorSearchBinding.detailIcon, colorStateList);
            } else if (Intrinsics.areEqual(status, "PENDING")) {
                // PENDING differs from ORDERED only in keeping the default detail icon, tinted
                // grey.
                ColorStateList colorStateList2 = ContextCompat.getColorStateList(this.binding.getMaterialRoot().getContext(), R.color.lighter_grey);
                itemDoctorSearchBinding.starText.setVisibility(View.GONE);
                itemDoctorSearchBinding.speciality.setVisibility(View.VISIBLE);
                itemDoctorSearchBinding.appointmentIcon.setImageResource(R.drawable.ic_status_clinic);
                ImageViewCompat.setImageTintList(itemDoctorSearchBinding.detailIcon, colorStateList2);
                itemDoctorSearchBinding.starIcon.setBackgroundTintList(colorStateList2);
                ImageViewCompat.setImageTintList(itemDoctorSearchBinding.detailIcon, colorStateList2);
            } else if (Intrinsics.areEqual(status, "CONFIRMED")) {
                // CONFIRMED shows starText with its layout text again, tints the default detail
                // icon green and gives starIcon the pickup divider background.
                itemDoctorSearchBinding.starText.setVisibility(View.VISIBLE);
                itemDoctorSearchBinding.speciality.setVisibility(View.GONE);
                itemDoctorSearchBinding.appointmentIcon.setImageResource(R.drawable.ic_status_clinic);
                ImageViewCompat.setImageTintList(itemDoctorSearchBinding.detailIcon, ContextCompat.getColorStateList(this.binding.getMaterialRoot().getContext(), R.color.colorGreen));
                itemDoctorSearchBinding.starIcon.setBackground(ContextCompat.getDrawable(this.binding.getMaterialRoot().getContext(), R.drawable.view_divider_pick_up));
            } else {
                // Any other status, including null, gets the Cancel style: starText is reused with
                // the literal "Cancel" in qrLabelColor, and both are reset from the saved defaults
                // on the next bind.
                itemDoctorSearchBinding.starText.setVisibility(View.VISIBLE);
                TextView textView = itemDoctorSearchBinding.starText;
                Context context = this.binding.getMaterialRoot().getContext();
                textView.setTextColor(ContextCompat.getColor(context, R.color.qrLabelColor));
                itemDoctorSearchBinding.starText.setText("Cancel");
                TextView textView2 = (TextView) itemDoctorSearchBinding.avatar;
                Context context2 = this.binding.getMaterialRoot().getContext();
                textView2.setTextColor(ContextCompat.getColor(context2, R.color.qrLabelColor));
                itemDoctorSearchBinding.speciality.setVisibility(View.GONE);
                itemDoctorSearchBinding.appointmentIcon.setImageResource(R.drawable.ic_status_clinic);
                itemDoctorSearchBinding.detailIcon.setImageResource(R.drawable.ic_cancelled);
                // Clears any grey or green tint so ic_cancelled keeps its own colors.
                ImageViewCompat.setImageTintList(itemDoctorSearchBinding.detailIcon, null);
                itemDoctorSearchBinding.starIcon.setBackground(ContextCompat.getDrawable(this.binding.getMaterialRoot().getContext(), R.drawable.view_divider_cancelled));
            }
            // Tag 2 marks a pickup holder; as in the other holders, the listener is rebuilt on
            // each bind so it carries the current order.
            this.binding.getMaterialRoot().setOnClickListener(new PharmacyClickListener(PharmacyAdapter.this, item, 2));
        }
    }

    /**
     * Used for every order type other than DELIVERY and PICKUP. It writes only the order number,
     * date, prescriber and type texts, so the status row shows what the cancelled layout declares.
     */
    public final class CancelledViewHolder extends BaseViewHolder<Pharmacy> {

        public final ItemDoctorSearchBinding binding;

        public CancelledViewHolder(ItemDoctorSearchBinding binding) {
            super(binding.getMaterialRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Pharmacy item) {
            ItemDoctorSearchBinding itemDoctorSearchBinding = this.binding;
            // Uses the same binding members for order number and date as DeliverViewHolder,
            // matching the argument order both branches share in onCreateViewHolder.
            itemDoctorSearchBinding.name.setText(item.orderId);
            itemDoctorSearchBinding.feeAmount.setText(NavHelper.formatDate(item.createdAt));
            ((TextView) itemDoctorSearchBinding.card).setText(item.prescribedBy);
            ((TextView) itemDoctorSearchBinding.avatar).setText(item.orderType);
            // Tag 0 marks this holder type; like the others, the listener is replaced on every
            // bind.
            this.binding.getMaterialRoot().setOnClickListener(new PharmacyClickListener(PharmacyAdapter.this, item, 0));
        }
    }
}
