/*
 * Drives the multi-page sign-up form that SignUpFragment hosts in a ViewPager2. The index picks
 * the action and also sets what target must be: 0 (Next) and 1 (Previous) expect the
 * SignUpBinding, any other value an AlertDialog, and a mismatch throws ClassCastException. Next
 * validates the visible page and copies its fields into a SignUpViewModel formState builder. It
 * records the result in the fragment's canSwipeOnPage, canSwipeFromSecondPage and trackPageState
 * flags and advances only when trackPageState is true. If the Next button then shows the sign-up
 * label, it opens a loading dialog and asks the view model for an OTP.
 */
package dev.quatavel.heal.features.signup;

import app.di2.FragmentListAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import bindings.SignUpBinding;
import databinding.FragmentSignUpSliderOneBinding;
import app.binding.SignUpSliderThreeBinding;
import databinding.FragmentSignUpSliderTwoBinding;

import com.punhlaing.healapp.R;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;
import dev.quatavel.heal.features.signup.slider.SignUpSliderOneFragment;
import dev.quatavel.heal.features.signup.slider.SignUpSliderThreeFragment;
import dev.quatavel.heal.features.signup.slider.SignUpSliderTwoFragment;

import app.ui2.ViewExtensionsKt;


import kotlin.jvm.internal.Intrinsics;

import app.callbacks.SignUpUIData;

import dev.quatavel.heal.appbase.extensions.LoadingDialogKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class SignUpNavClickListener implements View.OnClickListener {
   public final SignUpFragment fragment;
   public final int index;
   /**
    * Either a SignUpBinding or an AlertDialog, depending on index; typed as Object so one class
    * covers both.
    */
   public final Object target;

   public SignUpNavClickListener(Object target, SignUpFragment fragment, int index) {
      this.index = index;
      this.target = target;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      final int index = this.index;
      switch (index) {
         case 0: {
            SignUpBinding signUpBinding = (SignUpBinding) this.target;
            SignUpFragment signUpFragment = this.fragment;
            int currentItem = signUpBinding.viewPager.getCurrentItem();
            FragmentListAdapter pagerAdapter = signUpFragment.pagerAdapter;
            // pagerAdapter is a late-initialised property; reaching here before the fragment sets
            // it throws UninitializedPropertyAccessException, so the throw null below is never
            // reached.
            if (pagerAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
            // Inside the adapter's range, the page is found by the tag "f" plus the position. If
            // no fragment carries that tag, page is null, no branch below matches, and
            // trackPageState keeps whatever the previous click left.
            if (currentItem < pagerAdapter.getItemCount()) {
               // Page fragment currently shown by the pager
               Fragment page = signUpFragment.getChildFragmentManager().findFragmentByTag("f" + currentItem);
               int position = signUpBinding.viewPager.getCurrentItem();
               if (position == 0) {
                  if (page instanceof SignUpSliderOneFragment) {
                     SignUpSliderOneFragment signUpSliderOneFragment = (SignUpSliderOneFragment) page;
                     boolean valid = signUpSliderOneFragment.checkRequiredFields();
                     // Page one's result goes into two fields: canSwipeOnPage is reused by the
                     // checks on pages two and three, and trackPageState decides the advance
                     // below.
                     signUpFragment.canSwipeOnPage = valid;
                     signUpFragment.trackPageState = valid;
                     if (valid) {
                        SignUpViewModel signUpViewModel = signUpSliderOneFragment.getViewModel();
                        ViewBinding binding = signUpSliderOneFragment.binding;
                        // Each checkNotNull throws if the page's view, and with it its binding,
                        // has been destroyed.
                        Intrinsics.checkNotNull(binding);
                        String title = ((FragmentSignUpSliderOneBinding) binding).tvNameTitle.getText().toString();
                        ViewBinding binding2 = signUpSliderOneFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        String name = ((FragmentSignUpSliderOneBinding) binding2).edName.getText().toString();
                        ViewBinding binding3 = signUpSliderOneFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        String gender = ((FragmentSignUpSliderOneBinding) binding3).tvGender.getText().toString();
                        ViewBinding binding4 = signUpSliderOneFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        String maritalStatus = ((FragmentSignUpSliderOneBinding) binding4).tvMaritalStatus.getText().toString();
                        ViewBinding binding5 = signUpSliderOneFragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        String nationality = ((FragmentSignUpSliderOneBinding) binding5).tvNationality.getText().toString();
                        // Values are written into the builder held by the page's view model, and
                        // the log line then prints the whole builder.
                        SignUpUIData.Builder formState = signUpViewModel.formState;
                        formState.title(title);
                        formState.name(name);
                        formState.gender(gender);
                        formState.nationality(nationality);
                        formState.maritalStatus(maritalStatus);
                        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                        // Timber's tag applies only to the next log call, so it has to stay
                        // directly before d.
                        logger.tag("sign_up");
                        logger.d("slider_one %s ", signUpViewModel.formState.toString());
                     }
                  }
               } else if (position == 1) {
                  if (page instanceof SignUpSliderTwoFragment) {
                     SignUpSliderTwoFragment signUpSliderTwoFragment = (SignUpSliderTwoFragment) page;
                     boolean secondValid = signUpFragment.canSwipeFromSecondPage = signUpSliderTwoFragment.checkRequiredFields();
                     // Page two advances only if page one passed too. For example, canSwipeOnPage
                     // false with a valid page two gives trackPageState false, so the pager stays
                     // put.
                     boolean valid = signUpFragment.canSwipeOnPage && secondValid;
                     signUpFragment.trackPageState = valid;
                     if (valid) {
                        SignUpViewModel signUpViewModel = signUpSliderTwoFragment.getViewModel();
                        ViewBinding binding = signUpSliderTwoFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        String country = ((FragmentSignUpSliderTwoBinding) binding).tvCountry.getText().toString();
                        ViewBinding binding2 = signUpSliderTwoFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        String city = ((FragmentSignUpSliderTwoBinding) binding2).tvCity.getText().toString();
                        ViewBinding binding3 = signUpSliderTwoFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        String township = ((FragmentSignUpSliderTwoBinding) binding3).tvTownship.getText().toString();
                        ViewBinding binding4 = signUpSliderTwoFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        String state = ((FragmentSignUpSliderTwoBinding) binding4).tvState.getText().toString();
                        ViewBinding binding5 = signUpSliderTwoFragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        String address = ((FragmentSignUpSliderTwoBinding) binding5).edAddress.getText().toString();
                        SignUpUIData.Builder formState = signUpViewModel.formState;
                        formState.country(country);
                        formState.city(city);
                        formState.township(township);
                        formState.state(state);
                        formState.address(address);
                        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                        logger.tag("sign_up");
                        logger.d("slider_two %s ", signUpViewModel.formState.toString());
                     }
                  }
               } else if (position == 2 && page instanceof SignUpSliderThreeFragment) {
                  SignUpSliderThreeFragment signUpSliderThreeFragment = (SignUpSliderThreeFragment) page;
                  boolean thirdValid = signUpSliderThreeFragment.checkRequiredFields();
                  // All three page flags must hold, so a false canSwipeFromSecondPage blocks the
                  // final step even when page three is valid.
                  boolean valid = signUpFragment.canSwipeOnPage && signUpFragment.canSwipeFromSecondPage && thirdValid;
                  signUpFragment.trackPageState = valid;
                  if (valid) {
                     SignUpViewModel signUpViewModel = signUpSliderThreeFragment.getViewModel();
                     ViewBinding binding = signUpSliderThreeFragment.binding;
                     Intrinsics.checkNotNull(binding);
                     // removePrefix drops a single leading zero: "0912345" becomes "912345",
                     // "00912" becomes "0912", and a number without a leading zero is kept as
                     // typed.
                     String contactNumber = kotlin.text.StringsKt.removePrefix(((SignUpSliderThreeBinding) binding).edPhone.getText().toString(), "0");
                     ViewBinding binding2 = signUpSliderThreeFragment.binding;
                     Intrinsics.checkNotNull(binding2);
                     String contactPerson = ((SignUpSliderThreeBinding) binding2).edEmergencyContactPerson.getText().toString();
                     SignUpUIData.Builder formState = signUpViewModel.formState;
                     formState.contactPerson(contactPerson);
                     formState.contactNumber(contactNumber);
                     timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                     logger.tag("sign_up");
                     logger.d("slider_three %s ", signUpViewModel.formState.toString());
                  }
               }
               // Checked before the pager moves: leaving page 0 with a valid form reveals the
               // Previous button and its spacer.
               if (signUpBinding.viewPager.getCurrentItem() == 0 && signUpFragment.trackPageState) {
                  Button btnPrevious = signUpBinding.btnPrevious;
                  ViewExtensionsKt.show(btnPrevious);
                  Space btnSpace = signUpBinding.btnSpace;
                  ViewExtensionsKt.show(btnSpace);
               }
               if (signUpFragment.trackPageState) {
                  ViewPager2 viewPager = signUpBinding.viewPager;
                  // Moves one page forward with a smooth scroll.
                  viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                  CharSequence text = signUpBinding.btnNext.getText();
                  boolean blank = true;
                  // blank is true for a null or whitespace-only label; only a non-blank label is
                  // compared with the sign-up string.
                  if ((text == null || kotlin.text.StringsKt.isBlank(text)) != true) {
                     blank = false;
                  }
                  // The label is read after setCurrentItem, and this method never changes it. The
                  // OTP request therefore depends on other code having set btnNext's text to
                  // lbl_sign_up by this point.
                  if (!blank && Intrinsics.areEqual(signUpBinding.btnNext.getText().toString(), signUpFragment.getString(R.string.lbl_sign_up))) {
                     (signUpFragment.loadingDialog = LoadingDialogKt.createLoadingDialog(signUpFragment, signUpFragment.getString(R.string.lbl_loading))).show();
                     // The loading dialog is stored in the fragment's loadingDialog field. When
                     // navData is null the dialog is still shown, but no OTP request follows.
                     UserNavData navData = signUpFragment.getSignUpViewModel().navData;
                     if (navData != null) {
                        SignUpViewModel signUpViewModel = signUpFragment.getSignUpViewModel();
                        String countryCode = navData.getCountryCode();
                        String mobileNo = navData.getMobileNo();
                        PhoneRegisterResultHandler onOtpResult = new PhoneRegisterResultHandler(signUpFragment, navData);
                        // Argument order is mobile number, result handler, then country code; the
                        // handler receives the fragment and the same navData.
                        signUpViewModel.requestOtpWithPhoneNumber(mobileNo, onOtpResult, countryCode);
                     }
                  }
               }
            }
            return;
         }
         case 1: {
            SignUpBinding signUpBinding = (SignUpBinding) this.target;
            FlowBaseFragment flowFragment = this.fragment;
            // Previous steps back one page with a smooth scroll; the condition admits every
            // position from 0 up.
            if (signUpBinding.viewPager.getCurrentItem() > -1) {
               ViewPager2 viewPager = signUpBinding.viewPager;
               viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
               // Back on the first page, Previous and its spacer are hidden with hideGone, undoing
               // the reveal that Next performs. The binding is read through the fragment and
               // checked for null first.
               if (signUpBinding.viewPager.getCurrentItem() == 0) {
                  ViewBinding binding = flowFragment.binding;
                  Intrinsics.checkNotNull(binding);
                  Button btnPrevious = ((SignUpBinding) binding).btnPrevious;
                  ViewExtensionsKt.hideGone(btnPrevious);
                  ViewBinding binding2 = flowFragment.binding;
                  Intrinsics.checkNotNull(binding2);
                  Space btnSpace = ((SignUpBinding) binding2).btnSpace;
                  ViewExtensionsKt.hideGone(btnSpace);
               }
            }
            return;
         }
         default: {
            AlertDialog dialog = (AlertDialog) this.target;
            SignUpFragment signUpFragment = this.fragment;
            // The dialog is dismissed before navigating to the home graph with an empty bundle and
            // no NavOptions.
            dialog.dismiss();
            Bundle bundle = new Bundle();
            NavHostFragment.findNavController(signUpFragment).navigate(R.id.action_signUpFragment_to_home_nav_graph, bundle, null);
            return;
         }
      }
   }
}
