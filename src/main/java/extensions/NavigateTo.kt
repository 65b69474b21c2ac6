package extensions

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation.navigateToDestination

/** Navigates to resId, an action or a destination, with args. */
fun NavController.navigateTo(resId: Int, args: Bundle?) = navigateToDestination(resId, args)
