/*
 * Routes a tapped slider ad by its type string: doctor and package ads open their detail graphs
 * with typeModuleId passed as a Long, while "Other" ads treat typeModuleId as a URL. Any other
 * type string is ignored.
 */
package dev.quatavel.heal.features.home

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.punhlaing.healapp.R
import app.data.model.AdsModel

internal class SliderAdClickHandler(private val fragment: HomeFragment) : (AdsModel) -> Unit {
    override fun invoke(ads: AdsModel) {
        when (ads.type) {
            "Doctor" -> {
                // typeModuleId must be numeric here, since toLong throws NumberFormatException
                // otherwise; for example "42" is passed as 42L.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_homeFragment_to_doctor_detail_nav_graph,
                    bundleOf("id" to ads.typeModuleId.toLong())
                )
            }
            "Package" -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_homeFragment_to_sale_package_detail_nav_graph,
                    bundleOf("sale_package_id" to ads.typeModuleId.toLong())
                )
            }
            "Other" -> {
                // Facebook and YouTube links open outside the app, all others in the in-app web view
                if (ads.typeModuleId.contains("www.facebook.com") || ads.typeModuleId.contains("youtube")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ads.typeModuleId))
                    // Assigning flags replaces any existing ones with NEW_TASK, so the viewer
                    // starts in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Starting only when some activity resolves the intent avoids
                    // ActivityNotFoundException on devices with no handler; otherwise the tap does
                    // nothing.
                    if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                        fragment.startActivity(intent)
                    }
                } else {
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_homeFragment_to_adsWebviewFragment,
                        bundleOf("ads_url" to ads.typeModuleId)
                    )
                }
            }
        }
    }
}
