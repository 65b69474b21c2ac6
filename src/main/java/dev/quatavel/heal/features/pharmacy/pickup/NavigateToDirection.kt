package dev.quatavel.heal.features.pharmacy.pickup

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlin.reflect.KClass

/**
 * Navigates only while the current destination is the screen [from], so a second tap or a late
 * result does not navigate twice.
 */
internal fun Fragment.navigateToDirection(directions: NavDirections, from: KClass<out Fragment>) {
    val navController = findNavController()
    val current = navController.currentDestination as? FragmentNavigator.Destination
    if (current?.className == from.java.name) {
        navController.navigate(directions)
    }
}
