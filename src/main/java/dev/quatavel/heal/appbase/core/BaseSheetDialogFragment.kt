package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var binding: VB

    /**
     * This is open. An override that skips super leaves binding unset.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater)
        return binding.root
    }

    open fun createBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw IllegalStateException("${javaClass.simpleName} supplies no binding")

    /**
     * A subclass names its sheet style here; 0 keeps the default theme.
     */
    open fun getThemeResId(): Int = 0

    override fun getTheme(): Int = getThemeResId().takeIf { it != 0 } ?: super.getTheme()
}
