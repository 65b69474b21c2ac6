/*
 * Routes a hardware ENTER press in a search field to one of five search screens, using the same
 * variant numbering and submit methods as SearchEditorActionListener. The constructor stores the
 * fragment, its binding and a query callback; onKey casts the first two by variant and hands the
 * binding and callback to the screen's submit method. Unlike the editor-action path, this one
 * reads the KeyEvent, so the event must be non-null.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import app.binding.AppointmentSearchBinding;
import app.binding.HospitalDoctorBinding;
import app.binding.PagingServiceDoctorBinding;
import app.binding.SearchBarBinding;

import dev.quatavel.heal.appbase.core.BaseFragment;
import dev.quatavel.heal.features.appointment.listing.AppointmentSearchFragment;
import dev.quatavel.heal.features.doctor.paging.DoctorPagingFragment;
import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFragment;
import dev.quatavel.heal.features.home.belmedex.HomeServiceDoctorPagingFragment;
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key listener shared by several search screens; {@code variant} selects the fragment.
 *
 * On ENTER key-down the fragment submits its search; otherwise the event is not consumed.
 */
public final class SearchKeyListener implements View.OnKeyListener {

    /**
     * Screen selector with the same numbering as the editor-action listener: 0 appointment search,
     * 1 doctor paging, 2 hospital doctor, 3 home service doctor paging, and any other value
     * service doctor paging.
     */
    public final int variant;
    public final BaseFragment fragment;
    /**
     * Object because the binding class differs per screen; the variant must match the binding
     * passed in, or the cast in onKey throws ClassCastException.
     */
    public final Object searchField;
    /**
     * Raw callback, forwarded unchanged to the chosen fragment's submit method.
     */
    public final Function1 onQueryChanged;

    public SearchKeyListener(BaseFragment fragment, Object searchField, Function1 onQueryChanged, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.searchField = searchField;
        this.onQueryChanged = onQueryChanged;
    }

    /**
     * The view argument is ignored; only keyCode and the event's action decide.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (variant) {
            case 0: {
                // The casts happen for every key event, including ordinary letters, so a fragment
                // of the wrong type fails on the first keystroke, not only on ENTER.
                AppointmentSearchFragment appointmentSearchFragment = (AppointmentSearchFragment) fragment;
                AppointmentSearchBinding appointmentSearchBinding = (AppointmentSearchBinding) searchField;
                // Casting null succeeds, so these checks are where a null fragment, binding or
                // callback first surfaces.
                Intrinsics.checkNotNullParameter(appointmentSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(appointmentSearchBinding, "$this_bindSearch");
                Intrinsics.checkNotNullParameter(onQueryChanged, "$onQueryChanged");
                // Each physical press delivers ACTION_DOWN then ACTION_UP; reacting only to down
                // submits once per press, though holding ENTER sends repeated down events and so
                // further submits.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    appointmentSearchFragment.updateListFromInput(appointmentSearchBinding, onQueryChanged);
                    // Consuming ENTER keeps it from reaching the field, so no newline or default
                    // editor action follows.
                    return true;
                }
                // ENTER up, other keys and any other action fall through unconsumed, so ordinary
                // typing is unaffected.
                return false;
            }
            case 1: {
                DoctorPagingFragment doctorPagingFragment = (DoctorPagingFragment) fragment;
                SearchBarBinding searchBarBinding = (SearchBarBinding) searchField;
                Intrinsics.checkNotNullParameter(doctorPagingFragment, "this$0");
                Intrinsics.checkNotNullParameter(searchBarBinding, "$this_bindSearch");
                Intrinsics.checkNotNullParameter(onQueryChanged, "$onQueryChanged");
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    doctorPagingFragment.submitSearch(searchBarBinding, onQueryChanged);
                    return true;
                }
                return false;
            }
            case 2: {
                HospitalDoctorFragment hospitalDoctorFragment = (HospitalDoctorFragment) fragment;
                HospitalDoctorBinding hospitalDoctorBinding = (HospitalDoctorBinding) searchField;
                Intrinsics.checkNotNullParameter(hospitalDoctorFragment, "this$0");
                Intrinsics.checkNotNullParameter(hospitalDoctorBinding, "$this_bindSearch");
                Intrinsics.checkNotNullParameter(onQueryChanged, "$onQueryChanged");
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    hospitalDoctorFragment.emitSearchText(hospitalDoctorBinding, onQueryChanged);
                    return true;
                }
                return false;
            }
            case 3: {
                HomeServiceDoctorPagingFragment homeServiceDoctorPagingFragment = (HomeServiceDoctorPagingFragment) fragment;
                PagingServiceDoctorBinding pagingServiceDoctorBinding = (PagingServiceDoctorBinding) searchField;
                Intrinsics.checkNotNullParameter(homeServiceDoctorPagingFragment, "this$0");
                Intrinsics.checkNotNullParameter(pagingServiceDoctorBinding, "$this_bindSearch");
                Intrinsics.checkNotNullParameter(onQueryChanged, "$onQueryChanged");
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    homeServiceDoctorPagingFragment.submitSearch(pagingServiceDoctorBinding, onQueryChanged);
                    return true;
                }
                return false;
            }
            // Any variant other than 0 to 3 lands here and is treated as the service doctor
            // screen.
            default: {
                ServiceDoctorPagingFragment serviceDoctorPagingFragment = (ServiceDoctorPagingFragment) fragment;
                PagingServiceDoctorBinding pagingServiceDoctorBinding = (PagingServiceDoctorBinding) searchField;
                Intrinsics.checkNotNullParameter(serviceDoctorPagingFragment, "this$0");
                Intrinsics.checkNotNullParameter(pagingServiceDoctorBinding, "$this_bindSearch");
                Intrinsics.checkNotNullParameter(onQueryChanged, "$onQueryChanged");
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    serviceDoctorPagingFragment.updateSearchFromInput(pagingServiceDoctorBinding, onQueryChanged);
                    return true;
                }
                return false;
            }
        }
    }
}
