package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import b2.a_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseSheetDialogFragment<VB : a_2> : BottomSheetDialogFragment() {

    var binding: VB? = null
        private set

    /**
     * Unlike V, this is open. An override that skips super leaves binding null.
     */
    override fun T(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater)
        return binding!!.b()
    }

    abstract fun createBinding(inflater: LayoutInflater): VB

    final override fun V() {
        super.V()
        binding = null
    }
}
