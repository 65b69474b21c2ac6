/*
 * Routes clicks on NewSignUpFragment's views by an index fixed at construction, so one listener
 * class serves several buttons. Indices 1 to 3 copy a string array from the fragment into a list
 * and wrap it in DialogConfigs. Each then shows a searchable list dialog on the child fragment
 * manager, with its own item listener bound to the fragment to receive the pick.
 */
package dev.quatavel.heal.features.signup;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import dev.quatavel.heal.listdialog.ListDialogs;

import app.listdialog.DialogConfigs;


import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class NewSignUpClickListener implements View.OnClickListener {
   public final NewSignUpFragment fragment;
   /**
    * 0 shows the QR picker, 1 to 3 open list dialogs, 4 and 5 both pop the back stack, and any
    * other value, negatives included, opens the contact dialog.
    */
   public final int index;

   public NewSignUpClickListener(NewSignUpFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0: {
            NewSignUpFragment fragment = this.fragment;
            // The picker reports to a QrPermissionListener holding this same fragment.
            fragment.showPicker(new QrPermissionListener(fragment));
            return;
         }
         case 1: {
            NewSignUpFragment fragment = this.fragment;
            String[] nationalityNames = fragment.nationalityNames;
            ArrayList list = new ArrayList<>();
            // toCollection appends the array in order, so dialog rows keep the array's order.
            ArraysKt.toCollection(nationalityNames, list);
            DialogConfigs dialogConfigs = new DialogConfigs<>(list, true, "Search..", 0);
            // The child fragment manager ties the dialog to this fragment rather than to the
            // activity.
            FragmentManager manager = fragment.getChildFragmentManager();
            ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new FirstPickerItemListener(fragment));
            return;
         }
         case 2: {
            NewSignUpFragment fragment = this.fragment;
            // genders is read through getValue and cast to String[], so it must already hold an
            // array; a null value would fail in toCollection.
            Object value = fragment.genders.getValue();
            String[] genders = (String[]) value;
            ArrayList list = new ArrayList<>();
            ArraysKt.toCollection(genders, list);
            DialogConfigs dialogConfigs = new DialogConfigs<>(list, false, "Search..", 0);
            FragmentManager manager = fragment.getChildFragmentManager();
            ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new SecondPickerItemListener(fragment));
            return;
         }
         case 3: {
            NewSignUpFragment fragment = this.fragment;
            String[] countryNames = fragment.countryNames;
            ArrayList list = new ArrayList<>();
            ArraysKt.toCollection(countryNames, list);
            DialogConfigs dialogConfigs = new DialogConfigs<>(list, true, "Search Nationality", 0);
            FragmentManager manager = fragment.getChildFragmentManager();
            ListDialogs.showSearchListDialogWithoutCancel(manager, dialogConfigs, new ThirdPickerItemListener(fragment));
            return;
         }
         case 4: {
            // Cases 4 and 5 do the same thing: leave this screen through the navigation back
            // stack.
            NavHostFragment.findNavController(this.fragment).popBackStack();
            return;
         }
         case 5: {
            NavHostFragment.findNavController(this.fragment).popBackStack();
            return;
         }
         default: {
            NewSignUpFragment fragment = this.fragment;
            // Any index not matched above ends here.
            fragment.showContactDialog();
            return;
         }
      }
   }
}
