/*
 * Checks a registration one-time code and yields a RegisterOtp. doExecute casts the input to
 * AuthRepositoryCodeParams and calls verifyOtpRegister on the repository cast to
 * AuthRepositoryImpl, passing the caller's continuation. Unlike the login variant, the call goes
 * to a repository method rather than to the network data source. Both method and code are required
 * non-null at construction, so equals and hashCode never see a null field.
 */
package auth;

import app.common.DispatcherProvider;

import dev.quatavel.heal.data.authentication.AuthRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import register.RegisterOtp;

import util.ObjectUtils;

public final class AuthRepositoryCodeUseCase extends CoroutineUseCase<Object, RegisterOtp> {
    public final AuthRepository repository;

    @Override
    public final Object doExecute(Object input, Continuation continuation) {
        // Any other input type throws ClassCastException before the repository is touched.
        AuthRepositoryCodeParams params = (AuthRepositoryCodeParams) input;
        AuthRepository repository = this.repository;
        String method = params.method;
        String code = params.code;
        // A repository that is not an AuthRepositoryImpl fails here with ClassCastException, at
        // execution rather than construction.
        return ((AuthRepositoryImpl) repository).verifyOtpRegister(method, code, continuation);
    }

    public AuthRepositoryCodeUseCase(DispatcherProvider dispatcherProvider, AuthRepository repository) {
        super(dispatcherProvider);
        // Only dispatcherProvider is null-checked; repository is kept as passed.
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.repository = repository;
    }

    /**
     * Same shape as AuthNetworkCodeParams, but the constructor passes both method and code to
     * Intrinsics.checkNotNullParameter. equals and hashCode use only these two fields.
     */
    public static final class AuthRepositoryCodeParams {
        public final String code;
        public final String method;

        @Override
        public final String toString() {
            StringBuilder sb = ObjectUtils.newBuilder("Params(method=");
            sb.append(this.method);
            sb.append(", code=");
            return ObjectUtils.appendClosing(sb, this.code, ')');
        }

        public AuthRepositoryCodeParams(String method, String code) {
            // Both arguments are checked before either field is set, so a null argument leaves no
            // half-built object.
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(code, "code");
            this.method = method;
            this.code = code;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AuthRepositoryCodeParams)) {
                return false;
            }
            AuthRepositoryCodeParams other = (AuthRepositoryCodeParams) o;
            // Both fields must match. areEqual falls back to String.equals for the non-null values
            // these fields always hold.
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
            // Safe to call without a null guard because the constructor rejects a null method. For
            // example, method "b" and code "a" give 98 * 31 + 97 = 3135.
            int hash = this.method.hashCode() * 31;
            return this.code.hashCode() + hash;
        }
    }
}
