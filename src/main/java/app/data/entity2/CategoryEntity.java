/*
 * Holds an int flag, a long id and a name as an immutable value. equals, hashCode and toString all
 * work over the same three fields, so equal instances hash alike and can serve as keys in
 * hash-based collections.
 */
package app.data.entity2;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntity {
    public final int active;
    public final long id;

    @Override
    public final int hashCode() {
        // Seeds with active's hash times 31, folds id in through BuilderHelpers.hashLong, then
        // adds name's hash. name is dereferenced directly, so hashing needs a non-null name.
        return this.name.hashCode() + BuilderHelpers.hashLong(this.id, Integer.hashCode(this.active) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryEntity(active=");
        sb.append(this.active);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", name=");
        return ObjectUtils.appendClosing(sb, this.name, ')');
    }

    public final String name;

    public CategoryEntity(int active, long id, String name) {
        this.active = active;
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryEntity)) {
            return false;
        }
        CategoryEntity categoryEntity = (CategoryEntity) obj;
        // The two primitives are compared before the string, and areEqual treats two null names as
        // equal.
        if (this.active != categoryEntity.active) {
            return false;
        }
        if (this.id != categoryEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryEntity.name)) {
            return false;
        }
        return true;
    }
}
