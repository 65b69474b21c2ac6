package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import androidx.viewbinding.ViewBinding

/**
 * Base of an investigation's detail screen: Hilt injection, and the binding the screen builds in
 * inflateBinding.
 */
abstract class FragmentBase<VB : ViewBinding> : Hilt_InvestigationDetailFragment<VB>()
