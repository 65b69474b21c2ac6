/*
 * Routes the keyboard's search action to one of five search screens, each paired with the binding
 * that holds its search field and a query callback. The constructor stores three untyped
 * collaborators, and onEditorAction casts them by variant and passes the binding and callback to
 * the screen's own submit method. SearchKeyListener uses the same variant numbering and submit
 * methods for the hardware ENTER key.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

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
 * Editor action listener shared by several search screens; {@code variant} selects the fragment.
 *
 * On the IME search action the fragment submits its search; otherwise the event is not consumed.
 */
public final class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    /**
     * Screen selector: 0 appointment search, 1 doctor paging, 2 hospital doctor, 3 home service
     * doctor paging, and any other value service doctor paging.
     */
    public final int variant;
    public final BaseFragment fragment;
    /**
     * Typed as Object because each screen uses a different binding class; a variant paired with
     * the wrong binding fails with ClassCastException at the cast in onEditorAction.
     */
    public final Object searchField;
    /**
     * Raw Function1 handed unchanged to the fragment's submit method together with the binding.
     */
    public final Function1 onQueryChanged;

    public SearchEditorActionListener(BaseFragment fragment, Object searchField, Function1 onQueryChanged, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.searchField = searchField;
        this.onQueryChanged = onQueryChanged;
    }

    /**
     * The text view and key event are not read; only actionId decides, so a null event, which
     * soft-keyboard actions deliver, does no harm.
     */
    @Override
    public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
        switch (variant) {
            case 0: {
                // The casts run on every editor action, before actionId is looked at, so a
                // mismatched fragment fails even for non-search actions.
                AppointmentSearchFragment appointmentSearchFragment = (AppointmentSearchFragment) fragment;
                AppointmentSearchBinding appointmentSearchBinding = (AppointmentSearchBinding) searchField;
                // Casting null succeeds, so these checks are where a null fragment, binding or
                // callback is first reported.
                Intrinsics.checkNotNullParameter(appointmentSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(appointmentSearchBinding, "$this_bindSearch");
                Intrinsics.checkNotNullParameter(onQueryChanged, "$onQueryChanged");
                // Only IME_ACTION_SEARCH submits; returning true consumes it so the editor skips
                // its default handling, while other actions such as done or next return false and
                // keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    appointmentSearchFragment.updateListFromInput(appointmentSearchBinding, onQueryChanged);
                    return true;
                }
                return false;
            }
            case 1: {
                DoctorPagingFragment doctorPagingFragment = (DoctorPagingFragment) fragment;
                SearchBarBinding searchBarBinding = (SearchBarBinding) searchField;
                Intrinsics.checkNotNullParameter(doctorPagingFragment, "this$0");
                Intrinsics.checkNotNullParameter(searchBarBinding, "$this_bindSearch");
                Intrinsics.checkNotNullParameter(onQueryChanged, "$onQueryChanged");
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    homeServiceDoctorPagingFragment.submitSearch(pagingServiceDoctorBinding, onQueryChanged);
                    return true;
                }
                return false;
            }
            // The default branch catches every variant other than 0 to 3, so an unexpected value
            // is treated as the service doctor screen.
            default: {
                ServiceDoctorPagingFragment serviceDoctorPagingFragment = (ServiceDoctorPagingFragment) fragment;
                PagingServiceDoctorBinding pagingServiceDoctorBinding = (PagingServiceDoctorBinding) searchField;
                Intrinsics.checkNotNullParameter(serviceDoctorPagingFragment, "this$0");
                Intrinsics.checkNotNullParameter(pagingServiceDoctorBinding, "$this_bindSearch");
                Intrinsics.checkNotNullParameter(onQueryChanged, "$onQueryChanged");
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    serviceDoctorPagingFragment.updateSearchFromInput(pagingServiceDoctorBinding, onQueryChanged);
                    return true;
                }
                return false;
            }
        }
    }
}
