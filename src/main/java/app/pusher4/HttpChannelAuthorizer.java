/*
 * Authorizes a channel subscription by POSTing the socket and channel ids as a form body to a
 * fixed endpoint and returning the response text. combine fills the shared AuthParams, builds the
 * body, sends it with default and caller headers, and reads the whole reply. An I/O error or a
 * status other than 200 or 201 becomes an AuthorizationFailureException.
 */
package app.pusher4;

import app.auth.TwoArgFunction;

import com.pusher.client.AuthorizationFailureException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpChannelAuthorizer implements TwoArgFunction {
    /**
     * Extra request headers merged in after the defaults, so an entry here replaces Content-Type
     * or charset but not Content-Length.
     */
    public Map headers;
    public final URL endpoint;
    public AuthParams authParams;

    @Override
    public final String combine(String channelName, String socketId) {
        // Each call overwrites channelName and socketId on the one AuthParams instance, so
        // anything put in its extraParams stays in effect across calls.
        AuthParams authParams = this.authParams;
        authParams.channelName = channelName;
        authParams.socketId = socketId;
        try {
            String buildBody = authParams.buildBody();
            HashMap hashMap = new HashMap();
            hashMap.put("Content-Type", "application/x-www-form-urlencoded");
            hashMap.put("charset", "UTF-8");
            HttpURLConnection httpURLConnection = Boolean.valueOf(endpoint.getProtocol().equals("https")) ? (HttpsURLConnection) endpoint.openConnection() : (HttpURLConnection) endpoint.openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            // With redirects off, a 3xx reply is not chased and ends up at the status check like
            // any other code outside 200 and 201.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            hashMap.putAll(headers);
            // Set after the merge so the length always matches the body actually written, counted
            // in bytes of the platform default charset.
            hashMap.put("Content-Length", "" + buildBody.getBytes().length);
            for (String key : (Set<String>) hashMap.keySet()) {
                httpURLConnection.setRequestProperty(key, (String) hashMap.get(key));
            }
            httpURLConnection.setUseCaches(false);
            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
            dataOutputStream.writeBytes(buildBody);
            dataOutputStream.flush();
            dataOutputStream.close();
            // For a status of 400 or above this call throws an IOException, which the catch below
            // wraps, so the error-body branch only sees the other codes.
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            // Lines are joined without separators, so a multi-line reply comes back as a single
            // line.
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            bufferedReader.close();
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200 || responseCode == 201) {
                return sb.toString();
            }
            String errorBody = sb.toString();
            throw new AuthorizationFailureException(errorBody);
        } catch (IOException e) {
            throw new AuthorizationFailureException(e);
        }
    }

    /**
     * A malformed URL is rethrown as IllegalArgumentException, so a constructed authorizer always
     * has a parsed endpoint.
     */
    public HttpChannelAuthorizer(String endpointUrl) {
        headers = new HashMap();
        try {
            endpoint = new URL(endpointUrl);
            authParams = new AuthParams();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Could not parse channel authorization end point into a valid URL", e);
        }
    }
}
