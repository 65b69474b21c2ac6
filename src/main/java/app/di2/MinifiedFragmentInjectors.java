/*
 * Declares no-argument void methods and nothing else, so a call neither takes the fragment nor
 * returns a value; whatever a call does lives in the implementing class.
 */
package app.di2;

/**
 * The fragment component's own no-op injector methods, under the short names the minified graph
 * gave them (FragmentComponentImpl2 implements them). The screens' Hilt bases call the no-op
 * injector methods under their interfaces' names, which FragmentComponentBase implements.
 */
public interface MinifiedFragmentInjectors {
    /**
     * These names are the whole contract with the implementing component and its callers: renaming
     * or removing one breaks both at compile time, and since no method takes an argument, the
     * signatures differ only by name.
     */
    void b();

    void d();

    void e();

    void f();

    void g();

    void i();

    void j();

    void k();

    void l();

    void n();

    void o();

    void q();

    void r();

    void s();

    void t();

    void u();

    void v();

    void w();

    void x();

    void y();

    void z();

    void A();

    void B();

    void C();

    void D();

    void E();

    void F();

    void G();

    void H();

    void I();

    void J();

    void K();

    void L();

    void M();

    void N();

    void O();

    void P();

    void R();

    void S();

    void T();

    void U();

    void V();

    void W();

    void X();

    void Y();

    /**
     * Java names are case-sensitive, so A0, a0 and a1 are three separate methods; a caller that
     * picks the wrong case calls another method with no compile error, as every signature here is
     * the same.
     */
    void A0();

    void B0();

    void D0();

    void E0();

    void F0();

    void G0();

    void H0();

    void I0();

    void J0();

    void K0();

    void L0();

    void M0();

    void N0();

    void O0();

    void P0();

    void Q0();

    void R0();

    void S0();

    void T0();

    void U0();

    void V0();

    void W0();

    void X0();

    void Y0();

    void Z0();

    void a0();

    void a1();

    void b0();

    void b1();

    void c0();

    void c1();

    void d0();

    void d1();

    void e0();

    void e1();

    void f0();

    void f1();

    void g0();

    void g1();

    void h0();

    void h1();

    void i0();

    void i1();

    void j0();

    void j1();

    void k0();

    void k1();

    void l0();

    void l1();

    void m0();

    void m1();

    void n0();

    void o0();

    void o1();

    void p0();

    void q0();

    void q1();

    void r0();

    void r1();

    void s0();

    void s1();

    void t0();

    void t1();

    void u0();

    void u1();

    void v0();

    void v1();

    void w0();

    void w1();

    void x0();

    void x1();

    void y0();

    void y1();

    void z0();

    void z1();

    void A1();

    void B1();

    void C0();

    void C1();

    void D1();

    void E1();

    void F1();

    void G1();

    void H1();

    void I1();

    void L1();

    void M1();

    void O1();
}
