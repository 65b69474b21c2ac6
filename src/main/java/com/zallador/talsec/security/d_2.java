/*
 * Check that times a run and reports result.b() to the monitor under b2$a.w. It then records the
 * status and sends findings under one key, and reports through the sink when result.a() is true. b
 * only delegates to l.
 */
package com.zallador.talsec.security;

import android.content.Context;

public final class d_2 extends com.zallador.talsec.security.a_2 {
    public static final int h;

    static {
        h = 0;
    }

    public final void l(Context context) {
        androidx.lifecycle.f_2 result = c(new n1.c(this, context, 2));
        boolean passed = result.b();
        // The monitor hears the outcome before the status is recorded or anything is sent.
        f.a(b2$a.w, passed);
        d(l7.a_2.f(l7.a_2.h("3A7DC2075F")), result);
        if (result.b()) {
            h(l7.a_2.f(l7.a_2.h("3A7DC2075F")), ((c0_2.c) ((o_2) this.g).b).e());
        }
        if (result.a()) {
            o_2 sink = (o_2) this.g;
            sink.a(((c0_2.c) sink.b).e(), l7.a_2.f(l7.a_2.h("3A7DC2075F")));
        }
    }

    public d_2(g2.k_2 reporter, g2.d_2 monitor, m_2 sink) {
        super(reporter, monitor, sink);
    }

    @Override
    public final void b(Context context) {
        l(context);
    }
}
