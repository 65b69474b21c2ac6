/*
 * Abstract LazyJavaScope base that supplies fixed answers for three hooks. p() always yields null.
 * n() validates the name but adds nothing to the result collection. s() packs a method's resolved
 * return type, value parameters and type parameters together with an empty list. Subclasses supply
 * the remaining members.
 */
package scope;

import ap.c0_2;
import ap.i0_2;
import ap.k0_2;
import ap.z_2;

import f5.jc_2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;

import mq.t_2;

import kotlin.jvm.internal.Intrinsics;

import pp.q_2;

public abstract class JavaStaticScope extends LazyJavaScope {

    public JavaStaticScope(jc_2 c) {
        // The second argument to the superclass is always null for this scope.
        super(c, null);
    }

    @Override
    public final c0_2 p() {
        return null;
    }

    @Override
    public void n(vp.e_2 name, Collection<z_2> result) {
        // Only the name is checked, and the result collection is left untouched.
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override
    public final LazyJavaScope.a_2 s(q_2 method, List<? extends i0_2> methodTypeParameters,
                                         t_2 returnType, List<? extends k0_2> valueParameters) {
        // methodTypeParameters is not null-checked here, unlike the other three arguments.
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(valueParameters, "valueParameters");

        // The argument order here differs from the parameter order: returnType, valueParameters,
        // then methodTypeParameters, followed by an empty list.
        return new LazyJavaScope.a_2(
                returnType, valueParameters, methodTypeParameters, EmptyList.INSTANCE);
    }
}
