/*
 * Packs a title, an HTML string and an investigation query into a navigation action whose id is a
 * fixed resource id. Navigation reads actionId and arguments, and the arguments getter builds a
 * new Bundle on every access, so two reads never share one Bundle instance. The values themselves
 * come from the same immutable properties each time.
 */
package app.investigation

import android.os.Bundle
import android.os.Parcelable
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailQuery
import androidx.navigation.NavDirections
import java.io.Serializable

public data class InvestigationDetailToCommentAction(
    public val title: String,
    public val htmlText: String,
    public val investigationQuery: InvestigationDetailQuery,
) : NavDirections {
    public override val actionId: Int =
        R.id.action_investigationDetailFragment_to_investigationCommentFragment

    // Builds the navigation arguments bundle
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("htmlText", this.htmlText)
        // The test is made on the declared class, not on the runtime object, so the same branch is
        // taken on every call. Parcelable is tried before Serializable, so a type that implements
        // both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InvestigationDetailQuery::class.java)) {
            result.putParcelable(
                "investigationQuery",
                this.investigationQuery as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(InvestigationDetailQuery::class.java)) {
            result.putSerializable(
                "investigationQuery",
                this.investigationQuery as Serializable
            )
        } else {
            throw
                UnsupportedOperationException(InvestigationDetailQuery::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    // Returns the navigation action id
    public fun c(): Int = actionId

    public override fun toString(): String =
            """ActionInvestigationDetailFragmentToInvestigationCommentFragment(title=$title, htmlText=$htmlText, investigationQuery=$investigationQuery)"""
}
