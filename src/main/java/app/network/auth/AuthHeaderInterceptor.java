/*
 * Adds a bearer token from the user data store to outgoing OkHttp requests whenever the stored
 * token is non-empty, and watches the response status. A 401 or 403 reply to an authorized request
 * triggers a local broadcast. The response is returned to the caller either way.
 */
package app.network.auth;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import provider.UserDataStoreProvider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class AuthHeaderInterceptor implements Interceptor {
    public final LocalBroadcastManager localBroadcastManager;
    public final UserDataStoreProvider userDataStore;

    public AuthHeaderInterceptor(UserDataStoreProvider userDataStore, LocalBroadcastManager localBroadcastManager) {
        Intrinsics.checkNotNullParameter(localBroadcastManager, "localBroadcastManager");
        this.userDataStore = userDataStore;
        this.localBroadcastManager = localBroadcastManager;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The token is read on each request, so a token changed in the store applies to the next
        // call; getAuthToken must not return null, because length() is called on it.
        String token = this.userDataStore.getAuthToken();
        Request request = chain.request();
        // Without a token the request goes out unchanged
        if (token.length() == 0) {
            return chain.proceed(request);
        }
        // The new request keeps url, method, body and tags, and only the headers differ.
        Request authorizedRequest = request.newBuilder().addHeader("Authorization", "Bearer " + token).build();
        Response response = chain.proceed(authorizedRequest);
        int statusCode = response.code();
        // Tell the app that the session is no longer authorized
        if (statusCode == 401 || statusCode == 403) {
            // The same intent, with a fixed action and extra value, is sent for both 401 and 403.
            Intent intent = new Intent("action_to_check_http_status").putExtra("extra_to_check_http_status", "33");
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(HttpCheckAction.A…tpCodeToValue.V401.value)");
            // sendBroadcast returns whether any receiver matched, and that result is logged.
            timber.log.Timber.d("send broadcast to inform 401 %b", this.localBroadcastManager.sendBroadcast(intent));
        }
        // The failing response is not replaced, so callers still see the 401 or 403.
        return response;
    }
}
