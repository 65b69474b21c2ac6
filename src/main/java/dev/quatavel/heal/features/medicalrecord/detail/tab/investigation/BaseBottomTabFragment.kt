package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Base of the investigation tab of a record's detail: the tab builds its binding in setBinding.
 */
abstract class BaseBottomTabFragment<VB : ViewBinding> : Hilt_InvestigationFragment<VB>() {

    abstract fun setBinding(inflater: LayoutInflater): VB

    override fun createBinding(inflater: LayoutInflater): VB = setBinding(inflater)
}
