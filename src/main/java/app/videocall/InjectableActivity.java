package app.videocall;

import androidx.lifecycle.i0_2;

import dev.quatavel.heal.appbase.core.BaseActivity;

public abstract class InjectableActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements ec.b_2 {
    /**
     * The field is volatile so that the unlocked null check in g sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object g() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.g();
    }

    public InjectableActivity() {
        // An ActivityInjector for this instance is handed over at construction, before any
        // lifecycle callback runs.
        y(new ActivityInjector(this));
    }

    @Override
    public final i0_2.b_2 j() {
        return cc.a_2.a(
                this, super.j()
        );
    }
}
