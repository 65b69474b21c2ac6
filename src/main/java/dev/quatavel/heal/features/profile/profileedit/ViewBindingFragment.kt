package dev.quatavel.heal.features.profile.profileedit

import androidx.viewbinding.ViewBinding

/** The edit-profile screen's bound base: its Hilt base, which binds the view and collects the flows. */
abstract class ViewBindingFragment<VB : ViewBinding> : Hilt_ProfileUpdateFragment<VB>()
