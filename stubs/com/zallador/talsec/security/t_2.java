// Stand-in for the RASP library (not served here): the device description sent with each report; its fields are not served.
package com.zallador.talsec.security;

import android.content.Context;

public final class t_2 {
    public t_2(Context context) {
    }
}
