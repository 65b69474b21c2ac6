/*
 * Subclass of sq.a_2.b_2 whose c() inspects one class object per call. It returns true for the
 * owner class and for classes whose static scope is not a JavaStaticScope. Otherwise it adds the
 * filter's output for that scope to the caller-supplied result set and returns false.
 */
package scope;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import kotlin.jvm.internal.Intrinsics;

public final class StaticScopeCollector extends sq.a_2.b_2 {
    public final Function1<MemberScope, Collection<Object>> filter;
    /**
     * This set is owned by the caller and filled across successive c() calls.
     */
    public final Set<Object> result;
    public final ap.c ownerClass;

    public StaticScopeCollector(
            ap.c ownerClass,
            Set<Object> result,
            Function1<? super MemberScope, ? extends Collection<Object>> filter) {
        this.ownerClass = ownerClass;
        this.result = result;

        //noinspection unchecked
        this.filter = (Function1<MemberScope, Collection<Object>>) filter;
    }

    @Override
    public final Object a() {
        return co.d_2.a;
    }

    @Override
    public final boolean c(Object object) {
        // Any object that is not an ap.c fails this cast with ClassCastException.
        ap.c current = (ap.c) object;

        Intrinsics.checkNotNullParameter(current, "current");

        // This is an identity comparison, so only the exact owner instance is skipped.
        if (current == ownerClass) {
            return true;
        }

        var staticScope = current.Y();

        Intrinsics.checkNotNullExpressionValue(staticScope, "current.staticScope");

        if (!(staticScope instanceof JavaStaticScope)) {
            return true;
        }

        // Because result is a Set, entries already collected from earlier classes are not added
        // twice.
        result.addAll(filter.invoke(staticScope));
        return false;
    }
}
