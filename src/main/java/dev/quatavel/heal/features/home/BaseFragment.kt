package dev.quatavel.heal.features.home

import androidx.viewbinding.ViewBinding

/** HomeFragment's base: its Hilt base, which hands the fragment to the component once attached. */
abstract class BaseFragment<VB : ViewBinding> : Hilt_HomeFragment<VB>()
