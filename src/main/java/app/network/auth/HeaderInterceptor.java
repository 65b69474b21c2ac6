package app.network.auth;

import dev.quatavel.heal.network.interceptor.UserDefinedHeader;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * First interceptor of the chain, made with the user's {@link UserDefinedHeader}. The code names no
 * header for the user id or the family-member flag, so the request goes on as it came.
 */
public final class HeaderInterceptor implements Interceptor {
    public final UserDefinedHeader header;

    public HeaderInterceptor(UserDefinedHeader header) {
        this.header = header;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
