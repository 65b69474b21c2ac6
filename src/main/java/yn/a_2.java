/*
 * Forwarding base over d0_2: each override passes its call and arguments unchanged to whatever g()
 * returns. g() is called again on every call, so a subclass can change the target between calls.
 */
package yn;

import io.grpc.Status;

import qn.d0_2;

public abstract class a_2 extends d0_2 {
    public abstract d0_2 g();

    @Override
    public final boolean b() {
        return g().b();
    }

    @Override
    public final void c(Status status) {
        g().c(status);
    }

    @Override
    public final void d(d0_2.g_2 addresses) {
        g().d(addresses);
    }

    @Override
    public final void e() {
        g().e();
    }

    @Override
    public final String toString() {
        w6.c.a_2 helper = w6.c.b(this);
        helper.c("delegate", g());
        return helper.toString();
    }
}
