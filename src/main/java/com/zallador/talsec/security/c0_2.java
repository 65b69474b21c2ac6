/*
 * Bridge that wraps one configuration and exposes it through inner objects. a_2 hands the
 * configuration back, and c answers five status queries from the configuration's e flag, which is
 * copied at construction. Because these are inner classes, each one keeps a reference to its c0_2.
 */
package com.zallador.talsec.security;

public final class c0_2 implements z_2 {
    /**
     * volatile, so a write made on one thread is visible to all others.
     */
    public static volatile c0_2 f;
    public final h2.b_2 a;
    public final c0_2.b_2 b;
    public final c0_2.a_2 c;
    public final c d;
    public final boolean e;

    public c0_2(h2.b_2 config) {
        a = config;
        b = new c0_2.b_2();
        c = new c0_2.a_2();
        d = new c();
        e = config.e;
    }

    public final class c implements z_2.b_2 {
        public final Integer a() {
            // Each of these methods returns 0 when the flag is false and null when it is true.
            // b_2.g treats both values as not above 2.
            if (!c0_2.this.e) {
                return 0;
            }
            return null;
        }

        public final Integer b() {
            if (!c0_2.this.e) {
                return 0;
            }
            return null;
        }

        public final Integer c() {
            if (!c0_2.this.e) {
                return 0;
            }
            return null;
        }

        public final Integer d() {
            if (!c0_2.this.e) {
                return 0;
            }
            return null;
        }

        public final Integer e() {
            if (!c0_2.this.e) {
                return 0;
            }
            return null;
        }
    }

    public final class a_2 implements z_2.a_2 {
        final h2.b_2 config() {
            return c0_2.this.a;
        }
    }

    public final class b_2 {}
}
