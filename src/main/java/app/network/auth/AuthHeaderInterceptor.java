package app.network.auth;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl;

import datastore.UserDataStoreProvider;

import fr.o_2;
import fr.p_2;
import fr.q_2;
import fr.u;
import fr.x_2;
import fr.y_2;

import gr.b_2;

import kr.e_2;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds "Authorization: Bearer <token>" to outgoing requests when a token is stored. After a 401 or
 * 403 response it sends a local broadcast.
 */
public final class AuthHeaderInterceptor implements q_2 {
    public final LocalBroadcastManager localBroadcastManager;
    public final UserDataStoreProvider userDataStore;

    public AuthHeaderInterceptor(UserDataStoreProvider userDataStore, LocalBroadcastManager localBroadcastManager) {
        Intrinsics.checkNotNullParameter(localBroadcastManager, "localBroadcastManager");
        this.userDataStore = userDataStore;
        this.localBroadcastManager = localBroadcastManager;
    }

    @Override
    public final y_2 a(q_2.a_2 chain) {
        // userDataStore must be a UserDataStoreProviderImpl, because this cast throws
        // ClassCastException for any other implementation.
        String token = ((UserDataStoreProviderImpl) this.userDataStore).getAuthToken();
        e_2 rc = (e_2) chain;
        // Without a token the request goes out unchanged
        if (token.length() == 0) {
            return rc.c(rc.e);
        }
        u request = rc.e;
        Intrinsics.checkNotNullParameter(request, "request");
        new LinkedHashMap();
        p_2 url = request.a;
        String method = request.b;
        x_2 body = request.d;
        // The tags are copied into a new map, so later changes do not touch the original request's
        // map.
        Map tags = request.e.isEmpty() ? new LinkedHashMap() : new LinkedHashMap((Map) request.e);
        o_2.a_2 headersBuilder = request.c_3.h();
        headersBuilder.a("Authorization", "Bearer " + token);
        if (url != null) {
            o_2 headers = headersBuilder.c();
            byte[] emptyBytes = b_2.a;
            // The new request keeps url, method, body and tags, and only the headers differ. Empty
            // tags become an empty map, otherwise an unmodifiable copy.
            u authorizedRequest = new u(url, method, headers, body, tags.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(tags)));

            y_2 response = rc.c(authorizedRequest);
            int statusCode = response.w;
            // Tell the app that the session is no longer authorized
            if (statusCode == 401 || statusCode == 403) {
                // The action and extra strings must match what the receivers register for.
                Intent intent = new Intent("action_to_check_http_status").putExtra("extra_to_check_http_status", "33");
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(HttpCheckAction.A…tpCodeToValue.V401.value)");
                // sendBroadcast returns whether any receiver was registered. The result is only
                // logged, and the response is returned unchanged either way.
                timber.log.Timber.d("send broadcast to inform 401 %b", this.localBroadcastManager.sendBroadcast(intent));
            }
            return response;
        }
        // Reached only when url is null, and no request has been sent by this point.
        throw new IllegalStateException("url == null".toString());
    }
}
