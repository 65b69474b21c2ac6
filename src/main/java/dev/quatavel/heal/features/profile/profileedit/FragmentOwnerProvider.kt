/*
 * Returns the wrapped fragment itself as the ViewModelStoreOwner; the class is open, so subclasses
 * may supply another owner.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

open class FragmentOwnerProvider(private val fragment: Fragment): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
