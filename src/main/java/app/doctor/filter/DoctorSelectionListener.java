/*
 * Mirrors the speciality list's selection into the view model's doctor filter, then refreshes
 * applyEnabledState from hasActiveFilter. A deselection clears the three speciality fields. A
 * selection walks the whole current selection and writes each selected speciality in turn, so when
 * several are selected the last one iterated wins. The tracker must be a DefaultSelectionTracker,
 * because the selection branch casts to it.
 */
package app.doctor.filter;

import app.model.doctor.DoctorSpeciality2;

import kotlin.Unit;

import dev.quatavel.heal.features.doctor.filter.DoctorFilterFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.Pair;

import androidx.recyclerview.selection.DefaultSelectionTracker;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorSelectionListener extends SelectionTracker.SelectionObserver<Long> {
    public final DoctorFilterFragment fragment;
    public final SelectionTracker<Long> selectionTracker;

    public DoctorSelectionListener(DoctorFilterFragment doctorFilterFragment, SelectionTracker<Long> selectionTracker) {
        super();
        this.fragment = doctorFilterFragment;
        this.selectionTracker = selectionTracker;
    }

    @Override
    public final void onItemStateChanged(Long obj, boolean z) {
        long j = obj.longValue();
        if (!z) {
            DoctorFilterFragment doctorFilterFragment = this.fragment;
            // Any deselection clears the speciality, even if another key is still selected.
            doctorFilterFragment.getViewModel().filter.specialityKey = null;
            this.fragment.getViewModel().filter.specialityName = null;
            this.fragment.getViewModel().filter.speciality = null;
        } else {
            DefaultSelectionTracker tracker = (DefaultSelectionTracker) this.selectionTracker;
            Selection selection = tracker.getSelection();
            Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");
            DoctorFilterFragment doctorFilterFragment2 = this.fragment;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selection, 10));
            for (Long longA : (Selection<Long>) selection) {
                // Selection keys serve as adapter positions, so a key of 3 reads the speciality at
                // position 3.
                DoctorSpeciality2 doctorSpeciality = (DoctorSpeciality2) doctorFilterFragment2.getAdapter().getItem((int) longA.longValue());
                // The stored key is j, the key of the item that changed, not the loop key, and it
                // is paired with TRUE.
                doctorFilterFragment2.getViewModel().filter.specialityKey = new Pair<>(j, Boolean.TRUE);
                doctorFilterFragment2.getViewModel().filter.specialityName = doctorSpeciality.name;
                doctorFilterFragment2.getViewModel().filter.speciality = String.valueOf(doctorSpeciality.id);
                arrayList.add(Unit.INSTANCE);
            }
        }
        DoctorFilterFragment doctorFilterFragment3 = this.fragment;
        // Runs after both branches, once the filter has been updated.
        doctorFilterFragment3.applyEnabledState.setValue(doctorFilterFragment3.getViewModel().filter.hasActiveFilter());
    }
}
