package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import app.core.ValueHolder
import app.navargs.NavArgsHelper

class OwnerStoreProvider(
    private val owner: ValueHolder<*>,
): Function0<Any> {
    override fun invoke(): Any {
       // The label names the owner's viewModelStore for the check on the holder.
       return NavArgsHelper.checkOwner(owner, "owner.viewModelStore")
    }
}
