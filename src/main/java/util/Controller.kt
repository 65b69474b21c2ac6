package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The fragment's NavController. */
fun controller(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
