/*
 * Checks a login one-time code. doExecute casts the untyped input to AuthNetworkCodeParams and
 * passes its method and code, with the caller's continuation, straight to verifyOtpLogin on the
 * network data source behind the repository. The repository is cast to AuthRepositoryImpl and its
 * data source to AuthNetworkDataSourceImpl. Any other AuthRepository given to the constructor
 * therefore fails with a ClassCastException only when the use case runs.
 */
package auth;

import app.common.DispatcherProvider;

import dev.quatavel.heal.data.authentication.AuthRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class AuthNetworkCodeUseCase extends CoroutineUseCase<Object, Boolean> {
    public final AuthRepository repository;

    @Override
    public final Object doExecute(Object input, Continuation continuation) {
        // Any input that is not an AuthNetworkCodeParams throws ClassCastException here, before
        // any request is made.
        AuthNetworkCodeParams params = (AuthNetworkCodeParams) input;
        AuthRepository repository = this.repository;
        String method = params.method;
        String code = params.code;
        // The continuation is passed through unchanged. The returned Object is whatever
        // verifyOtpLogin returns for it, which under Kotlin's suspend convention may be the
        // suspension marker rather than the Boolean itself.
        return ((AuthNetworkDataSourceImpl) ((AuthRepositoryImpl) repository).authNetworkDataSource).verifyOtpLogin(method, code, continuation);
    }

    public AuthNetworkCodeUseCase(DispatcherProvider dispatcherProvider, AuthRepository repository) {
        super(dispatcherProvider);
        // Only dispatcherProvider is null-checked. The repository is stored as given.
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.repository = repository;
    }

    public static final class AuthNetworkCodeParams {
        public final String code;
        public final String method;

        @Override
        public final String toString() {
            StringBuilder sb = ObjectUtils.newBuilder("Params(method=");
            sb.append(this.method);
            sb.append(", code=");
            return ObjectUtils.appendClosing(sb, this.code, ')');
        }

        public AuthNetworkCodeParams(String method, String code) {
            // method may be null because only code is checked, which is why hashCode guards the
            // method field.
            Intrinsics.checkNotNullParameter(code, "code");
            this.method = method;
            this.code = code;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AuthNetworkCodeParams)) {
                return false;
            }
            AuthNetworkCodeParams other = (AuthNetworkCodeParams) o;
            // Intrinsics.areEqual counts two nulls as equal, so two params with a null method and
            // the same code are equal.
            if (!Intrinsics.areEqual(this.method, other.method)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.code, other.code)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // method.hashCode() * 31 + code.hashCode(), with 0 for a null method. For example,
            // method "a" and code "b" give 97 * 31 + 98 = 3105.
            int hash = (this.method == null ? 0 : this.method.hashCode()) * 31;
            return this.code.hashCode() + hash;
        }
    }
}
