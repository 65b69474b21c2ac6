/*
 * Handles clicks on the second page's NRC fields, with kind choosing the list. Kind 0 opens a
 * searchable list of NRC numbers taken from the fragment. Any other kind opens the township-code
 * list held in the fragment's nrcList. Each selection is handed to one of the listener classes
 * nested in AddFamilyMemberTwoFragment.
 */
package dev.quatavel.heal.features.profile.familymember

import android.view.View
import app.binding.FamilyMemberTwoBinding
import com.punhlaing.healapp.R
import app.result2.LanguageState
import dev.quatavel.heal.listdialog.ListDialogs
import app.listdialog.DialogConfigs
import dev.quatavel.heal.appbase.extensions.showToast
import kotlin.jvm.internal.Ref
import model.Nrc

class NrcPickerClickListener(
    private val fragment: AddFamilyMemberTwoFragment,
    private val binding: FamilyMemberTwoBinding,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(binding) {
            when (kind) {
                0 -> { // pick nrc
                            var nrc = "";
                            val configs = DialogConfigs(ArrayList(fragment.nrcNos.asList()), true, "Search Nrc no..");
                            // The list and its search hint come from the configs, and a pick
                            // passes both its position and its text to the callback.
                            ListDialogs.showSearchListDialogWithoutCancel(fragment.childFragmentManager, configs) { position: Int, text: String ->
                                nrc = text
                                // The page shows the number and loads that state's township codes.
                                AddFamilyMemberTwoFragment.NrcNoSelectListener(Ref.ObjectRef(), fragment, binding).invoke(position, nrc)
                            }
                        }

                else -> {
                              // While codes are loading, the user is told to wait, but the dialog
                              // below still opens, because Loading also passes that check, and it
                              // may show a partial or empty list.
                              if  (fragment.viewModel.nrcCodeState.value is LanguageState.Loading) {
                                  fragment.requireContext().showToast(R.string.lbl_please_wait);
                              }
                              // Not loading with an empty list means no NRC number has been picked
                              // yet, since picking one is what loads the codes; a non-empty list
                              // opens the dialog.
                              if (fragment.viewModel.nrcCodeState.value is LanguageState.Loading || fragment.nrcList.isNotEmpty()) {
                                  val configs =
                                      DialogConfigs(ArrayList(fragment.nrcList.asList()), true, "Search nrc code..");
                                  // On select, the page shows the township code.
                                  ListDialogs.showSearchListDialogWithoutCancel(
                                      fragment.childFragmentManager,
                                      configs
                                  ) { position: Int, text: Nrc -> // on select
                                      AddFamilyMemberTwoFragment.NrcCodeSelectListener(binding).invoke(position, text)
                                  }
                              } else {
                                  fragment.requireContext().showToast(R.string.lbl_choose_nrc_no_first);
                              }
                          }
            }
        }
    }
}
