/*
 * Selection observer for the doctor filter screen that mirrors the speciality selection into the
 * view model's filter. On deselection it clears specialityKey, specialityName and speciality. On
 * selection it walks the tracker's current selection and writes the matching adapter item's name
 * and id. In both cases it then republishes hasActiveFilter into applyEnabledFlow.
 */
package app.navargs;

import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorFilterFragment;

import java.util.ArrayList;

import kotlin.Pair;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.model.doctor.DoctorSpeciality2;

import app.core.UnitValue;

public final class SelectionChangeListener extends SelectionTracker.SelectionObserver<Long> {
    public final ServiceDoctorFilterFragment fragment;
    public final SelectionTracker<Long> selectionTracker;

    public SelectionChangeListener(ServiceDoctorFilterFragment serviceDoctorFilterFragment, SelectionTracker<Long> selectionTracker2) {
        this.fragment = serviceDoctorFilterFragment;
        this.selectionTracker = selectionTracker2;
    }

    @Override
    public final void onItemStateChanged(Long key, boolean selected) {
        long keyValue = key;
        // Any deselection clears all three fields, even if other keys are still selected.
        if (!selected) {
            this.fragment.getViewModel().filter.specialityKey = null;
            this.fragment.getViewModel().filter.specialityName = null;
            this.fragment.getViewModel().filter.speciality = null;
        } else {
            Selection<Long> selection = selectionTracker.getSelection();
            Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");
            ArrayList<UnitValue> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
            // Each selected key is narrowed to int and used as an adapter position. specialityKey
            // always records the key that changed, while name and id are overwritten for each
            // item, so with several keys the last one iterated wins.
            for (Long selectedKey : selection) {
                DoctorSpeciality2 speciality = (DoctorSpeciality2) this.fragment.getAdapter().getItem((int) selectedKey.longValue());
                this.fragment.getViewModel().filter.specialityKey = new Pair<>(keyValue, Boolean.TRUE);
                this.fragment.getViewModel().filter.specialityName = speciality.name;
                this.fragment.getViewModel().filter.speciality = String.valueOf(speciality.id);
                list.add(UnitValue.INSTANCE);
            }
        }
        ServiceDoctorFilterFragment serviceDoctorFilterFragment = this.fragment;
        serviceDoctorFilterFragment.applyEnabledFlow.setValue(serviceDoctorFilterFragment.getViewModel().filter.hasActiveFilter());
    }
}
