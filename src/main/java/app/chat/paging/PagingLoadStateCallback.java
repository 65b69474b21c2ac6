package app.chat.paging;

import app.core.UnitValue;

import app.flow.ReadOnlyFlow;

import go.Continuation;

/**
 * Source of loading state and retry for a paged list. updateActivate also takes a continuation.
 */
public interface PagingLoadStateCallback {
    ReadOnlyFlow<Boolean> observeLoading();

    void retry();

    Object updateActivate(boolean activate, Continuation<? super UnitValue> continuation);
}
