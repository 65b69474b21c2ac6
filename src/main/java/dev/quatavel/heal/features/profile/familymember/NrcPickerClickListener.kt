package dev.quatavel.heal.features.profile.familymember

import android.view.View
import app.binding.FamilyMemberTwoBinding
import com.punhlaing.healapp.R
import app.result2.LanguageState
import dev.quatavel.heal.listdialog.ListDialogs
import app.listdialog.DialogConfigs
import ra.showToast

/**
 * Kind 0 opens the NRC number list; any other kind opens the NRC code list.
 */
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
                            val configs = DialogConfigs(fragment.nrcNo.toMutableList(), true, "Search Nrc no..");
                            ListDialogs.showSearchListDialogWithoutCancel(fragment.childFragmentManager, configs) { text ->
                                nrc = text
                                // Keeps the first space-separated token of the area text and
                                // appends the part of the pick before "/".
                                nrcAreaInput.text = "(${nrcAreaInput.text.split(" ")[INDEX_ZERO]} ${nrc.substringBefore("/")}/"
                                // Needs the card text to split into enough space-separated tokens
                                // for every index used; all "-" are then stripped.
                                nrcAreaCardInput.text = " ${nrcAreaCardInput.text.split(" ")[INDEX_RANGE_FIRST]} ${nrcAreaCardInput.text.split(" ")[INDEX_RANGE_SECOND]} ${nrcAreaCardInput.text.split(" ")[INDEX_RANGE_THIRD]} ${nrcAreaCardInput.text.split(" ")[INDEX_FOURTH]} ${nrc.substringAfter("/").replace(")", "")})".replace("-", "");
                                fragment.updateNrc(nrcAreaInput.text.toString(), nrcAreaCardInput.text?.toString() ?: "");
                            }
                        }

                else -> {
                              // While codes are still loading the dialog opens anyway, possibly
                              // with an empty list, after this notice.
                              if  (fragment.viewModel.nrcCodeState.value is LanguageState.Loading) {
                                  fragment.requireContext().showToast(R.string.lbl_please_wait);
                              }
                              if (fragment.viewModel.nrcCodeState.value is LanguageState.Loading || fragment.nrcCodes.isNotEmpty()) {
                                  val configs =
                                      DialogConfigs(fragment.nrcCodes.toMutableList(), true, "Search nrc code..");
                                  // On select, the area text keeps what precedes its first "/"
                                  // with "(" removed, then gets "/pick)"; "(X/Y" with pick "Z"
                                  // becomes "X/Z)".
                                  ListDialogs.showSearchListDialogWithoutCancel(
                                      fragment.childFragmentManager,
                                      configs
                                  ) { text -> // on select
                                      nrcAreaInput.text =
                                          nrcAreaInput.text.split("/")[INDEX_ZERO].replace("(", "") + "/${text})"; // remove nrc card in view
                                      nrcAreaCardInput.text = null
                                  }
                              } else {
                                  // No codes and nothing loading means a number must be picked
                                  // first.
                                  fragment.requireContext().showToast(R.string.lbl_choose_nrc_no_first);
                              }
                          }
            }
        }
    }
}
