/*
 * Forwarding base over d0_2.d_2: each override calls g() afresh and passes the call and its
 * arguments to the result. Only a is left non-final, so subclasses may override it while the rest
 * always forward.
 */
package yn;

import io.grpc.ChannelLogger;

import java.util.concurrent.ScheduledExecutorService;

import qn.d0_2;
import qn.q0;

public abstract class b_2 extends d0_2.d_2 {
    public abstract d0_2.d_2 g();

    @Override
    public d0_2.h_2 a(d0_2.b_2 args) {
        return g().a(args);
    }

    @Override
    public final ChannelLogger b() {
        return g().b();
    }

    @Override
    public final ScheduledExecutorService c() {
        return g().c();
    }

    @Override
    public final q0 d() {
        return g().d();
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
