/*
 * An immutable pair of an optional type and a required path. Equality and hashCode both use the
 * two fields, and a null type equals only another null type.
 */
package app.locator;

import kotlin.jvm.internal.Intrinsics;

public final class TypedPath {
    public final String type;
    public final String path;
    public TypedPath(String type, String path) {
        // Path is never null, so hashCode can call path.hashCode() without a check.
        if (path == null) throw new NullPointerException();
        this.type = type;
        this.path = path;
    }
    public String toString() {
        return "PathOz(type=" + type + ", path=" + path + ')';
    }
    public boolean equals(Object p0) {
        if (this == p0) return true;
        if (!(p0 instanceof TypedPath)) return false;
        TypedPath that = (TypedPath) p0;
        if (!Intrinsics.areEqual(this.type, that.type) || !Intrinsics.areEqual(this.path, that.path)) return false;
        return true;
    }
    public int hashCode() {
        // For example, a null type with path "a" hashes to "a".hashCode().
        return (this.type == null ? 0 : this.type.hashCode()) * 31 + this.path.hashCode();
    }
}
