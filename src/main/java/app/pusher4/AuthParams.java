/*
 * Holds the values for a channel authorization request and serializes them into a form-encoded
 * POST body.
 */
package app.pusher4;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;

public final class AuthParams {
    public String channelName;
    public HashMap extraParams = new HashMap();
    public String socketId;

    /**
     * Starts with socket_id, adds channel_name only when set, then one pair per extra entry; for
     * socketId 1.2 and channel a b the result is socket_id=1.2&channel_name=a+b. socketId must be
     * non-null, and extra keys are written as given while only values are encoded.
     */
    public final String buildBody() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("socket_id=");
            sb.append(URLEncoder.encode(socketId, "UTF-8"));
            if (channelName != null) {
                sb.append("&channel_name=");
                sb.append(URLEncoder.encode(channelName, "UTF-8"));
            }
            for (String key : (Set<String>) extraParams.keySet()) {
                sb.append("&");
                sb.append(key);
                sb.append("=");
                sb.append(URLEncoder.encode((String) extraParams.get(key), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
