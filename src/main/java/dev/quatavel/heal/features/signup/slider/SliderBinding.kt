package dev.quatavel.heal.features.signup.slider

import androidx.viewbinding.ViewBinding
import dev.quatavel.heal.appbase.suit.FlowBaseFragment

/** The page's binding under the name the slider pages read it by; set once the view exists. */
internal val <VB : ViewBinding> FlowBaseFragment<VB>._binding: VB?
    get() = binding
