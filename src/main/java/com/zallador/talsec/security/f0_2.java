/*
 * Immutable context holding strings, an a0_2 and a g2.l value, plus a g0_2 store. Each instance
 * creates its own store, which b_2 uses to record check statuses.
 */
package com.zallador.talsec.security;

import app.device.security.AppContext;

public final class f0_2 implements AppContext {
    public static volatile f0_2 h;
    public final String a;
    public final String b;
    public final String c;
    public final a0_2 d;
    public final String e;
    public final g2.l f;
    public final g0_2 g;

    public f0_2(String a, String b, String c, a0_2 d, String e, g2.l f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        g = new g0_2();
    }
}
