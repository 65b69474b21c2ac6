/*
 * Builds the full set of checks for a context and connects each one to the shared reporter, the
 * shared monitor and one sink. a() returns the checks in a fixed order as a new mutable list. The
 * keyguard check exists only when the system provides a KeyguardManager; otherwise j stays null,
 * and its slot in that list holds null.
 */
package com.zallador.talsec.security;

import android.app.KeyguardManager;
import android.content.Context;

import app.device.security.l0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class e0_2 {
    public g2.o_2 j;
    public g_2 k;
    public final u a;
    public final d_2 b;
    public final w c;
    public final d0_2 d;
    public final j_2 e;
    public final c f;
    public final g2.n_2 g;
    public final i_2 h;
    public final q_2 i;

    public e0_2(Context context, g2.d_2 monitor, g2.k_2 reporter, l0_2 provider, z_2 bridge) {
        g2.h_2 keyguard = null;
        j = null;
        k = null;
        // The bridge must be a c0_2, or this cast throws. Every check that takes a sink shares
        // this one instance.
        o_2 sink = new o_2(context, ((c0_2) bridge).d);
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        if (keyguardManager != null) {
            keyguard = new g2.h_2(keyguardManager);
        }
        a = new u(reporter, monitor, sink);
        b = new d_2(reporter, monitor, sink);
        c = new w(reporter, monitor, sink);
        d = new d0_2(reporter, monitor, sink);
        // The provider must be an f0_2, or this cast throws. Its d and f settings feed two of the
        // checks.
        f0_2 config = (f0_2) provider;
        e = new j_2(reporter, monitor, sink, config.d, bridge);
        f = new c(reporter, monitor, sink, config.d);
        g = new g2.n_2(reporter);
        h = new i_2(reporter, sink, context, config.f);
        k = new g_2(context, monitor, sink);
        i = new q_2(reporter, sink);
        if (keyguard != null) {
            j = new g2.o_2(keyguard, monitor, sink);
        }
    }

    public final List<g2.f_2> a() {
        // The array is copied into an ArrayList, so callers can add or remove checks without a
        // fixed-size list.
        return new ArrayList<>(Arrays.asList(new g2.f_2[]{e, a, b, c, f, k, j, d, g, h, i}));
    }
}
