package dev.quatavel.heal

import androidx.activity.ComponentActivity

class NavHostViewModelFactoryLambda(val activity: ComponentActivity) :
    Function0<Any> {
    /**
     * Typed as Any, so callers must cast the result of activity.getDefaultViewModelProviderFactory().
     */
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
