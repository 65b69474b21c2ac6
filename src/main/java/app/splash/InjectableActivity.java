package app.splash;

import androidx.lifecycle.i0_2;

import dev.quatavel.heal.appbase.core.BaseActivity;

/**
 * The constructor casts this to SplashScreenActivity during injection, so any other subclass fails
 * with ClassCastException.
 */
public abstract class InjectableActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements ec.b_2 {

    public final Object componentLock;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected;

    public InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        y(new SplashInjectCallback(this));
    }

    @Override
    public final Object g() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            // The second null check under the lock, together with the volatile field, stops racing
            // threads from creating two managers.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public final i0_2.b_2 j() {
        return cc.a_2.a(this, super.j());
    }
}
