package torlavan

import app.binding.TorlaVanBinding
import dev.quatavel.heal.features.signup.pre.TorlaVanFragment

/** The pre-sign-up screen's binding under the name its keyboard listener reads. */
val TorlaVanFragment.viewBinding: TorlaVanBinding?
    get() = binding
