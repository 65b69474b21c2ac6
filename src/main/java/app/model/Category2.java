/*
 * Holds an id and a non-null name with value semantics: equal when both match, hashed from both,
 * and printed in a short form.
 */
package app.model;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Category2 {
    public final long id;
    public final String name;

    @Override
    public final String toString() {
        // The printed label is Category, not the class name, for example Category(id=3,
        // name=Tools).
        StringBuilder builder = ObjectUtils.newBuilder("Category(id=");
        builder.append(this.id);
        builder.append(", name=");
        return ObjectUtils.appendClosing(builder, this.name, ')');
    }

    public Category2(long id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category2)) {
            return false;
        }
        Category2 category2 = (Category2) obj;
        return this.id == category2.id && Intrinsics.areEqual(this.name, category2.name);
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.id) * 31;
        // The constructor check means name is never null here, so it is hashed directly. Id 2
        // gives 62 plus the name's hash.
        return this.name.hashCode() + hashCode;
    }
}
