/*
 * Handles every click on the pre-sign-up screen, with the constructor's actionId choosing the
 * branch that runs. The submit branch builds an identity string from the NRC fields or the
 * passport field, checks the phone, date of birth, identity, email and phone format, and only then
 * shows a loading dialog and passes a CheckUserRequest with three callbacks to the view model.
 * Each failed check instead shows a snackbar with an OK action. The picker branches open a list
 * dialog or a date picker whose listener writes the choice back through the binding and fragment,
 * and the last branch dismisses a dialog and pops the back stack.
 */
package dev.quatavel.heal.features.signup.pre

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.binding.TorlaVanBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dev.quatavel.heal.listdialog.ListDialogs
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import dev.quatavel.heal.appbase.extensions.showToast
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import app.listdialog.DialogConfigs as ListDialogData
import timber.log.Timber
import app.result2.LanguageState
import torlavan.CheckUserRequest
import signup.DobSelectedListener
import signup.IdTypeFilter
import app.ui2.setAction

/**
 * One listener serves every action on the pre-sign-up screen, picked by actionId. Actions 0 to 5
 * cast target to TorlaVanBinding; any other actionId casts it to AlertDialog, so the constructor
 * must match the action.
 */
class TorlaVanClickListener2 : View.OnClickListener {
    val actionId: Int
    val fragment: TorlaVanFragment
    /**
     * Kept untyped so one class can hold either a binding or a dialog; each branch casts it, and
     * the cast throws if the wrong kind was passed.
     */
    val target: Any

    /**
     * Used by the binding-based actions; the parameter order differs from the other constructor so
     * the two overloads can be told apart.
     */
    constructor(fragment: TorlaVanFragment, binding: TorlaVanBinding, actionId: Int) {
        this.actionId = actionId
        this.fragment = fragment
        this.target = binding
    }

    /**
     * Accepts any target, so the else branch's AlertDialog can come through here.
     */
    constructor(target: Any, fragment: TorlaVanFragment, actionId: Int) {
        this.actionId = actionId
        this.target = target
        this.fragment = fragment
    }

    override fun onClick(view: View?) {
        when (actionId) {
            // Validates the form and checks the user before signing up
            0 -> {
                val currentBinding = target as TorlaVanBinding
                // removePrefix drops a single leading zero only: "0912" becomes "912", while
                // "00912" becomes "0912".
                val phone = currentBinding.edPhone.text.toString().removePrefix("0")
                val dob = currentBinding.tvDob.text.toString()
                val identity = StringBuilder()
                // Read once per click and sent unchanged as the request's last field.
                val isNewUser = fragment.stringState.value
                // All four NRC inputs must have text, yet the code segment comes from the view
                // model's uiData.nrcCode and not from the tvNrcCode text. For example, number
                // "12", code "ABC", type "N" and digits "123456" give "12/ABC(N)123456".
                if (!currentBinding.edNrc.text.toString().isNullOrEmpty() && !currentBinding.tvNrcNo.text.isNullOrEmpty() && !currentBinding.tvNrcCode.text.isNullOrEmpty() && !currentBinding.tvNrcType.text.isNullOrEmpty()) {
                    identity.clear()
                    identity.append(
                        currentBinding.tvNrcNo.text
                    ).append("/")
                        .append(fragment.torlaVanViewModel.uiData.nrcCode).append("(")
                        .append(currentBinding.tvNrcType.text).append(")")
                        .append(currentBinding.edNrc.text)

                } else {
                    // The passport is used only when the NRC is incomplete; if both are empty,
                    // identity stays empty and the missing-field snackbar below is shown.
                    if (!currentBinding.edPassport.text.isNullOrEmpty()) {
                        identity.clear()
                        identity.append(
                            currentBinding.edPassport.text
                        )
                    }
                }
                // Left unassigned here; every path that reaches the shared show call assigns both,
                // and the successful path returns first.
                val sb: Snackbar
                val clickListenr: (View) -> Unit
                if (phone.isNotEmpty() && dob.isNotEmpty() && identity.isNotEmpty()) {
                    val idString = identity.toString()
                    // This is the NRC number alone when all four NRC fields have text, and the raw
                    // passport text otherwise.
                    var finalId =
                        if (currentBinding.edNrc.text.isNullOrEmpty() || currentBinding.tvNrcNo.text.isNullOrEmpty() || currentBinding.tvNrcCode.text.isNullOrEmpty() || currentBinding.tvNrcType.text.isNullOrEmpty()) currentBinding.edPassport.text.toString() else currentBinding.edNrc.text.toString()
                    // The request holds the phone without its leading zero, the date-of-birth text
                    // as displayed, the full identity string and the bare number from finalId.
                    val checkUserReq = CheckUserRequest(
                        phone, dob, idString, finalId, isNewUser
                    )

                    val logger = Timber.Forest
                    // Timber applies this tag only to the next log call on this thread, so it must
                    // stay directly before the d call.
                    logger.tag("sign_up")
                    logger.d("pre_sign_up %s ", checkUserReq.toString())
                    val email = currentBinding.edEmail.text.toString()
                    // The email is optional, but must be well-formed when given
                    if (!email.isNullOrEmpty() && (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(
                            email
                        ).matches()) || email.isNullOrEmpty()
                    ) {
                        // Created before the phone check but shown only on the valid path; on the
                        // invalid-phone path it is never shown.
                        val dialog = fragment.createLoadingDialog()

                        val phoneCode = currentBinding.ccp.selectedCountryCodeWithPlus
                        // Needs a country code selected in the ccp picker and a phone that
                        // PhoneNumberUtils accepts as a global number; the country code is checked
                        // but not added to the request.
                        if (!phoneCode.isNullOrEmpty() && PhoneNumberUtils.isGlobalPhoneNumber(
                                phone
                            )
                        ) {
                            dialog.show()
                            // The success, error and dismiss listeners all get the same loading
                            // dialog, so whichever result arrives can act on it.
                            var successCallBack =
                                TorlaVanNavigateListener(
                                    dialog,
                                    dob,
                                    identity,
                                    currentBinding,
                                    phone,
                                    fragment
                                )
                            val errorCallback = TorlaVanErrorListener(dialog, currentBinding)
                            val dismissCallback = TorlaVanAlertListener(dialog, fragment)
                            fragment.torlaVanViewModel.checkUser(
                                checkUserReq,
                                errorCallback,
                                successCallBack,
                                dismissCallback
                            )
                            // Returning here skips the shared snackbar code at the end, which
                            // needs sb and clickListenr, both left unassigned on this path.
                            return
                        } else {
                            sb = Snackbar.make(
                                currentBinding.root,
                                fragment.getString(R.string.error_invalid_phone_format),
                                Snackbar.LENGTH_LONG
                            )

                            clickListenr = TorlaVanSnackbarDismiss4(sb)
                        }
                    } else {
                        sb = Snackbar.make(
                            currentBinding.root,
                            fragment.getString(R.string.error_invalid_email_format),
                            Snackbar.LENGTH_LONG
                        )
                        clickListenr = TorlaVanSnackbarDismiss5(sb)
                    }
                } else {
                    // Missing fields are reported one at a time, in order: phone, then date of
                    // birth, then identity.
                    if (phone.isEmpty()) {
                        sb = Snackbar.make(
                            currentBinding.root,
                            fragment.getString(R.string.lbl_pls_enter_phone_number),
                            Snackbar.LENGTH_LONG
                        )
                        clickListenr = TorlaVanSnackbarDismiss6(sb)
                    } else if (dob.isEmpty()) {
                        sb = Snackbar.make(
                            currentBinding.root,
                            fragment.getString(R.string.lbl_pls_select_dob),
                            Snackbar.LENGTH_LONG
                        )
                        clickListenr = TorlaVanSnackbarDismiss7(sb)
                    } else {
                        if (identity.isNotEmpty()) {
                            return
                        }
                        // Reached when the phone and date of birth have text but neither the NRC
                        // nor the passport gave an identity.
                        sb = Snackbar.make(
                            currentBinding.root,
                            fragment.getString(R.string.lbl_pls_select_identity),
                            Snackbar.LENGTH_LONG
                        )
                        clickListenr = TorlaVanSnackbarDismiss8(sb)
                    }
                }
                // Each branch passes its own dismiss listener bound to its snackbar, so OK acts on
                // the snackbar that was shown.
                sb.setAction(R.string.lbl_ok, clickListenr)
                sb.show()
            }

            // Lets the user pick an identity type
            1 -> {
                val currentBinding = target as TorlaVanBinding
                // Copied into a new ArrayList so that removeIf does not change the fragment's
                // idTypes collection.
                val list = fragment.idTypes.toCollection(ArrayList())
                list.removeIf(IdTypeFilter)
                val config = ListDialogData(list, false)
                ListDialogs.showSearchListDialogWithoutCancel(
                    fragment.childFragmentManager,
                    config,
                    TorlaVanIdTypeListener(currentBinding)
                )
            }

            // Opens the date of birth picker, limited to past dates
            2 -> {
                val currentBinding = target as TorlaVanBinding
                val today = MaterialDatePicker.todayInUtcMilliseconds()
                // UTC matches the UTC milliseconds from todayInUtcMilliseconds, so the field
                // changes below do not shift the day across time zones.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.timeInMillis = today
                // The start keeps today's month and day but moves the year to 1922.
                calendar.set(Calendar.YEAR, 1922)
                val start = calendar.timeInMillis
                calendar.timeInMillis = today
                // The end is the 20th of the current month; if today is the 5th, that falls after
                // today, but DateValidatorPointBackward still disables every day after now.
                calendar.set(Calendar.DAY_OF_MONTH, 20)
                val end = calendar.timeInMillis
                val constraintsBuilder = CalendarConstraints.Builder()
                constraintsBuilder.setValidator(DateValidatorPointBackward.now())
                // The picker opens on the end month, so it starts at the current month and not at
                // the start year.
                constraintsBuilder.setOpenAt(end)
                constraintsBuilder.setStart(start)
                constraintsBuilder.setEnd(end)
                val constraints = constraintsBuilder.build()
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setCalendarConstraints(constraints)
                    .setTitleText("Select date")
                    .build()
                // The chosen date reaches the form only through DobSelectedListener, which gets
                // both the binding and the fragment.
                picker.addOnPositiveButtonClickListener(DobSelectedListener(currentBinding, fragment))
                picker.show(fragment.parentFragmentManager, "date_picker")
            }

            // Lets the user pick the NRC number
            3 -> {
                val currentBinding = target as TorlaVanBinding
                // A mutable holder passed to the selection listener, so the chosen number can be
                // stored outside this branch; it starts empty.
                val selectedNrcNo = Ref.ObjectRef<String>()
                selectedNrcNo.element = ""
                val list = fragment.nrcNos.toCollection(ArrayList())
                val config = ListDialogData(list, true, "Search Nrc no..")
                ListDialogs.showSearchListDialogWithoutCancel(
                    fragment.childFragmentManager,
                    config,
                    TorlaVanNrcTypeListener(selectedNrcNo, fragment, currentBinding)
                )
            }

            // Lets the user pick the NRC code once the codes are available
            4 -> {
                val currentBinding = target as TorlaVanBinding
                // While the code list is loading, this toast shows and the second check is then
                // false, so the dialog below also opens with whatever items the fragment holds at
                // that moment.
                if (fragment.torlaVanViewModel.nrcListFlow.value is LanguageState.Loading) {
                    fragment.requireContext().showToast(R.string.lbl_please_wait)
                }
                // After loading ends, an empty items list means no NRC number has produced codes
                // yet, so the user is asked to pick one first.
                if (fragment.torlaVanViewModel.nrcListFlow.value !is LanguageState.Loading && fragment.items.isEmpty()) {
                    fragment.requireContext().showToast(R.string.lbl_choose_nrc_no_first)
                } else {
                    val list = fragment.items.toCollection(ArrayList())
                    val config = ListDialogData(list, true, "Search nrc code..")
                    ListDialogs.showSearchListDialogWithoutCancel(
                        fragment.childFragmentManager,
                        config,
                        TorlaVanNrcItemListener(currentBinding, fragment)
                    )
                }
            }

            // Lets the user pick the NRC type
            5 -> {
                val currentBinding = target as TorlaVanBinding
                val list = fragment.nrcTypes.toCollection(ArrayList())
                // Like the identity-type list and unlike the two NRC lists, this passes false as
                // the second config argument.
                val config = ListDialogData(list, false, "Search nrc type..")
                ListDialogs.showSearchListDialogWithoutCancel(
                    fragment.childFragmentManager,
                    config,
                    NrcTypeSelected(currentBinding, fragment)
                )
            }

            // Closes the dialog and leaves the screen
            else -> {
                // This branch is only for the second constructor with an AlertDialog target; the
                // dialog is dismissed before the navigation pop so it does not outlive the screen.
                val dialog = target as AlertDialog
                dialog.dismiss()
                fragment.findNavController().popBackStack()
            }
        }
    }
}
