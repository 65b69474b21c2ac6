/*
 * Routes clicks from several views of one fragment through a single listener class, picking the
 * action by the index fixed at construction: a fragment action, a back navigation or a coroutine
 * launched in the fragment's lifecycle scope.
 */
package dev.quatavel.heal.features.signup.pre;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TorlaVanClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each view needs its own listener built with its own index.
     */
    public final int index;
    public final TorlaVanFragment fragment;

    public TorlaVanClickListener(TorlaVanFragment torlaVanFragment, int i) {
        this.index = i;
        this.fragment = torlaVanFragment;
    }

    @Override
    public final void onClick(View view) {
        // The index selects which of the fragment's buttons this listener serves.
        switch (this.index) {
            case 0:
                // The callback object is built around the fragment and run through the fragment's
                // own performAction.
                this.fragment.performAction(new TorlaVanFragment$addListeners$11$1(this.fragment));
                return;
            case 1:
                // Indexes 1 and 2 do the same thing, popping the fragment's navigation back stack.
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            case 2:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            default:
                // Any index other than 0 to 2 lands here; the coroutine is tied to the fragment's
                // lifecycle scope, so it is cancelled when that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TorlaVanFragment$addListeners$5$1(this.fragment, null));
                return;
        }
    }
}
