// Stand-in for the RASP library (not served here): the common part of a report; the library's device fields are not served.
package app.device.security;

import com.zallador.talsec.security.g0_2;
import com.zallador.talsec.security.t_2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePayload {
    public final AppContext appContext;
    public final t_2 deviceInfo;
    public final g0_2 eventStore;

    public BasePayload(AppContext appContext, t_2 deviceInfo, g0_2 eventStore) {
        this.appContext = appContext;
        this.deviceInfo = deviceInfo;
        this.eventStore = eventStore;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
