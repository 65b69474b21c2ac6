/*
 * Runs one of five auth requests, picked by the selector fixed at construction. Selector 0 asks
 * the repository for the authenticated user and ignores the input. Any other value passes the
 * input, cast to String, to dispatchRequest. That method switches on the same selector: 1 logs in
 * with email, 2 with phone number, 3 requests an OTP by email, and anything else requests one by
 * phone number. All four requests go to AuthNetworkDataSourceImpl behind an AuthRepositoryImpl, so
 * other repository types fail at run time.
 */
package auth;

import app.common.DispatcherProvider;

import dev.quatavel.heal.data.authentication.AuthRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class AuthNetworkDispatchUseCase extends CoroutineUseCase<Object, Boolean> {
    // Chooses which repository request this use case issues; 0 takes no input
    public final int selector;
    public final AuthRepository repository;

    public AuthNetworkDispatchUseCase(DispatcherProvider dispatcherProvider, AuthRepository repository, int selector) {
        super(dispatcherProvider);
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.selector = selector;
        this.repository = repository;
    }

    @Override
    public final Object doExecute(Object input, Continuation continuation) {
        // Cases 1, 2, 3 and default all call dispatchRequest, which switches on selector again to
        // choose the request.
        switch (selector) {
            case 0:
                return ((AuthRepositoryImpl) this.repository).authenticatedUser(continuation);
            case 1:
                // The String cast accepts null, so a null input reaches the data source call
                // unchanged.
                return dispatchRequest((String) input, continuation);
            case 2:
                return dispatchRequest((String) input, continuation);
            case 3:
                return dispatchRequest((String) input, continuation);
            default:
                return dispatchRequest((String) input, continuation);
        }
    }

    /**
     * Public and callable directly. With selector 0 it falls to the default branch and requests a
     * phone-number OTP, unlike doExecute.
     */
    public final Object dispatchRequest(String identifier, Continuation continuation) {
        switch (selector) {
            case 1:
                // loginWithEmail
                return ((AuthNetworkDataSourceImpl) ((AuthRepositoryImpl) this.repository).authNetworkDataSource).loginWithEmail(identifier, continuation);
            case 2:
                // loginWithPhoneNumber
                return ((AuthNetworkDataSourceImpl) ((AuthRepositoryImpl) this.repository).authNetworkDataSource).loginWithPhoneNumber(identifier, continuation);
            case 3:
                // requestOtpWithEmail
                return ((AuthNetworkDataSourceImpl) ((AuthRepositoryImpl) this.repository).authNetworkDataSource).requestOtpWithEmail(identifier, continuation);
            default:
                // requestOtpWithPhoneNumber
                return ((AuthNetworkDataSourceImpl) ((AuthRepositoryImpl) this.repository).authNetworkDataSource).requestOtpWithPhoneNumber(identifier, continuation);
        }
    }
}
