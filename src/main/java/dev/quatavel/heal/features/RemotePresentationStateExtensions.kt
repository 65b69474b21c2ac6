/*
 * Reduces paging load states to one presentation phase, so callers can tell when remotely
 * refreshed data has reached the list. The fold moves from REMOTE_LOADING to SOURCE_LOADING once
 * the local source refresh starts, to PRESENTED when it finishes, and back to REMOTE_LOADING on
 * the next mediator refresh; distinctUntilChanged drops repeated phases.
 */
@file:JvmName("RemotePresentationStateKt")

package dev.quatavel.heal.features

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import dev.quatavel.heal.features.RemotePresentationState.INITIAL
import dev.quatavel.heal.features.RemotePresentationState.PRESENTED
import dev.quatavel.heal.features.RemotePresentationState.REMOTE_LOADING
import dev.quatavel.heal.features.RemotePresentationState.SOURCE_LOADING
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.runningFold

fun Flow<CombinedLoadStates>.asRemotePresentationState(): Flow<RemotePresentationState> {
    // runningFold emits the initial REMOTE_LOADING before any load state arrives.
    return runningFold(
        initial = REMOTE_LOADING,
        operation = { state, loadStates ->
            when (state) {
                REMOTE_LOADING -> {
                    //the presentation source has started loading
                    if (loadStates.source.refresh is LoadState.Loading) {
                        SOURCE_LOADING
                    } else {
                        state
                    }
                }
                SOURCE_LOADING -> {
                    // A source refresh that ends in an error is neither Loading nor NotLoading, so
                    // the phase stays SOURCE_LOADING.
                    if (loadStates.source.refresh is LoadState.NotLoading) {
                        //presentation source is done loading, the list will now be displayed
                        PRESENTED
                    } else {
                        state
                    }
                }
                PRESENTED -> {
                    // mediator is null when the pager has no remote mediator, and then the phase
                    // stays PRESENTED.
                    if (loadStates.mediator?.refresh is LoadState.Loading) {
                        REMOTE_LOADING
                    } else {
                        state
                    }
                }
                INITIAL -> {
                    if (loadStates.mediator?.refresh is LoadState.Loading) {
                        REMOTE_LOADING
                    } else {
                        state
                    }
                }
            }
        }
    ).distinctUntilChanged()
}
