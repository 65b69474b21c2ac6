package activitybase;

import androidx.lifecycle.i0_2;

import dev.quatavel.heal.appbase.core.BaseActivity;

/**
 * Base activity that registers its injection callback at construction and builds its component
 * manager on first use.
 */
public abstract class HiltActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements ec.b_2 {
    /**
     * The field is volatile so the double-checked lock in g() never lets another thread see a
     * partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 activityComponentManager;
    public final Object componentLock = new Object();
    public boolean isInjected = false;

    public HiltActivity() {
        // The callback is passed to y() during construction, before any subclass constructor body
        // runs.
        y(new HiltInjectCallback(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override // ec.b_2
    public final Object g() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.activityComponentManager.g();
    }

    @Override
    public final i0_2.b_2 j() {
        return cc.a_2.a(this, super.j());
    }
}
