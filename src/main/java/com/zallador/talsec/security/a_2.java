/*
 * Abstract check base that adds a monitor f and a sink g to b_2. a() is true only when the e()
 * status reached through g is above 2.
 */
package com.zallador.talsec.security;

public abstract class a_2 extends b_2 {
    public final g2.d_2 f;
    public final m_2 g;

    static {
        l7.a_2.f(l7.a_2.h("3A7DC2075F"));
    }

    @Override
    public final boolean a() {
        return g(((c0_2.c) ((o_2) g).b).e());
    }

    public final void k(String event) {
        j(event, l7.a_2.f(l7.a_2.h("2A6AD517")));
    }

    public a_2(g2.k_2 reporter, g2.d_2 f, m_2 g) {
        super(reporter);
        this.f = f;
        this.g = g;
    }
}
