/*
 * Base ViewModel that turns throwables into display text through an ErrorMapper, which must be
 * assigned to exception before use.
 */
package app.ui.common;

import androidx.lifecycle.ViewModel;

import app.error2.ErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel extends ViewModel {

    public ErrorMapper exception;

    public final ErrorMapper getExceptionMapper() {
        ErrorMapper errorMapper = exception;
        if (errorMapper != null) {
            return errorMapper;
        }
        // Throws when exception was never assigned; the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("exception");
        return null;
    }

    public final String toErrorMessage(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The mapper's result is cast to String, so any other result type throws here.
        return (String) getExceptionMapper().map(t);
    }

}
