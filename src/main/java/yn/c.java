/*
 * Forwarding base over d0_2.h_2 that reaches the target by casting this to f_2.h_2 and reading its
 * field a. Any instance that is not an f_2.h_2 fails with ClassCastException.
 */
package yn;

import java.util.List;

import qn.d0_2;
import qn.s_2;

public abstract class c extends d0_2.h_2 {
    @Override
    public final List<s_2> b() {
        return ((f_2.h_2) this).a.b();
    }

    @Override
    public final Object d() {
        return ((f_2.h_2) this).a.d();
    }

    @Override
    public final void e() {
        ((f_2.h_2) this).a.e();
    }

    @Override
    public final void f() {
        ((f_2.h_2) this).a.f();
    }

    @Override
    public final String toString() {
        w6.c.a_2 helper = w6.c.b(this);
        helper.c("delegate", ((f_2.h_2) this).a);
        return helper.toString();
    }
}
