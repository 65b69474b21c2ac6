/*
 * Handles taps on the family member profile screen, one listener per button, with the
 * constructor's index choosing the action. Index 0 shows a bottom sheet whose two rows get
 * PhotoSheetClickListener instances. Index 1 starts a collector on the view model's updateState,
 * copies every form field into the view model's update request and launches the update in the view
 * model scope. Index 2 resets shared state and navigates back. Indexes 3 to 6, and any other
 * value, open a list dialog filled from one of the fragment's string arrays, with a fragment
 * callback object attached to it.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.binding.FamilyMemberProfileBinding;
import app.binding.MultiLayoutBinding2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;


import dev.quatavel.heal.listdialog.ListDialogs;

import dispatch.CoroutineDispatchers;


import java.util.ArrayList;

import kotlin.collections.ArraysKt___ArraysKt;

import kotlinx.coroutines.flow.StateFlowImpl;

import listitems.ListDialogConfig;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

public final class FamilyMemberProfileClickListener implements View.OnClickListener {
    public final FamilyMemberProfileFragment fragment;
    public final int index;
    /**
     * Holds the job of the update-result collector so that repeated save taps on the same listener
     * do not start a second collector while the first is still active; it stays null on listeners
     * built for other indexes.
     */
    private Job updateCollector;

    public FamilyMemberProfileClickListener(FamilyMemberProfileFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any index outside 0 to 6, negative ones included, falls through to the default case and
        // opens the township list.
        switch (this.index) {
            case 0: {
                // Bottom sheet to pick the photo source
                FamilyMemberProfileFragment fragment = this.fragment;
                int i = FamilyMemberProfileFragment.defaultIndex;
                Context context = fragment.getContext();
                // With no context, for example when the fragment is detached, the click does
                // nothing and no sheet is built.
                if (context != null) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                    MultiLayoutBinding2 sheetBinding = MultiLayoutBinding2.inflate(fragment.getLayoutInflater());
                    bottomSheetDialog.setContentView(sheetBinding.getRoot());
                    // Showing the sheet before attaching the row listeners is harmless because
                    // both steps run in this same UI-thread call, so no tap can arrive in between;
                    // each row listener is given the dialog so it can dismiss it.
                    bottomSheetDialog.show();
                    ((TextView) sheetBinding.tvTakePhoto).setOnClickListener(new PhotoSheetClickListener(fragment, bottomSheetDialog, 0));
                    ((TextView) sheetBinding.tvGallery).setOnClickListener(new PhotoSheetClickListener(fragment, bottomSheetDialog, 1));
                }
                return;
            }
            case 1: {
                // Collects the update result, copies the form into the request and sends it
                FamilyMemberProfileFragment fragment = this.fragment;
                int i = FamilyMemberProfileFragment.defaultIndex;
                // The flow is read here and handed to the collector built below, which observes it
                // from the fragment's side.
                StateFlowImpl updateState = fragment.getViewModel().updateState;
                // The collector runs in the fragment's lifecycle scope on the UI dispatcher, so it
                // ends with the fragment. A collector is started only when none is still active.
                if (updateCollector == null || !updateCollector.isActive()) {
                    // The collector is launched before the update so it is already watching
                    // updateState when the update changes it; being in the lifecycle scope, it is
                    // cancelled with the fragment, while the update itself runs in the view model
                    // scope.
                    updateCollector = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), CoroutineDispatchers.UI, CoroutineStart.DEFAULT,
                            new FamilyMemberProfileFragment$setUpListeners$lambda_2$$inlined$collectOnUIBy$1(fragment, updateState,
                            null, fragment));
                }
                ViewBinding binding = fragment.binding;
                // The generic binding is cast to the profile layout's binding, so this case
                // requires the fragment to have inflated FamilyMemberProfileBinding.
                FamilyMemberProfileBinding profileBinding = (FamilyMemberProfileBinding) binding;
                FamilyMemberViewModel model = fragment.getViewModel();
                CharSequence nameText = profileBinding.tvName.getText();
                String name = kotlin.text.b_2.n3(nameText).toString();
                Editable phoneText = profileBinding.etPhone.getText();
                // EditText.getText can be null, so each Editable field is checked before n3 is
                // applied and String.valueOf then turns the result into a String; the plain
                // TextView fields are passed to n3 directly.
                String phone = String.valueOf(phoneText != null ? kotlin.text.b_2.n3(phoneText) : null);
                Editable emailText = profileBinding.etEmail.getText();
                String email = String.valueOf(emailText != null ? kotlin.text.b_2.n3(emailText) : null);
                CharSequence genderText = profileBinding.tvGender.getText();
                String gender = kotlin.text.b_2.n3(genderText).toString();
                CharSequence nationalityText = profileBinding.tvNationality.getText();
                String nationality = kotlin.text.b_2.n3(nationalityText).toString();
                Editable passportNumberText = profileBinding.etPassportNumber.getText();
                String passportNumber = String.valueOf(passportNumberText != null ? kotlin.text.b_2.n3(passportNumberText) : null);
                CharSequence idNumberText = profileBinding.tvIdNumber.getText();
                String idNumber = kotlin.text.b_2.n3(idNumberText).toString();
                Editable passportText = profileBinding.etPassportNumber.getText();
                String passport = String.valueOf(passportText != null ? kotlin.text.b_2.n3(passportText) : null);
                CharSequence countryText = profileBinding.tvCountry.getText();
                String country = kotlin.text.b_2.n3(countryText).toString();
                CharSequence stateText = profileBinding.tvState.getText();
                String state = kotlin.text.b_2.n3(stateText).toString();
                CharSequence townshipText = profileBinding.tvTownship.getText();
                String township = kotlin.text.b_2.n3(townshipText).toString();
                CharSequence cityText = profileBinding.tvCity.getText();
                String city = kotlin.text.b_2.n3(cityText).toString();
                Editable addressText = profileBinding.etAddress.getText();
                String address = String.valueOf(addressText != null ? kotlin.text.b_2.n3(addressText) : null);
                Editable streetText = profileBinding.etStreet.getText();
                String street = String.valueOf(streetText != null ? kotlin.text.b_2.n3(streetText) : null);
                Editable wardText = profileBinding.etWard.getText();
                String ward = String.valueOf(wardText != null ? kotlin.text.b_2.n3(wardText) : null);
                // Each field is written through a separate getUpdateRequest call, so the fields
                // only end up on one request if that getter returns the same object each time.
                model.getUpdateRequest().name = name;
                model.getUpdateRequest().phone = phone;
                model.getUpdateRequest().email = email;
                model.getUpdateRequest().gender = gender;
                model.getUpdateRequest().nationality = nationality;
                model.getUpdateRequest().passportNumber = passportNumber;
                model.getUpdateRequest().idNumber = idNumber;
                model.getUpdateRequest().passport = passport;
                model.getUpdateRequest().country = country;
                model.getUpdateRequest().state = state;
                model.getUpdateRequest().townships = township;
                model.getUpdateRequest().city = city;
                model.getUpdateRequest().address = address;
                model.getUpdateRequest().street = street;
                model.getUpdateRequest().ward = ward;
                // profileImage is set to an empty string on every save, whatever the request held
                // before.
                model.getUpdateRequest().profileImage = "";
                FamilyMemberViewModel viewModel = fragment.getViewModel();
                // This callback wraps the fragment and is passed into the view model's update
                // coroutine.
                FamilyMemberProfileFragment$getUIData$1 onUpdated = new FamilyMemberProfileFragment$getUIData$1(fragment);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new FamilyMemberViewModel$updateFamilyMember$1(viewModel, onUpdated, null));
                return;
            }
            case 2: {
                FamilyMemberProfileFragment fragment = this.fragment;
                int i = FamilyMemberProfileFragment.defaultIndex;
                // Shared state is reset before leaving, then popBackStack returns to the previous
                // destination on the fragment's navigation stack.
                fragment.getViewModel().sharedState.reset();
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            case 3: {
                // Searchable nationality list
                FamilyMemberProfileFragment fragment = this.fragment;
                int i = FamilyMemberProfileFragment.defaultIndex;
                String[] nationalities = fragment.nationalities;
                ArrayList list = new ArrayList<>();
                // S2 is given the source array and the new empty list; the list is what the dialog
                // configuration receives.
                ArraysKt___ArraysKt.S2(nationalities, list);
                // All five list cases build the configuration the same way, so only the source
                // array, the boolean, the title and the callback class differ between them.
                ListDialogConfig config = new ListDialogConfig<>(list, true, "Search Nationality", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                // Using the child fragment manager ties the dialog to this fragment rather than to
                // its activity.
                ListDialogs.show(manager, config, new FamilyMemberProfileFragment$setUpListeners$4$1(fragment));
                return;
            }
            case 4: {
                // Country list, not searchable
                FamilyMemberProfileFragment fragment = this.fragment;
                int i = FamilyMemberProfileFragment.defaultIndex;
                // Unlike the other lists, countries come from getValue on the fragment's country
                // holder and are cast, so a value that is not a String array throws
                // ClassCastException here.
                Object value = fragment.country.getValue();
                String[] countries = (String[]) value;
                ArrayList list = new ArrayList<>();
                ArraysKt___ArraysKt.S2(countries, list);
                ListDialogConfig config = new ListDialogConfig<>(list, false, "Search Countries", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.show(manager, config, new FamilyMemberProfileFragment$setUpListeners$5$1(fragment));
                return;
            }
            case 5: {
                // Searchable state list
                FamilyMemberProfileFragment fragment = this.fragment;
                int i = FamilyMemberProfileFragment.defaultIndex;
                String[] states = fragment.states;
                ArrayList list = new ArrayList<>();
                ArraysKt___ArraysKt.S2(states, list);
                ListDialogConfig config = new ListDialogConfig<>(list, true, "Search State", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.show(manager, config, new FamilyMemberProfileFragment$setUpListeners$6$1(fragment));
                return;
            }
            case 6: {
                // Searchable city list
                FamilyMemberProfileFragment fragment = this.fragment;
                int i = FamilyMemberProfileFragment.defaultIndex;
                String[] cities = fragment.cities;
                ArrayList list = new ArrayList<>();
                ArraysKt___ArraysKt.S2(cities, list);
                ListDialogConfig config = new ListDialogConfig<>(list, true, "Search City", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.show(manager, config, new FamilyMemberProfileFragment$setUpListeners$7$1(fragment));
                return;
            }
            default: {
                // Searchable township list
                FamilyMemberProfileFragment fragment = this.fragment;
                int i = FamilyMemberProfileFragment.defaultIndex;
                String[] townships = fragment.townships;
                ArrayList list = new ArrayList<>();
                ArraysKt___ArraysKt.S2(townships, list);
                ListDialogConfig config = new ListDialogConfig<>(list, true, "Search Township", 0, 8, null);
                FragmentManager manager = fragment.getChildFragmentManager();
                ListDialogs.show(manager, config, new FamilyMemberProfileFragment$setUpListeners$8$1(fragment));
                return;
            }
        }
    }
}
