/*
 * Builds object pools that fall back to a factory. createPool wraps a new h0.e_2 of the given size
 * in a FactoryPool that uses a resetter which does nothing. FactoryPool.b takes an instance from
 * the delegate, creates one with the factory when that gives null, and clears the instance's
 * inPool flag. FactoryPool.a sets the flag, runs the resetter and returns the result of passing
 * the instance to the delegate.
 */
package app.pool;

import android.util.Log;

public final class FactoryPools {
    public static final Resetter<Object> noOpResetter = new NoOpResetter();

    public static <T extends Poolable> h0.d_2<T> createPool(int maxPoolSize, Factory<T> factory) {
        Resetter<Object> resetter;

        h0.e_2<T> pool = new h0.e_2<>(maxPoolSize);
        // The shared Resetter<Object> is cast unchecked to Resetter<T>. This cannot fail at run
        // time because its reset method ignores its argument.
        resetter = (Resetter<Object>)noOpResetter;
        return new FactoryPool<>(pool, factory, (Resetter<T>) resetter);
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T instance);
    }

    public interface Factory<T> {
        T create();
    }

    static final class NoOpResetter implements Resetter<Object> {
        @Override
        public final void reset(Object instance) {
        }
    }

    public static final class FactoryPool<T> implements h0.d_2<T> {
        public final Factory<T> factory;
        public final h0.d_2<T> delegate;
        public final Resetter<T> resetter;

        public FactoryPool(h0.d_2<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T b() {
            T instance = delegate.b();
            if (instance == null) {
                instance = factory.create();
                // The log call is guarded, so the message string is built only when verbose
                // logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", new StringBuilder("Created new ").append(instance.getClass()).toString());
                }
            }

            // getPoolState must return a PoolState.DefaultPoolState, or this cast throws
            // ClassCastException. Instances that are not Poolable are returned without any flag
            // change.
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).inPool = false;
            }
            return instance;
        }

        @Override
        public final boolean a(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).inPool = true;
            }
            // The flag is set and the resetter runs before the delegate call, so the instance is
            // already marked as in the pool even when delegate.a returns false.
            resetter.reset(instance);
            return delegate.a(instance);
        }
    }
}
