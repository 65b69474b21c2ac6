package ui.mypackage

import android.os.Bundle
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam

/** Opens a found package's detail, with the same argument as the my-packages tabs send. */
data class PackageDetailNavAction(private val myPackageData: PackageDetailQueryParam) : NavDirections {
    override val actionId: Int get() = R.id.action_myPackageSearchFragment_to_myPackageDetailFragment

    override val arguments: Bundle get() = Bundle().apply { putSerializable("my_package_data", myPackageData) }
}
