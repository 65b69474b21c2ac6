/*
 * Check that reads a state from f1_2 and treats states t and u as secure and every other state as
 * not secure. It reports the outcome to the monitor under b2$a.C and sends a sink report with
 * status 1 when the state is not secure. b only runs c.
 */
package com.zallador.talsec.security;

import android.content.Context;

import java.util.Objects;

public final class g_2 extends l {
    public final f1_2 c;

    public final void c() {
        f1_2.a_2 state = c.a();
        boolean secure = false;
        switch (state) {
            case t:
            case u:
                secure = true;
                break;
            case v:
            case w:
                break;
            // Any state other than t, u, v or w is also treated as not secure.
            default:
                {
                    l7.a_2.f(l7.a_2.h("157DD9014C8044239A983E38F5144E61B5CA"));
                    l7.a_2.f(l7.a_2.h("0B76C50A488A5532AF8E713EF10A4F6DEA99"));
                    state.toString();
                    break;
                }
        }
        a_5.a(b2$a.C, secure);
        if (!secure) {
            o_2 sink = (o_2) b;
            // Fails with NullPointerException if the sink has no status object, before any report
            // is made.
            Objects.requireNonNull((c0_2.c) sink.b);
            sink.a(1, l7.a_2.f(l7.a_2.h("164FFF10598C5D23AEB53A2DE9154E67A2DC")));
        }
    }

    public g_2(Context context, g2.d_2 monitor, m_2 sink) {
        super(monitor, sink);
        c = new f1_2(context);
    }

    @Override
    public final void b(Context context) {
        c();
    }
}
