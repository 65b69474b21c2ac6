package com.zallador.talsec.security;

public abstract class e_2 extends b_2 {
    public final m_2 f;

    static {
        l7.a_2.f(l7.a_2.h("3A7DD61B5B8A742FA48E3826F7"));
    }

    /**
     * Unlike a_2 and DebuggerCheck, this class keeps only the sink and no monitor.
     */
    public e_2(g2.k_2 reporter, m_2 f) {
        super(reporter);
        this.f = f;
    }
}
