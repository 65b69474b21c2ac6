/*
 * Drives the Next and Back buttons of a paged add-family-member dialog built on a ViewPager2. Back
 * moves the pager one page back. Next checks the fields of the page fragment now showing and, for
 * the first value that is missing or invalid, shows a snackbar. It records the outcome in the
 * fragment's slideOneEnabled, slideTwoEnabled, slideThreeEnabled and pageSyncEnabled flags and
 * copies valid values into viewModel.uiDataBuilder, which builds up the member across pages.
 * pageSyncEnabled then picks the next step: a server HRN check from the first page when
 * hasThirdSlide is set, a move to the next page, or, on the last page, a FamilyMemberUIData built
 * from the builder and sent to viewModel.addFamilyMember. Each press ends by publishing the pager
 * position to currentPage.
 */
package dev.quatavel.heal.features.profile.familymember

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.AddFamilyMemberDialogBinding
import app.binding.FamilyMemberFourBinding
import app.binding.FamilyMemberOneBinding
import app.binding.FamilyMemberTwoBinding
import app.model.family.FamilyMemberUIData
import app.ui2.setAction
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import timber.log.Timber
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Navigate to the next screen or previous screen.
 *
 * When "Next" is pressed:
 * 1. Validate fields to ensure all information is filled.
 * 2. After slide one, check the HRN on the server when there is a third slide.
 * 3. On the last slide, submit the family member when the button shows "Submit".
 *
 * Notes:
 * - Slide two and slide three only enable the page sync if the previous slides were validated as well.
 */

class AddFamilyMemberButtonClickListener : View.OnClickListener {
    /**
     * Next-button constructor: the binding-first parameter order selects mode 0. The two
     * constructors differ only in argument order, so swapping the arguments turns a Next listener
     * into a Back listener.
     */
    constructor(binding: AddFamilyMemberDialogBinding, fragment: AddFamilyMemberDialogFragment) {
        this.mode = 0
        this.binding = binding
        this.fragment = fragment
    }

    /**
     * Back-button constructor: the fragment-first parameter order selects mode 1. Callers must
     * pass the arguments in this order to get back-navigation behaviour.
     */
    constructor(fragment: AddFamilyMemberDialogFragment, binding: AddFamilyMemberDialogBinding) {
        this.mode = 1
        this.fragment = fragment
        this.binding = binding
    }
    // 0: next button, 1: back button
    private val mode: Int
    /**
     * Dialog binding whose viewPager is read, and often moved, on every click.
     */
    private val binding: AddFamilyMemberDialogBinding
    /**
     * Owning dialog fragment. It is used as an apply receiver so that its members resolve
     * unqualified below, and it is also passed to the HRN and submit result handlers and to
     * ObserveDobLambda.
     */
    private val fragment: AddFamilyMemberDialogFragment

    /**
     * Any mode other than 0 is treated as Back and returns early. Mode 0 runs page validation and
     * then navigation or submission. The clicked view v is not used.
     */
    override  fun onClick(v: View?) {
        // back button
        if (mode != 0) {
            fragment.apply {
                // Qualified with the listener label so that the listener's own binding field
                // becomes the receiver, even inside fragment.apply, where an unqualified name
                // would resolve against the fragment first.
                this@AddFamilyMemberButtonClickListener.binding.apply {
                    // With a third slide, leaving page 2 steps back without animation; every other
                    // page steps back with animation. Example: on page 2 with hasThirdSlide set,
                    // currentItem becomes 1 at once, with no scroll.
                    if (hasThirdSlide && viewPager.currentItem == 2) {
                        viewPager.apply { setCurrentItem(currentItem - 1, false) }
                    } else if (viewPager.currentItem == 1) {
                        viewPager.apply { setCurrentItem(currentItem - 1, true) }
                    } else {
                        viewPager.apply { setCurrentItem(currentItem - 1, true) }
                    }

                    //notify model
                    currentPage.value = viewPager.currentItem
                    // Runs after the step back, so both the currentPage value set above and this
                    // debug log report the new index.
                    Log.d("TestingCurrentPage", viewPager.currentItem.toString())
                }
            }
            // Back never runs validation and never writes to uiDataBuilder.
            return
        }

        fragment.apply {

            this@AddFamilyMemberButtonClickListener.binding.apply {
                // The index is saved before any pager move, and the branches after the when block
                // compare this saved value. A move made earlier in the same click therefore cannot
                // change which branch runs.
                val currentFmPagerItem = viewPager.currentItem
                // Guards against a pager position at or past the adapter's item count. When the
                // guard fails, only the currentPage publish at the end runs.
                if (currentFmPagerItem < adapter.itemCount) {
                    // ViewPager2's FragmentStateAdapter tags each page fragment as "f" followed by
                    // its item id, which by default equals the position. This lookup therefore
                    // finds the page shown now. If no fragment has that tag, the result is null
                    // and none of the type checks below match.
                    val currentFmPager =
                        r().findFragmentByTag("f$currentFmPagerItem")
                    when (viewPager.currentItem) {
                        //slider one
                        0 -> {
                            // Each page index expects one fragment type. If the type does not
                            // match, validation is skipped and the slide flags keep their earlier
                            // values.
                            if (currentFmPager is AddFamilyMemberOneFragment) {
                                currentFmPager.apply {



                                    // Inside currentFmPager.apply, binding resolves against the
                                    // nearest receiver that has one. The cast throws
                                    // ClassCastException if that binding is of any other type.
                                    val fmOneBinding = binding as FamilyMemberOneBinding

                                    var isValidated = true

                                    // Blank text, whether empty or whitespace only, counts as no
                                    // date of birth chosen.
                                    var dobEmpty = fmOneBinding.tvDateOfBirth.text.isNullOrBlank()


                                    // The day, month and year are read from the device's local
                                    // calendar, so they match the local date.
                                    val localCalendar = Calendar.getInstance()
                                    // The date parts are Longs so they match year, month and day,
                                    // which the == comparison below needs to be of the same type.
                                    val currentDay = localCalendar.get(Calendar.DAY_OF_MONTH).toLong()
                                    // Calendar.MONTH is zero-based, so 1 is added to get a month
                                    // from 1 to 12. For example, index 2 becomes month 3.
                                    val currentMonth = (localCalendar.get(Calendar.MONTH) + 1).toLong()
                                    val currentYear = localCalendar.get(Calendar.YEAR).toLong()

                                    // Blank HRN text counts as an empty HRN.
                                    var hrnEmpty = fmOneBinding.etHrnNumber.text.isNullOrBlank()

                                    // Mutable boolean holder whose element starts false. It is
                                    // handed to CheckRequiredFieldsWatcher, and the HRN checks
                                    // below read element right after the launch. While it is
                                    // false, an empty HRN does not block a young member.
                                    val result = Ref.BooleanRef()

                                    // lifecycleScope here resolves to the innermost receiver that
                                    // is a lifecycle owner, the page fragment. The coroutine is
                                    // therefore cancelled when that fragment's lifecycle is
                                    // destroyed.
                                    lifecycleScope.launch {
                                        CheckRequiredFieldsWatcher(
                                            this@apply,
                                            flag = result,
                                        ).watch()
                                    }

                                    // Accepts a date of birth only if the member's birthday shows
                                    // fewer than 14 full years. The gap is measured in calendar
                                    // years, and the month and day settle only the exactly-14
                                    // case. An empty date fails first with its own message.
                                    isValidated = if (dobEmpty)  {
                                        val snackbar = Snackbar.make(fmOneBinding.svFmSliderOne, getString(
                                            R.string.lbl_pls_select_dob), Snackbar.LENGTH_LONG)
                                        snackbar.setAction(
                                            R.string.lbl_ok,
                                            SnackbarDismissListener(snackbar))
                                        snackbar.show()
                                        false
                                    } else {
                                        // A gap of more than 14 calendar years is rejected at
                                        // once, whatever the month and day. For example, a gap of
                                        // 15 is rejected.
                                        if ((currentYear - year) > 14) {
                                            val snackbar = Snackbar.make(fmOneBinding.svFmSliderOne, getString(
                                                R.string.lbl_dob_not_valid), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                SnackbarDismissListener2(snackbar))
                                            snackbar.show()
                                            false
                                        } else if ((currentYear - year) < 14) {
                                            // For a gap under 14, such as 10, the date passes when
                                            // an HRN is typed or when the watcher flag is false.
                                            // Only an empty HRN with the flag set true is
                                            // rejected.
                                            if (!hrnEmpty || !result.element) true
                                            else {
                                                val snackbar = Snackbar.make(fmOneBinding.svFmSliderOne, getString(
                                                    R.string.lbl_pls_enter_hrn), Snackbar.LENGTH_LONG)
                                                snackbar.setAction(
                                                    R.string.lbl_ok,
                                                    SnackbarDismissListener3(snackbar))
                                                snackbar.show()
                                                false
                                            }
                                        } else if ((month > currentMonth)
                                            ||(month == currentMonth && day > currentDay)
                                        ) {
                                            // A gap of exactly 14 reaches this branch only when
                                            // this year's birthday is still ahead, meaning the
                                            // member is 13. The same HRN rule then applies.
                                            // Example: today is month 5, day 10. Birth month 6
                                            // goes here; birth month 5, day 3 falls through to the
                                            // rejection below.
                                            if (!hrnEmpty || !result.element) true
                                            else {
                                                val snackbar = Snackbar.make(fmOneBinding.svFmSliderOne, getString(
                                                    R.string.lbl_pls_enter_hrn), Snackbar.LENGTH_LONG)
                                                snackbar.setAction(
                                                    R.string.lbl_ok,
                                                    SnackbarDismissListener3(snackbar))
                                                snackbar.show()
                                                false
                                            }
                                        } else {
                                            // A gap of exactly 14 with the birthday already
                                            // reached, or falling today, is rejected as an invalid
                                            // date of birth.
                                            val snackbar = Snackbar.make(fmOneBinding.svFmSliderOne, getString(
                                                R.string.lbl_dob_not_valid), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                SnackbarDismissListener2(snackbar))
                                            snackbar.show()
                                            false
                                        }
                                    }

                                    // Slide one has no earlier slide, so pageSyncEnabled depends
                                    // on this slide alone.
                                    slideOneEnabled = isValidated
                                    // pageSyncEnabled is reset on every press, so a failed check
                                    // blocks the navigation below even if an earlier press had
                                    // passed.
                                    pageSyncEnabled = isValidated

                                    // Set value to viewModel uiDataBuilder
                                    if (isValidated) {
                                        // Only a validated slide writes to the builder. A failed
                                        // press leaves the builder's earlier values as they were.
                                        viewModel.apply {
                                            // Both values are trimmed before they are stored, so
                                            // surrounding spaces never reach the builder or the
                                            // HRN check.
                                            uiDataBuilder.dateOfBirth =
                                                fmOneBinding.tvDateOfBirth.text.trim().toString()
                                            uiDataBuilder.hrnNo =
                                                fmOneBinding.etHrnNumber.text.trim().toString()
                                            Timber.tag("sign_up")
                                            Timber.d("slider_one %s ", uiDataBuilder.toString())

                                        }

                                    }


                                    // The raw, untrimmed texts are published to dobState and
                                    // hrnState on every press, whether or not validation passed.
                                    dobState.value = fmOneBinding.tvDateOfBirth.text.toString()
                                    hrnState.value = fmOneBinding.etHrnNumber.text.toString()

                                    // ObserveDobLambda is built inside a coroutine on the dialog
                                    // fragment's scope, with the dialog fragment and this page
                                    // fragment as arguments.
                                    fragment.lifecycleScope.launch {
                                        ObserveDobLambda(
                                            fragment,
                                            currentFmPager
                                        )
                                    }

                                }
                            }
                        }
                        //slider two
                        1 -> {

                            // Page index 1 is handled by AddFamilyMemberTwoFragment.
                            if (currentFmPager is AddFamilyMemberTwoFragment) {
                                currentFmPager.apply {

                                    // Same resolution as on slide one: binding belongs to the
                                    // nearest receiver that has one, and the cast fails with
                                    // ClassCastException on a mismatch.
                                    val fmTwoBinding = binding as FamilyMemberTwoBinding

                                    var isValidated = true

                                    var nameEmpty = fmTwoBinding.edName.text.isNullOrBlank()
                                    var fatherNameEmpty = fmTwoBinding.edFatherName.text.isNullOrBlank()
                                    var nameTitleEmpty = fmTwoBinding.tvNameTitle.text.isNullOrBlank()
                                    var fatherNameTitleEmpty = fmTwoBinding.tvFatherNameTitle.text.isNullOrBlank()
                                    var nationalityEmpty = fmTwoBinding.tvNationality.text.isNullOrBlank()
                                    var relationshipEmpty = fmTwoBinding.tvRelationship.text.isNullOrBlank()
                                    var genderEmpty = fmTwoBinding.tvGender.text.isNullOrBlank()
                                    // Slide-two snackbars are anchored on this page's root view.
                                    val parentView = (fmTwoBinding.root )

                                    // The checks run in a fixed order: child title, name, father
                                    // title, father name, relationship, nationality, then gender.
                                    // Only the first empty field gets a snackbar. Example: if name
                                    // and gender are both empty, only the enter-name message
                                    // appears.
                                    isValidated  = when {
                                        nameTitleEmpty -> {
                                            // Each snackbar offers an OK action through its own
                                            // listener, which receives the snackbar. The branch's
                                            // false value becomes isValidated.
                                            val snackbar = Snackbar.make(parentView, getString(
                                                R.string.lbl_pls_select_child_title), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                CheckRequiredFieldsListener1(snackbar))
                                            snackbar.show()
                                            false
                                        }
                                        nameEmpty -> {
                                            val snackbar = Snackbar.make(parentView, getString(
                                                R.string.lbl_pls_enter_name), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                CheckRequiredFieldsListener2(snackbar))
                                            snackbar.show()
                                            false
                                        }
                                        fatherNameTitleEmpty -> {
                                            val snackbar = Snackbar.make(parentView, getString(
                                                R.string.lbl_pls_select_father_title), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                CheckRequiredFieldsListener3(snackbar))
                                            snackbar.show()
                                            false
                                        }
                                        fatherNameEmpty -> {
                                            val snackbar = Snackbar.make(parentView, getString(
                                                R.string.lbl_pls_enter_father_name), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                CheckRequiredFieldsListener4(snackbar))
                                            snackbar.show()
                                            false
                                        }
                                        relationshipEmpty -> {
                                            val snackbar = Snackbar.make(parentView, getString(
                                                R.string.lbl_pls_select_relationship), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                CheckRequiredFieldsListener5(snackbar))
                                            snackbar.show()
                                            false
                                        }
                                        nationalityEmpty -> {
                                            val snackbar = Snackbar.make(parentView, getString(
                                                R.string.lbl_pls_select_nationality), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                CheckRequiredFieldsListener6(snackbar))
                                            snackbar.show()
                                            false
                                        }

                                        genderEmpty -> {
                                            val snackbar = Snackbar.make(parentView, getString(
                                                R.string.lbl_pls_select_gender), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                CheckRequiredFieldsListener7(snackbar))
                                            snackbar.show()
                                            false
                                        }

                                        else -> {

                                            // All required personal fields are present, so the
                                            // chosen identity document type decides what else is
                                            // needed. The comparisons below are exact and
                                            // case-sensitive, and any ID type other than NRC or
                                            // PASSPORT passes with no further checks.
                                            val idValue = fmTwoBinding.tvIdType.text.toString()

                                            // With no ID type chosen, no document fields are
                                            // required.
                                            if (idValue.isEmpty()) true

                                            else if (idValue == "NRC") {

                                                // Timber.tag applies only to the next log call, so
                                                // it is repeated before each Timber.d. Each line
                                                // logs one NRC part and whether it is empty.
                                                Timber.tag("TWO")
                                                Timber.d("nrcNo = ${fmTwoBinding.tvNrcNo.text} " +
                                                        "${fmTwoBinding.tvNrcNo.text.isEmpty()}")
                                                Timber.tag("TWO")
                                                Timber.d("tvNrcCode = ${fmTwoBinding.tvNrcCode.text} " +
                                                        "${fmTwoBinding.tvNrcCode.text.isEmpty()}")
                                                Timber.tag("TWO")
                                                Timber.d("tvNrcType = ${fmTwoBinding.tvNrcType.text} " +
                                                        "${fmTwoBinding.tvNrcType.text.isEmpty()}")

                                                // NRC needs all four parts, checked in this order:
                                                // number, code, type, then digits. Each missing part
                                                // shows the same fill-NRC message, but each OK
                                                // action uses a different listener.
                                                when {
                                                    fmTwoBinding.tvNrcNo.text.isEmpty() -> {
                                                        val snackbar = Snackbar.make(
                                                            parentView, getString(
                                                                R.string.lbl_fill_nrc),
                                                            Snackbar.LENGTH_LONG
                                                        )
                                                        snackbar.setAction(
                                                            R.string.lbl_ok,
                                                            CheckRequiredFieldsListener8(snackbar)
                                                        )
                                                        snackbar.show()
                                                        false
                                                    }
                                                    fmTwoBinding.tvNrcCode.text.isEmpty() -> {
                                                        val snackbar = Snackbar.make(
                                                            parentView, getString(
                                                                R.string.lbl_fill_nrc),
                                                            Snackbar.LENGTH_LONG
                                                        )
                                                        snackbar.setAction(
                                                            R.string.lbl_ok,
                                                            CheckRequiredFieldsListener9(snackbar)
                                                        )
                                                        snackbar.show()
                                                        false
                                                    }
                                                    fmTwoBinding.tvNrcType.text.isEmpty() -> {
                                                        val snackbar = Snackbar.make(
                                                            parentView, getString(
                                                                R.string.lbl_fill_nrc),
                                                            Snackbar.LENGTH_LONG
                                                        )
                                                        snackbar.setAction(
                                                            R.string.lbl_ok,
                                                            CheckRequiredFieldsListener10(snackbar)
                                                        )
                                                        snackbar.show()
                                                        false
                                                    }
                                                    // The edit text's content is converted with toString
                                                    // before the empty check, unlike the text views
                                                    // checked above.
                                                    fmTwoBinding.edNrcDigit.text.toString().isEmpty() -> {
                                                        val snackbar = Snackbar.make(
                                                            parentView, getString(
                                                                R.string.lbl_fill_nrc),
                                                            Snackbar.LENGTH_LONG
                                                        )
                                                        snackbar.setAction(
                                                            R.string.lbl_ok,
                                                            CheckRequiredFieldsListener11(snackbar)
                                                        )
                                                        snackbar.show()
                                                        false
                                                    }
                                                    else -> {
                                                        true
                                                    }
                                                }

                                            }
                                            else if (idValue == "PASSPORT") {
                                                // PASSPORT requires only the passport number.
                                                when {
                                                    fmTwoBinding.edPassport.text.toString().isEmpty() -> {
                                                        val snackbar = Snackbar.make(parentView, getString(R.string.lbl_enter_passport), Snackbar.LENGTH_LONG)
                                                        snackbar.setAction(
                                                            R.string.lbl_ok,
                                                            CheckRequiredFieldsListener12(snackbar))
                                                        snackbar.show()
                                                        false
                                                    }
                                                    else -> {
                                                        true
                                                    }
                                                }
                                            }
                                            else true
                                        }

                                    }

                                    // Moving past slide two also needs slide one validated. A
                                    // press here after slide one failed leaves pageSyncEnabled
                                    // false, even when slide two itself is valid.
                                    slideTwoEnabled = isValidated
                                    // check slide one as well
                                    pageSyncEnabled = slideOneEnabled && slideTwoEnabled

                                    // Set value to viewModel uiDataBuilder
                                    if (pageSyncEnabled) {
                                        // Every slide-two field is copied trimmed, including both
                                        // the NRC and passport fields, whichever ID type was
                                        // chosen. Fields for the type not chosen are stored as
                                        // they appear.
                                        viewModel.apply {
                                            uiDataBuilder.title = fmTwoBinding.tvNameTitle.text.trim().toString()
                                            uiDataBuilder.name = fmTwoBinding.edName.text.trim().toString()
                                            uiDataBuilder.fatherName = fmTwoBinding.edFatherName.text.trim().toString()
                                            uiDataBuilder.fatherTitle = fmTwoBinding.tvFatherNameTitle.text.trim().toString()
                                            uiDataBuilder.relationship = fmTwoBinding.tvRelationship.text.trim().toString()
                                            uiDataBuilder.gender = fmTwoBinding.tvGender.text.trim().toString()
                                            uiDataBuilder.nationality = fmTwoBinding.tvNationality.text.trim().toString()
                                            uiDataBuilder.idType = fmTwoBinding.tvIdType.text.trim().toString()
                                            uiDataBuilder.nrcNumber = fmTwoBinding.tvNrcNo.text.trim().toString()
                                            uiDataBuilder.nrcType = fmTwoBinding.tvNrcType.text.trim().toString()
                                            uiDataBuilder.nrcCode = fmTwoBinding.tvNrcCode.text.trim().toString()
                                            uiDataBuilder.nrcDigit = fmTwoBinding.edNrcDigit.text?.trim().toString()
                                            uiDataBuilder.passportNumber = fmTwoBinding.edPassport.text?.trim().toString()
                                            Timber.tag("sign_up")
                                            Timber.d("slider_two %s ", uiDataBuilder.toString())
                                        }
                                    }

                                }
                            }
                        }
                        //CASE THREE: slider three
                        2 -> {
                            // Page index 2 is handled by AddFamilyMemberFourFragment.
                            if (currentFmPager is AddFamilyMemberFourFragment) {
                                currentFmPager.apply {

                                    val fmFourBinding = binding as FamilyMemberFourBinding

                                    var isValidated = true

                                    // The photo and certificate are checked in the builder, not in
                                    // views, so they must already be stored in uiDataBuilder when
                                    // Next is pressed. The checks test whether the string form is
                                    // empty.
                                    var familyPhotoUlr = viewModel.uiDataBuilder.familyPhoto.toString()
                                    val birthCertificateUr = viewModel.uiDataBuilder.birthCertificate.toString()

                                    // The photo is checked first. The birth-certificate message
                                    // can appear only once a photo is present.
                                    isValidated = if (familyPhotoUlr.isEmpty()) {
                                        val snackbar = Snackbar.make(fmFourBinding.svFmSliderFour, getString(
                                            R.string.lbl_pls_select_family_photo), Snackbar.LENGTH_LONG)
                                        snackbar.setAction(
                                            R.string.lbl_ok,
                                            CheckRequiredFieldsSnackbarDismiss(snackbar))
                                        snackbar.show()
                                        false
                                    } else {
                                        if (birthCertificateUr.isNotEmpty()) {
                                            true
                                        } else {
                                            val snackbar = Snackbar.make(fmFourBinding.svFmSliderFour, getString(
                                                R.string.lbl_pls_select_birth_certificate), Snackbar.LENGTH_LONG)
                                            snackbar.setAction(
                                                R.string.lbl_ok,
                                                CheckRequiredFieldsSnackbarDismissAlt(snackbar))
                                            snackbar.show()
                                            false
                                        }

                                    }

                                    // Here pageSyncEnabled requires all three slide flags, so
                                    // submitting needs every slide validated.
                                    slideThreeEnabled = isValidated
                                    // check slide one & slide two as well
                                    pageSyncEnabled = slideOneEnabled && slideTwoEnabled && slideThreeEnabled

                                }
                            }
                        }
                    }

                    // After slide one, when a third slide exists, the HRN is checked on the server
                    // before moving on. This click does not move the pager, so the currentPage
                    // published at the end still reads 0. The loading dialog and the dialog
                    // fragment are handed to HrnCheckResultHandler.
                    if (pageSyncEnabled
                        && hasThirdSlide
                        && currentFmPagerItem == 0
                    ) {
                        val progressDialog = createLoadingDialog("Checking HRN..")
                        progressDialog.show()
                        // uiDataBuilder.hrnNo was written earlier in this same press, when slide
                        // one validated, because pageSyncEnabled can only be true here after that
                        // branch succeeded.
                        viewModel.checkHRNumber(
                            viewModel.uiDataBuilder.hrnNo.toString(),
                            HrnCheckResultHandler(
                                fragment = fragment,
                                pbDialog = progressDialog
                            )
                        )
                    }
                    else if (pageSyncEnabled
                        && hasThirdSlide
                        && currentFmPagerItem == 1
                    ) {
                        // From slide two, when a third slide exists, jump ahead without animation
                        // and mark slide three enabled before its own checks have run. The next
                        // press on slide three sets the flag again from those checks.
                        viewPager.apply { setCurrentItem(currentItem + 1, false) }
                        slideThreeEnabled = true
                    }

                    else {
                        // submit on the last slide, otherwise go to the next slide
                        if (!nextButton.text.isNullOrBlank() &&  nextButton.text.toString() == "Submit" && currentFmPagerItem == 2) {

                            // Reached only when the button text is exactly "Submit" and the saved
                            // index is 2. Submission then also needs pageSyncEnabled, which on
                            // that page means all three slides validated.
                            if (pageSyncEnabled) {

                                viewModel.uiDataBuilder.apply {
                                    // Every builder field except hri and identityNo is unwrapped
                                    // with !!, so a null in any of them throws
                                    // NullPointerException here. hri falls back to an empty
                                    // string. This listener never sets id, patientId, country,
                                    // state, city, township, address, familyPhoto or
                                    // birthCertificate, so they must already be present in
                                    // uiDataBuilder.
                                    val uiData = FamilyMemberUIData(
                                        id = id!!,
                                        patientId = patientId!!,
                                        dateOfBirth = dateOfBirth!!,
                                        hrnNo = hrnNo!!,
                                        hri = hri ?: "",
                                        title = title!!,
                                        fatherTitle = fatherTitle!!,
                                        name = name!!,
                                        fatherName = fatherName!!,
                                        relationship = relationship!!,
                                        gender = gender!!,
                                        nationality = nationality!!,
                                        idType = idType!!,
                                        nrcNumber = nrcNumber!!,
                                        nrcType = nrcType!!,
                                        nrcCode = nrcCode!!,
                                        nrcDigit = nrcDigit!!,
                                        identityNo = identityNo,
                                        passportNumber = passportNumber!!,
                                        country = country!!,
                                        state = state!!,
                                        city = city!!,
                                        township = township!!,
                                        address = address!!,
                                        familyPhoto = familyPhoto!!,
                                        birthCertificate = birthCertificate!!
                                    )

                                    Timber.tag("family-member")
                                    Timber.d("uiDataBuild $uiData")

                                    // A loading dialog is shown and passed to SubmitResultHandler,
                                    // together with the dialog fragment and the current page
                                    // fragment, as the request goes to addFamilyMember.
                                    val progressDialog = createLoadingDialog("Adding Family Member..")
                                    progressDialog.show()
                                    viewModel.addFamilyMember(
                                        uiData,
                                        SubmitResultHandler(
                                            pbDialog = progressDialog,
                                            fragment = fragment,
                                            addFamilyMemberDialogFragmentPage = currentFmPager
                                        )
                                    )
                                }
                            }
                        } else {
                            // Otherwise, advance one page with animation, but only when validation
                            // passed. This also covers slide one when hasThirdSlide is false,
                            // which skips the HRN check. On page 2 without the Submit text, the
                            // pager cannot move further.
                            if (pageSyncEnabled)
                                viewPager.apply { setCurrentItem(currentItem + 1, true) }
                        }
                    }
                }

                //notify model
                currentPage.value = viewPager.currentItem
                // Runs after every Next press, including failed validation. In that case the
                // logged index, and the currentPage value set just above, simply repeat the
                // current page.
                Log.d("TestingCurrentPage", viewPager.currentItem.toString())

            }

        }
    }

}
