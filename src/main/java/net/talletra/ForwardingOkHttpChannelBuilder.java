/*
 * Builder base whose a() and toString both cast this to OkHttpChannelBuilder, so a subclass
 * instance of any other type throws ClassCastException there. a() forwards to the delegate held in
 * field a.
 */
package net.talletra;

import io.grpc.okhttp.OkHttpChannelBuilder;

public abstract class ForwardingOkHttpChannelBuilder<T extends qn.h0_2<T>> extends qn.h0_2<T> {
    @Override
    public final qn.g0_2 a() {
        OkHttpChannelBuilder delegate = (OkHttpChannelBuilder) this;
        return delegate.a.a();
    }

    @Override
    public final String toString() {
        w6.c.a_2 helper = w6.c.b(this);
        helper.c("delegate", ((OkHttpChannelBuilder) this).a);
        return helper.toString();
    }
}
