/*
 * Immutable set of string settings copied from the configuration that the passed callbacks expose.
 * The callbacks must be a c0_2.a_2, or the cast throws.
 */
package com.zallador.talsec.security;

public final class a0_2 {
    public final String a;
    public final String[] b;
    public final String e;
    public final String[] c;
    public final String[] d;
    public final String f;
    public final String g;

    public a0_2(String a, z_2.a_2 callbacks, String e, String f) {
        this.a = a;
        h2.b_2 source = ((c0_2.a_2) callbacks).config();
        b = source.b;
        this.e = e;
        c = new String[]{source.a};
        String[] installers = source.d;
        // A null list becomes an empty array, so readers never need a null check.
        this.d = installers == null ? new String[0] : installers;
        this.f = f;
        // g always equals the single element of c, which comes from source.a.
        g = c[0];
    }
}
