/*
 * Check that times a run built from itself and the context, then records its status under one key.
 * It sends pending findings when result.b() is true and reports through the sink when result.a()
 * is true. h holds the a0_2 settings passed in.
 */
package com.zallador.talsec.security;

import android.content.Context;

public final class c extends k_2 {
    public final a0_2 h;

    static {
        a0.b_2.w("3D77CD5C59815234A5833566E603546CB9D7A5", "3D920DA886FF2D09079D001047A97CD6F978DFFD");
    }

    @Override
    public final void b(Context context) {
        androidx.lifecycle.f_2 result = c(new n1.c(this, context, 1));
        d(l7.a_2.f(l7.a_2.h("2B76CF145E86552FAB86023CFF145F")), result);
        if (result.b()) {
            // Findings go out with the status that the bridge's a() returns.
            h(l7.a_2.f(l7.a_2.h("2B76CF145E86552FAB86023CFF145F")), ((c0_2.c) ((o_2) this.g).b).a());
        }
        if (result.a()) {
            o_2 sink = (o_2) this.g;
            sink.a(((c0_2.c) sink.b).a(), l7.a_2.f(l7.a_2.h("2B76D4004D9C4223AEA33F3BE4075664B1CDAB2B27E6163954DEA0")));
        }
    }

    public c(g2.k_2 reporter, g2.d_2 monitor, m_2 sink, a0_2 h) {
        super(reporter, monitor, sink);
        this.h = h;
    }
}
