/*
 * Finds the selection details of the row under a touch event by locating the child view at the
 * event's coordinates and asking its view holder. Mode 0 answers for any motion action and checks
 * one group of holder types. Every other mode answers only for action values 0 and 1 and checks a
 * second group. A null result, for empty space or an unlisted holder type, tells the selection
 * library that no item is there.
 */
package app.state;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.appointment.navigation.AppointmentDayAdapter;
import app.doctor.filter.DoctorFilterAdapter;
import app.nornevia.NorneViaAdapter;
import app.listdialog.SearchListDialogAdapter;
import app.ondemand.SpAdapter;
import app.ondemand.SpecialistAdapter;
import app.payment.ListItemBinder;
import app.ui.familymembers.EmptyItemHolder;
import app.ui.familymembers.FamilyMemberAdapter;

import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter;

import androidx.recyclerview.selection.ItemDetailsLookup;

import medicalrecord.MedicalRecordAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerDetailsLookup extends ItemDetailsLookup<Long> {

    // Each mode looks up a different set of view holders
    public final int mode;
    /**
     * Hit-testing runs against this list's attached children, so the event coordinates must be in
     * this list's frame.
     */
    public final RecyclerView recyclerView;

    public RecyclerDetailsLookup(RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override
    public ItemDetailsLookup.ItemDetails<Long> getItemDetails(MotionEvent e) {
        // Mode is read on every call; any value other than 0 takes the default branch.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(e, "e");
                // findChildViewUnder returns null when the point lies between or outside the rows,
                // which falls through to the final null.
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    // The first matching instanceof test wins, so order would matter only if one
                    // listed holder class extended another.
                    if (holder instanceof SelectableItemAdapter.SelectableViewHolder) {
                        return ((SelectableItemAdapter.SelectableViewHolder) holder).details;
                    } else if (holder instanceof AppointmentDayAdapter.DayViewHolder) {
                        return ((AppointmentDayAdapter.DayViewHolder) holder).getItemDetails();
                    } else if (holder instanceof DoctorFilterAdapter.DoctorFilterViewHolder) {
                        return ((DoctorFilterAdapter.DoctorFilterViewHolder) holder).selectionDetails;
                    } else if (holder instanceof EmptyItemHolder) {
                        // These holders carry no item details
                        return null;
                    } else if (holder instanceof ListItemBinder) {
                        // ListItemBinder holders are also given no details, so touches on them
                        // resolve to no item.
                        return null;
                    } else if (holder instanceof SpAdapter.ItemViewHolder) {
                        return ((SpAdapter.ItemViewHolder) holder).itemDetails;
                    } else if (holder instanceof SpecialistAdapter.SpecialistViewHolder) {
                        return ((SpecialistAdapter.SpecialistViewHolder) holder).tracker;
                    } else if (holder instanceof FamilyMemberAdapter.ViewHolder) {
                        return ((FamilyMemberAdapter.ViewHolder) holder).getItemDetails();
                    } else if (holder instanceof NorneViaAdapter.NorneViaViewHolder) {
                        return ((NorneViaAdapter.NorneViaViewHolder) holder).getSelectionKeyProvider();
                    }
                }
                return null;
            }
            default: {
                Intrinsics.checkNotNullParameter(e, "e");
                // Action values 0 and 1 are MotionEvent ACTION_DOWN and ACTION_UP; moves, cancels
                // and other actions return null, so in these modes only a press or a release can
                // resolve to an item.
                if (e.getAction() == 1 || e.getAction() == 0) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view != null) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                        if (holder instanceof SearchListDialogAdapter.ItemViewHolder) {
                            return ((SearchListDialogAdapter.ItemViewHolder) holder).getItemDetails();
                        } else if (holder instanceof CommonBottomSheetAdapter.ItemViewHolder) {
                            return ((CommonBottomSheetAdapter.ItemViewHolder) holder).itemDetails;
                        } else if (holder instanceof MedicalRecordAdapter.BindingViewHolder) {
                            return ((MedicalRecordAdapter.BindingViewHolder) holder).itemDetails;
                        }
                    }
                }
                return null;
            }
        }
    }
}
