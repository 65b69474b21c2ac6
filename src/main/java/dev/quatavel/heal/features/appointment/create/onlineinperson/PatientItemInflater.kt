/*
 * Creates a FamilyItemBinding for one bottom-sheet family-member row, always inflating the view
 * detached and then adding it to the parent itself only when attachToParent is true.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FamilyItemBinding
import com.punhlaing.healapp.R

object PatientItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FamilyItemBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = FamilyItemBinding.bind(
            layoutInflater.inflate(
                R.layout.bottom_sheet_list_item_family_member,
                viewGroup,
                false
            ).also {
                // A true attachToParent needs a non-null viewGroup, or the !! throws a
                // NullPointerException.
                if (attachToParent) {
                    viewGroup!!.addView(it)
                }
            }
        )
}
