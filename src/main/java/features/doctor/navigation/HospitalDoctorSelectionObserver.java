/*
 * Keeps the filter's speciality in step with the speciality list's selection. Deselecting clears
 * the key, name and id. Selecting copies them from the adapter item at each selected key, using
 * the key as the adapter position. In both cases applyEnabledFlow is then updated from
 * hasActiveFilter().
 */
package features.doctor.navigation;

import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFilterFragment;

import java.util.ArrayList;

import app.core.UnitValue;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;
import app.model.doctor.DoctorSpeciality2;

public final class HospitalDoctorSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    public final HospitalDoctorFilterFragment fragment;
    public final SelectionTracker<Long> selectionTracker;

    @Override
    public final void onItemStateChanged(Long key, boolean selected) {
        long keyValue = ((Number) key).longValue();
        if (!selected) {
            HospitalDoctorFilterFragment host = this.fragment;
            host.getViewModel().filter.specialityKey = null;
            this.fragment.getViewModel().filter.specialityName = null;
            this.fragment.getViewModel().filter.speciality = null;
        } else {
            Selection selection = this.selectionTracker.getSelection();
            HospitalDoctorFilterFragment host = this.fragment;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
            // Each selected key is cast to an int position. Every pass overwrites the same three
            // fields, so with several selections the last one iterated wins. specialityKey always
            // takes the changed key, not the iterated one. Example: selecting key 3 with selection
            // {3} stores Pair(3, true) and item 3's name and id.
            for (Long position : (Selection<Long>) selection) {
                DoctorSpeciality2 item = (DoctorSpeciality2) host.getAdapter().getItem((int) position.longValue());
                host.getViewModel().filter.specialityKey = new Pair<>(keyValue, Boolean.TRUE);
                host.getViewModel().filter.specialityName = item.name;
                host.getViewModel().filter.speciality = String.valueOf(item.id);
                list.add(UnitValue.INSTANCE);
            }
        }

        // This runs after either branch, so the apply state follows both selecting and
        // deselecting.
        this.fragment.applyEnabledFlow.setValue(this.fragment.getViewModel().filter.hasActiveFilter());
    }

    public HospitalDoctorSelectionObserver(HospitalDoctorFilterFragment fragment, SelectionTracker<Long> selectionTracker) {
        this.fragment = fragment;
        this.selectionTracker = selectionTracker;
    }
}
