package dev.quatavel.heal.features.home.chatlist.subscription

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides the fragment's arguments bundle, failing when it has none.
 */
class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws IllegalStateException rather than returning null, so callers always get a bundle.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment ${fragment} has null arguments"
    )
}
