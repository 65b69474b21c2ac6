package com.zallador.talsec.security;

public abstract class f_2 extends b_2 {
    public final g2.d_2 f;
    public final m_2 g;

    static {
        a0.b_2.w("3B75D51E599B5934", "2D9B95B6167FCCAF88");
    }

    @Override
    public final boolean a() {
        // Same rule as a_2.a(), but reads level d() from the bridge.
        return g(((c0_2.c) ((o_2) g).b).d());
    }

    public f_2(g2.k_2 reporter, g2.d_2 f, m_2 g) {
        super(reporter);
        this.f = f;
        this.g = g;
    }
}
