/*
 * Binds each emitted user profile into the fragment's view binding on the main dispatcher, then
 * stores it on the fragment as its current user. Every emission is cast to User, so this collector
 * only works on flows of User. The relationship value decides which fields appear: the own profile
 * ("me") shows mobile and email, and other relationships hide them along with the gender and
 * marital status rows. The identity type selects whether the identity number goes to the NRC input
 * or the passport input.
 */
package dev.quatavel.heal.features.profile.profileedit

import android.view.View
import dev.quatavel.heal.appbase.extensions.loadThumbnailFromUrl
import dev.quatavel.heal.domain.profile.model.User
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.ui2.hideGone
import app.ui2.show
import timber.log.Timber

internal class ProfileUpdateFlowCollector<T>(
    val fragment: ProfileUpdateFragment
) : FlowCollector<T> {
    override suspend fun emit(user: T) {
        withContext(Dispatchers.Main) {
            // A non-User emission throws ClassCastException here, inside the main-thread block and
            // before any view is touched.
            user as User
            fragment.binding.run {
                // The comparison ignores case, so "Me" or "ME" also count as the own profile.
                val me = user.relationship.equals("me",ignoreCase = true)
                groupMobileNumber.visibility = if (me) View.VISIBLE else View.GONE
                groupEmail.visibility = if (me) View.VISIBLE else View.GONE
                groupFatherName.visibility = View.VISIBLE
                etGender.isClickable = false
                etFatherName.isClickable = false
                etFatherName.isFocusable = false

                // Gender and marital status are only hidden for non-me profiles; for "me" their
                // visibility is left as it already is.
                if(!me){
                    tvGenderLbl.hideGone()
                    tvGender.hideGone()
                    tvMaritalStatusLbl.hideGone()
                    tvMaritalStatus.hideGone()
                }
                // Logs fatherName before and after setText, so the log shows both the model value
                // and what the field then holds.
                with(Timber.Forest) {
                    tag("profile-update")
                    d("fatherName = %s", user.fatherName)
                }
                etFatherName.setText(user.fatherName)
                with(Timber.Forest) {
                    tag("profile-update")
                    d("fatherName = %s", etFatherName.text.toString())
                }
                etMobileNumber.setText(user.mobileNumber)
                etEmail.setText(user.email)
                // Joined with one space, e.g. title "Dr" and name "X" give "Dr X"; an empty title
                // leaves a leading space.
                tvUserName.text = "${user.userTitle} ${user.name}"
                etRegistrationNumber.setText(user.hospitalRegistrationNumber)
                tvMaritalStatus.setText(user.maritalStatus)
                val identityType = user.identityType
                tvIdentityType.setText(identityType)
                // NRC identities are shown in the NRC field, all others in the passport field
                if (identityType.isNotEmpty() && identityType.lowercase(Locale.getDefault()).contains("nrc")) {
                    // E.g. "NRC Card" lowercases to "nrc card" and takes this branch, while
                    // "Passport" or an empty type goes to the else branch.
                    val identityNo = user.identityNumber
                    llNrc.visibility = View.VISIBLE
                    etPassport.visibility = View.GONE
                    etNrc.setText(identityNo)
                } else {
                    val identityNo = user.identityNumber
                    etPassport.show()
                    llNrc.hideGone()
                    etPassport.setText(identityNo)
                }
                val country = user.country
                // An empty country leaves whatever etCountry already holds instead of clearing it.
                if (country.isNotEmpty()) {
                    etCountry.setText(country)
                }
                etNationality.setText(user.nationality)
                etState.setText(user.state)
                etCity.setText(user.city)
                etTownship.setText(user.township)
                tvGender.setText(user.gender)
                etAddress.setText(user.address)
                etContactPerson.setText(user.contactPerson)
                etContactNumber.setText(user.contactNumber)
                Timber.d("BindUI=${user.dateOfBirth}")
                etDateOfBirth.setText(user.dateOfBirth)
                ivAvatar.loadThumbnailFromUrl(user.userAvatar)
                // Set only after all views are bound, so an exception during binding leaves the
                // fragment's previous user in place.
                fragment.user = user
                with(Timber.Forest) {
                    d("Relationship = ${user.relationship}")
                }
            }
        }
        // Runs after withContext returns, back on the dispatcher the flow is collected on.
        Timber.d("Collected")
    }
}
