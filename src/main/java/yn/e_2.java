/*
 * Forwarding helper tied to one d_2: g() returns that d_2's d, and f() routes state and picker
 * updates depending on whether field a is the d_2's h or its f.
 */
package yn;

import io.grpc.ConnectivityState;

import qn.d0_2;

public final class e_2 extends b_2 {
    /**
     * Compared by identity with the owner's h and f in f(); an update from a helper whose a
     * matches neither is dropped.
     */
    public d0_2 a;
    public final d_2 b;

    public e_2(d_2 balancer) {
        this.b = balancer;
    }

    @Override
    public final d0_2.d_2 g() {
        return this.b.d;
    }

    @Override
    public final void f(ConnectivityState connectivityState, d0_2.i_2 picker) {
        d_2 balancer = this.b;
        d0_2 pending = balancer.h;
        d0_2 current = this.a;
        if (current == pending) {
            p1.a_2.I(balancer.k, "there's pending lb while current lb has been out of READY");
            // The state and picker are stored on the owner, and h() runs only once this update
            // reports READY.
            balancer.i = connectivityState;
            balancer.j = picker;
            if (connectivityState == ConnectivityState.READY) {
                balancer.h();
            }
        } else if (current == balancer.f) {
            boolean ready = connectivityState == ConnectivityState.READY;
            balancer.k = ready;
            // If the state is not READY and h differs from c_3, h() is called; otherwise the
            // update passes straight to d.
            if (!ready && pending != balancer.c_3) {
                balancer.h();
            } else {
                balancer.d.f(connectivityState, picker);
            }
        }
    }
}
