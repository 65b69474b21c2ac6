/*
 * Fluent registration of a ValueEncoder for a class; the self-bound type parameter returns the
 * binder itself for chaining.
 */
package app.request;

import com.google.firebase.encoders.ValueEncoder;

public abstract interface TypeBinder<T extends TypeBinder<T>> {
    public abstract <U> T bindType(Class<U> cls, ValueEncoder<? super U> encoder);
}
