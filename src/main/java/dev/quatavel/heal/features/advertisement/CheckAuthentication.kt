/*
 * Decides what the ad splash screen does once the host view model reports readiness: if checkReady
 * returns false it shows an "Unauthenticated!" snackbar, otherwise it collects the advertisements
 * flow and navigates from the first ad. The ad's type string picks the destination: doctor detail,
 * sale package detail, or a web view. Each destination gets its own argument keys.
 */
package dev.quatavel.heal.features.advertisement

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.result2.Resource

internal suspend fun CoroutineScope.checkAuthentication(f: AdsSplashScreenFragment){
    val navHostVM = f.navHostViewModel

    val authenticated = navHostVM.checkReady()
    Timber.d("authenticated")
    if(authenticated) {
        // collect keeps this coroutine suspended while the flow emits, and every Success with a
        // non-empty list runs the navigation again; other resources are skipped.
        f.adsViewModel.advertisements.collect { res->
            if(res is Resource.Success ){
                res.value?.let { ads->
                    val advertisement = ads.firstOrNull() ?: return@let
                    // Types are compared as exact, case-sensitive strings, and any other type
                    // leads to no navigation.
                    if (advertisement.type == "Doctor"){
                        val controller = f.findNavController()
                        val bundle = Bundle()
                        // The doctor graph reads the id as a Long, while the "Other" branch passes
                        // typeModuleId unchanged as the URL.
                        bundle.putLong("id", advertisement.typeModuleId.toLong())
                        bundle.putString("is_entry_ads", "isEntryAds")
                        controller.navigate(R.id.action_adsSplashScreenFragment_to_doctor_detail_nav_graph, bundle, null)
                    }else if (advertisement.type=="Package"){
                        val controller = f.findNavController()
                        val bundle = Bundle()
                        bundle.putLong("sale_package_id", advertisement.typeModuleId.toLong())
                        bundle.putString("is_entry_ads", "isEntryAds")
                        controller.navigate(R.id.action_adsSplashScreenFragment_to_sale_package_detail_nav_graph, bundle, null)
                    }else if (advertisement.type=="Other"){
                        val controller = f.findNavController()
                        val bundle = Bundle()
                        bundle.putString("ads_url", advertisement.typeModuleId)
                        // isFromLogin is deliberately stored as null.
                        bundle.putString("isFromLogin", null)
                        controller.navigate(R.id.action_adsSplashScreenFragment_to_adsWebviewFragment, bundle, null)
                    }
                }
            }
        }
    }else{
        Snackbar.make(f.binding.root, "Unauthenticated!", Snackbar.LENGTH_SHORT).show()
    }
}
