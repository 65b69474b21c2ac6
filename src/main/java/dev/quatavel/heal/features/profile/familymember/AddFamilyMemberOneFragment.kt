/*
 * Drives the first page of adding a family member, which holds the date of birth and the HRN
 * number. On each resume it reads the current member from the activity-scoped view model and
 * refills the views. The date comes from a bottom sheet with three number pickers, and confirming
 * it writes the date both to the view model and to the label. The HRN checkbox stores the number
 * when checked and removes it when unchecked. After the first layout, the page reports its
 * measured height to the view model, and the binding is built by hand in createBinding.
 */
package dev.quatavel.heal.features.profile.familymember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import app.binding.FamilyMemberOneBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import ra.extractDay
import ra.extractMonth
import ra.extractYear
import java.time.YearMonth
import java.util.Calendar

@AndroidEntryPoint
class AddFamilyMemberOneFragment : Hilt_AddFamilyMemberOneFragment<FamilyMemberOneBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for it this way
     * share the member being edited.
     */
    val viewModel by activityViewModels<AddFamilyMemberViewModel>()
    private val loadingFlow = MutableStateFlow(false)

    /**
     * Last picked date parts; 0 means nothing is known yet, and the pickers then open on their
     * defaults.
     */
    @JvmField var day: Long = 0L;
    @JvmField var month: Long = 0L
    @JvmField var year: Long = 0L;

    /**
     * Runs on every return to this page, so values stored while on other pages show again; a blank
     * date or HRN leaves those views as they are.
     */
    override fun onResume() {
        super.onResume()
        val familyMember = viewModel.currentFamilyMember()
        val dateOfBirth = familyMember.dateOfBirth
        if (!dateOfBirth.isNullOrBlank()) {
            binding.dateOfBirthView.text = familyMember.dateOfBirth
            day = dateOfBirth.extractDay().toLong();
            month = dateOfBirth.extractMonth().toLong();
            year = dateOfBirth.extractYear().toLong();
        }
        val hrnNo = familyMember.hrnNo;
        if (!hrnNo.isNullOrBlank()) {
            binding.hrnNumberEdit.setText(familyMember.hrnNo)
            // If the box was unchecked, this fires the listener set in onViewCreated, which calls
            // updateHrn with the edit text and rewrites it from the view model.
            binding.hrnNumberConfirm.isChecked = true;
            viewModel.hrnConfirmed.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(binding) {
            dateOfBirthView.setOnClickListener {
                dialogGenderAgeSelector()
            }
            // Checked stores the typed text and shows back what the view model kept; unchecked
            // clears both the stored number and the field.
            hrnNumberConfirm.setOnCheckedChangeListener { compoundButton, onChecked ->
                if (onChecked) {
                    viewModel.updateHrn(hrnNumberEdit.text.toString())
                    hrnNumberEdit.setText(viewModel.currentFamilyMember().hrnNo)
                } else {
                    viewModel.removeHrn()
                    hrnNumberEdit.setText("")
                }
            }
        }

        // Measured height is only valid after layout; otherwise wait for the first layout change
        // and remove the listener so the height is reported once.
        if (view.isLaidOut && !view.isLayoutRequested) {
            viewModel.updatePageHeight(view.measuredHeight)
            timber.log.Timber.d("class name: %s width %d : height %d", this@AddFamilyMemberOneFragment::class.simpleName, view.measuredWidth, view.measuredHeight)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    viewModel.updatePageHeight(v.measuredHeight)
                    timber.log.Timber.d("class name: %s width %d : height %d", this@AddFamilyMemberOneFragment::class.simpleName, v.measuredWidth, v.measuredHeight)
                }
            })
        }
    }

    /**
     * Each required view that is missing throws a NullPointerException naming its resource; the
     * root must be a NestedScrollView or the cast throws.
     */
    override fun createBinding(inflater: LayoutInflater): FamilyMemberOneBinding {
        val view = inflater.inflate(R.layout.fragment_add_family_member_one, null, false)

        val hrnNumberConfirmId = view.findViewById<CheckBox>(R.id.cb_hrn_number_confirm)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cb_hrn_number_confirm))

        val hrnNumberEditId = view.findViewById<EditText>(R.id.et_hrn_number)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.et_hrn_number))
        val mRoot = view as NestedScrollView
        val dateOfBirthId = view.findViewById<TextView>(R.id.tv_date_of_birth)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_date_of_birth))
        val dateOfBirthLblId = view.findViewById<TextView>(R.id.tv_date_of_birth_lbl)
        if (dateOfBirthLblId == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_date_of_birth_lbl))
        }
        val hrnLblId = view.findViewById<TextView>(R.id.tv_hrn_lbl)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_hrn_lbl))

        return FamilyMemberOneBinding(
            mRoot,
            hrnNumberConfirmId,
            hrnNumberEditId, mRoot, dateOfBirthId,
            hrnLblId
        )
    }

    private fun dialogGenderAgeSelector() {

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // If the current year is Y, the year picker spans Y-150 to Y.
        val minYear = currentYear - 150

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.dialog_date_of_birth_selector, null)
        bottomSheetDialog.setContentView(view)

        val pickerDay = view.findViewById<NumberPicker>(R.id.picker_day)
        pickerDay.minValue = 1
        pickerDay.maxValue = 31
        // An unset day (0) starts the picker at 1.
        pickerDay.value = if (day in 1..31) day.toInt() else pickerDay.minValue

        val pickerMonth = view.findViewById<NumberPicker>(R.id.picker_month)

        pickerMonth.minValue = 1
        pickerMonth.maxValue = 12
        if (month in 1..12) {
            pickerMonth.value = month.toInt()
        } else
            pickerMonth.value = pickerMonth.minValue


        val pickerYear = view.findViewById<NumberPicker>(R.id.picker_year)

        pickerYear.minValue = minYear
        pickerYear.maxValue = currentYear

        // Scrolling past the current year wraps around to the earliest year.
        pickerYear.wrapSelectorWheel = true
        if (year in minYear..currentYear) {
            pickerYear.value = year.toInt()
        } else
            pickerYear.value = pickerYear.maxValue

        bottomSheetDialog.setStateUnExpanded()
        view.findViewById<Button>(R.id.btn_date_of_birth_confirm).startExpandedStateOnClick(bottomSheetDialog) {
            // YearMonth counts leap years, so day 30 with month 2 gives 29 in a leap year and 28
            // otherwise.
            with(pickerDay.value) {
                // A day past the end of the chosen month (31 February) is taken as its last day.
                day = minOf(this, YearMonth.of(pickerYear.value, pickerMonth.value).lengthOfMonth()).toLong()
            }

            with(pickerMonth.value) {
                month = this.toLong()
            }

            with(pickerYear.value) {
                year = this.toLong()
            }

            // The view model gets the string built by getYearMonthDateDigitString, while the label
            // is built separately with locale-formatted month and day.
            viewModel.updateDateOfBirth(
                year.toInt().getYearMonthDateDigitString("-", day, month)
            )
            binding.dateOfBirthView.text = "${year}-${month.formatMonthLocale()}-${day.formatDayLocale()}";
        }

        // Cancelling leaves day, month, year and the view model unchanged.
        view.findViewById<Button>(R.id.btn_date_of_birth_cancel).setOnClickListener {
            bottomSheetDialog.cancel()
        }
        bottomSheetDialog.show()
    }
}
