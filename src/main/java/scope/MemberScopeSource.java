/*
 * Describes name-based lookup of classifiers, functions and properties, plus the name sets for
 * each kind. The nested EmptyMemberScope singleton answers every lookup with null or an empty
 * collection, so it can stand in wherever a source holds no members.
 */
package scope;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import pp.n_2;
import pp.q_2;
import pp.v_2;

import vp.e_2;
import kotlin.jvm.internal.Intrinsics;

public interface MemberScopeSource {
    v_2 getClassifierByName(e_2 name);

    Set<e_2> getClassifierNames();

    Collection<q_2> getFunctionsByName(e_2 name);

    Set<e_2> getFunctionNames();

    n_2 getPropertiesByName(e_2 name);

    Set<e_2> getPropertyNames();

    /**
     * Stateless, so the one shared INSTANCE serves every caller.
     */
    final class EmptyMemberScope implements MemberScopeSource {
        public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

        @Override
        public v_2 getClassifierByName(e_2 name) {
            // A null name still throws even though nothing would be found, which keeps the
            // non-null contract the same as in real sources.
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @Override
        public Set<e_2> getClassifierNames() {
            // The same shared empty set is returned on every call.
            return EmptySet.INSTANCE;
        }

        @Override
        public Collection<q_2> getFunctionsByName(e_2 name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Returns an empty list instead of null, so callers can iterate without a null check.
            return EmptyList.INSTANCE;
        }

        @Override
        public Set<e_2> getFunctionNames() {
            return EmptySet.INSTANCE;
        }

        @Override
        public n_2 getPropertiesByName(e_2 name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Unlike the function lookup, the property lookup signals "not found" with null.
            return null;
        }

        @Override
        public Set<e_2> getPropertyNames() {
            return EmptySet.INSTANCE;
        }
    }
}
