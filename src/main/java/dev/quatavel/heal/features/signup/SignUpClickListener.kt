/*
 * Handles taps on the sign-up form, with one listener instance per control and a clickType that
 * decides what a tap does. The submit path checks the phone number and gathers every field into
 * parallel name and value lists to report the first empty one. It then builds the identity string,
 * stores the result in newSignUpViewModel (navData and formState), and calls checkUser with a
 * loading dialog and four outcome listeners. The other paths open searchable list dialogs for NRC
 * number, code, type and ID type, or a MaterialDatePicker for date of birth, and each passes the
 * choice to a listener built from the binding or fragment.
 */
package dev.quatavel.heal.features.signup

import android.telephony.PhoneNumberUtils
import android.view.View
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import app.binding.SignUpBinding
import dev.quatavel.heal.listdialog.ListDialogs
import app.listdialog.DialogConfigs
import kotlin.jvm.internal.Ref
import app.signup.listeners.BirthDatePickerListener
import timber.log.Timber
import app.result2.LanguageState
import app.ui2.setAction
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import java.util.Calendar
import java.util.TimeZone
import android.widget.Toast

/**
 * Holds no state beyond the three constructor values, so the same class can be attached to several
 * views that differ only in clickType.
 */
class SignUpClickListener : View.OnClickListener {
    // Selects the action: 0 NRC number, 1 NRC code, 2 NRC type, 3 submit, 4 ID type, otherwise date of birth.
    val clickType: Int
    val binding: SignUpBinding
    val fragment: NewSignUpFragment

    constructor(fragment: NewSignUpFragment, binding: SignUpBinding, clickType: Int) {
        this.clickType = clickType
        this.fragment = fragment
        this.binding = binding
    }

    /**
     * Shorthand for the submit button: clickType is fixed at 3, so onClick takes the validation
     * and checkUser path.
     */
    constructor(binding: SignUpBinding, fragment: NewSignUpFragment) {
        this.clickType = 3
        this.binding = binding
        this.fragment = fragment
    }

    override fun onClick(v: View?) {
        // Runs inside fragment.apply, so showErrorMessage, requireContext, childFragmentManager,
        // newSignUpViewModel and the list fields resolve against the fragment.
        fragment.apply {
            when (clickType) {

                3 -> {
                    // A leading 0 is dropped before checking, so 09123456789 becomes 9123456789
                    // (10 characters), which starts with 9, lies in range and passes both checks.
                    val phoneNumber = binding.phone.text.toString().removePrefix("0")

                    // An empty phone skips these format checks here and is reported later as
                    // "Phone Number is empty!" by the field loop.
                    if (phoneNumber.isNotEmpty()) {

                        if (!phoneNumber.startsWith("9")) {

                            showErrorMessage("Phone number must start with 9")
                            return
                        }

                        // 8..<12 accepts lengths 8 through 11, so the 7-character 9123456 is
                        // rejected.
                        if (phoneNumber.length !in 8..<12) {
                            showErrorMessage("Phone number must be within range [8-11]")
                            return
                        }
                    }

                    // Parallel lists: index i of fieldNameList names the value at index i of
                    // fieldValueList, so each add pair must stay together and in form order, which
                    // is also the order in which empty fields are reported.
                    val fieldNameList = java.util.ArrayList<String>()
                    val fieldValueList = java.util.ArrayList<String>()

                    binding.apply {
                        val titleText = title.text.toString().also { fieldNameList.add("Title");fieldValueList.add(it) }
                        val nameText = name.text.toString().also { fieldNameList.add("Name");fieldValueList.add(it) }
                        val mobileNo = phone.text.toString().removePrefix("0").also {
                            fieldNameList.add(
                                "Phone Number"
                            );fieldValueList.add(it)
                        }
                        val dobText = dob.text.toString().also {
                            fieldNameList.add(
                                "Date of Birth"
                            );fieldValueList.add(it)
                        }

                        // The NRC form is used only when all four NRC parts are filled, built as
                        // number/code(type)nrc with the code taken from
                        // torlaVanViewModel.uiData.nrcCode rather than from tvNrcCode's text.
                        // Otherwise the passport text is used, and when both are missing the
                        // builder stays empty and fails the check below.
                        val idNumberBuilder = StringBuilder()
                        if (nrc.text.toString().isNotEmpty() && tvNrcNo.text.isNotEmpty() && tvNrcCode.text.isNotEmpty() && tvNrcType.text.isNotEmpty()) {
                            idNumberBuilder.clear()
                            idNumberBuilder.append(tvNrcNo.text)
                            idNumberBuilder.append("/")
                            idNumberBuilder.append(fragment.torlaVanViewModel.uiData.nrcCode)
                            idNumberBuilder.append("(")
                            idNumberBuilder.append(tvNrcType.text)
                            idNumberBuilder.append(")")
                            idNumberBuilder.append(nrc.text)
                        } else if (edPassport.text.isNotEmpty()) {
                            idNumberBuilder.clear()
                            idNumberBuilder.append(edPassport.text)
                        }
                        fieldNameList.add("Identity");fieldValueList.add(idNumberBuilder.toString())

                        // idType is read but not added to the lists, so an empty ID type does not
                        // stop submission.
                        val idType = tvIdType.text.toString()

                        val fatherNameText = fatherName.text.toString().also {
                            fieldNameList.add(
                                "Father Name"
                            );fieldValueList.add(it)
                        }
                        val genderText = gender.text.toString().also {
                            fieldNameList.add(
                                "Gender"
                            );fieldValueList.add(it)
                        }
                        val nationalityText = nationality.text.toString().also {
                            fieldNameList.add(
                                "Nationality"
                            );fieldValueList.add(it)
                        }
                        val emergencyText = emergency.text.toString().also {
                            fieldNameList.add(
                                "Emergency Contact"
                            );fieldValueList.add(it)
                        }

                        // Returns on the first empty value, so only one message shows per tap.
                        // Values are tested with isEmpty, so text made only of spaces counts as
                        // filled.
                        for ((index, value) in fieldValueList.withIndex()) {
                            if (value.isEmpty()) {

                                showErrorMessage("${fieldNameList[index]} is empty!")
                                return
                            }
                        }

                        // referralCode, hrnId and fatherTitle are always empty strings here, and
                        // hrnNo comes from the hrnId field without any check.
                        val newDataAppUser = NewUserNavData(
                            referralCode = "",
                            hrnId = "",
                            title = titleText,
                            name = nameText,
                            countryCode = countryCodePicker.selectedCountryCodeWithPlus,
                            mobileNo = mobileNo,
                            dob = dobText,
                            identityNumber = idNumberBuilder.toString(),
                            gender = genderText,
                            hrnNo = hrnId.text.toString(),
                            identityType = idType,
                            fatherTitle = "",
                            fatherName = fatherNameText,
                            nationality = nationalityText,
                            emergencyNumber = emergencyText
                        )

                        newSignUpViewModel.apply {

                            // navData is assigned before checkUser is called, so it already holds
                            // this submission whichever outcome follows.
                            navData = newDataAppUser
                            Timber.d("Saved Once")

                            // formState receives the same data field by field; email is cleared
                            // and township set to Default on every submit.
                            formState.run {
                                referralCode = newDataAppUser.referralCode
                                hrnId = newDataAppUser.hrnId
                                mobileCountryCode = newDataAppUser.countryCode
                                mobileNumber = newDataAppUser.mobileNo
                                email = ""
                                identityType = newDataAppUser.identityType
                                dateOfBirth = newDataAppUser.dob
                                identityNumber = newDataAppUser.identityNumber
                                hrnNo = newDataAppUser.hrnNo
                                name = newDataAppUser.name
                                address = newDataAppUser.emergencyNumber
                                fatherTitle = newDataAppUser.fatherTitle
                                fatherName = newDataAppUser.fatherName
                                country = newDataAppUser.nationality
                                township = "Default"

                                // Title is trimmed only for this test, so a title of spaces passes
                                // the empty check above yet leaves formState.title at its previous
                                // value. Gender is overwritten only when non-empty.
                                if (newDataAppUser.title.trim().isNotEmpty())
                                    title = newDataAppUser.title

                                if (newDataAppUser.gender.isNotEmpty())
                                    gender = newDataAppUser.gender
                            }

                            Timber.tag("sign_up")
                            Timber.d("new_sign_up %s ", newDataAppUser.toString())
                        }

                        Timber.tag("sign_up")
                        Timber.d("after save %s", newSignUpViewModel.navData)

                        // The dialog is created on every submit but shown only when the number
                        // passes the format check below, and the same instance goes to the
                        // checkUser listeners.
                        val progressDialog =
                            fragment.createLoadingDialog()

                        // Requires a country code from the picker and a mobile number accepted by
                        // PhoneNumberUtils.isGlobalPhoneNumber. Otherwise nothing is sent and a
                        // snackbar reports the invalid format.
                        if (!binding.countryCodePicker.selectedCountryCodeWithPlus.isNullOrEmpty() && PhoneNumberUtils.isGlobalPhoneNumber(
                                mobileNo
                            )
                        ) {


                            progressDialog.show()

                            // checkUser gets one listener per outcome (onError, onUserFound,
                            // onNoData, onTimeout), each built with the progress dialog plus
                            // either the binding or the fragment.
                            newSignUpViewModel.checkUser(
                                data = newDataAppUser,
                                onError = SignUpErrorListener(progressDialog, binding),
                                onUserFound =
                                    CheckHrnSuccessListener(
                                        loadingDialog = progressDialog,
                                        fragment = fragment,
                                    ),

                                onNoData =
                                    CheckHrnDataListener(progressDialog, fragment),
                                onTimeout = AccountExistsListener(progressDialog, fragment)
                            )


                        } else {
                            val snackBar = Snackbar.make(
                                binding.root,
                                fragment.getString(R.string.error_invalid_phone_format),
                                Snackbar.LENGTH_LONG
                            )

                            // The OK action gets a listener holding this same snackbar instance.
                            snackBar.setAction(
                                R.string.lbl_ok,
                                SnackbarDismissListener(
                                    snackbar = snackBar
                                )
                            )

                            snackBar.show()

                        }

                    }

                }

                1 -> {

                    // While loading, this toast is shown and the dialog is not opened.
                    if (fragment.torlaVanViewModel.nrcListFlow.value is LanguageState.Loading<*>) {
                        Toast.makeText(
                            requireContext(), R.string.lbl_please_wait
                        , Toast.LENGTH_SHORT).show()
                        return
                    }

                    // Reached only when not loading. An empty sectionItems list shows the
                    // lbl_choose_nrc_no_first toast instead of opening an empty dialog.
                    if (fragment.torlaVanViewModel.nrcListFlow.value !is LanguageState.Loading<*> && fragment.sectionItems.isEmpty()) {
                        Toast.makeText(
                            requireContext(), R.string.lbl_choose_nrc_no_first
                        , Toast.LENGTH_SHORT).show()
                    } else {
                        // The dialog gets a copy of sectionItems in a new ArrayList, and
                        // NrcItemListener receives the chosen item.
                        ListDialogs.showSearchListDialogWithoutCancel(
                            childFragmentManager,
                            DialogConfigs(
                                ArrayList(fragment.sectionItems.toList()),
                                true,
                                "Search nrc code.."
                            ),
                            NrcItemListener(
                                binding = binding, fragment = fragment
                            )
                        )
                    }

                }

                2 -> {
                    // Opens the nrcTypes list with the second DialogConfigs flag set to false,
                    // unlike the NRC number and code dialogs.
                    ListDialogs.showSearchListDialogWithoutCancel(
                        childFragmentManager,
                        DialogConfigs(
                            ArrayList(nrcTypes.toList()),
                            false,
                            "Search nrc type.."
                        ),
                        NrcTypeListener(
                            binding = binding, fragment = fragment
                        )
                    )
                }

                0 -> {
                    fragment.apply {

                        // A mutable holder, set to an empty string and passed to
                        // SelectedNrcListener, gives the listener a reference it can write to
                        // after this call returns.
                        val selectedItem = Ref.ObjectRef<String?>()
                        selectedItem.element = ""

                        ListDialogs.showSearchListDialogWithoutCancel(
                            childFragmentManager, DialogConfigs(
                                ArrayList(nrcNos.toList()), true, "Search Nrc no.."
                            ), SelectedNrcListener(fragment, binding, selectedItem)
                        )
                    }
                }

                4 -> {
                    fragment.apply {

                        // DialogConfigs is built without hint text here, and
                        // DocumentTypeChangeLambda receives only the binding.
                        ListDialogs.showSearchListDialogWithoutCancel(
                            childFragmentManager,
                            DialogConfigs(
                                ArrayList(idTypes.toList()),
                                false
                            ),
                            DocumentTypeChangeLambda(binding)
                        )
                    }
                }

                else -> {

                    // Both bounds start from today's UTC midnight in a UTC calendar, so the fields
                    // edited below are not shifted by the device time zone.
                    val today = MaterialDatePicker.todayInUtcMilliseconds()
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    calendar.timeInMillis = today
                    // The start bound keeps today's month and day but in year 1922.
                    calendar[Calendar.YEAR] = 1922
                    val startYear = calendar.timeInMillis
                    calendar.timeInMillis = today
                    // The end bound keeps the current month and year with the day set to 20. On
                    // the 5th this lies later in the month, and on the 25th it lies earlier.
                    calendar[Calendar.DAY_OF_MONTH] = 20
                    val endYear = calendar.timeInMillis

                    // DateValidatorPointBackward.now() disables days after today, so when the end
                    // bound falls after today those later days still cannot be picked. The picker
                    // opens at the end bound's month.
                    val calendarConstraints =
                        CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now())
                            .setOpenAt(endYear).setStart(startYear).setEnd(endYear).build()

                    val datePicker = MaterialDatePicker.Builder.datePicker().setCalendarConstraints(
                        calendarConstraints
                    ).setTitleText("Select date").build()

                    // BirthDatePickerListener handles only the positive button and receives the
                    // binding and fragment.
                    datePicker.addOnPositiveButtonClickListener(
                        BirthDatePickerListener(
                            binding, fragment
                        )
                    )

                    // Shown on parentFragmentManager under the tag date_picker, while the list
                    // dialogs above use childFragmentManager.
                    datePicker.show(fragment.parentFragmentManager, "date_picker")
                }
            }
        }
    }
}
