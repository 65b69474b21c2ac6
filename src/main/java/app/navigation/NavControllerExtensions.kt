package app.navigation

import android.os.Bundle
import androidx.navigation.NavController

/** Navigates by an action or destination id with the given arguments. */
fun NavController.navigateToDestination(resId: Int, args: Bundle?) = navigate(resId, args)
