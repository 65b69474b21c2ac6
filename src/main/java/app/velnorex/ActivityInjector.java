package app.velnorex;

import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity;

/**
 * Injects dependencies into an VelnoRexActivity; the generated component is cast to this.
 */
public interface ActivityInjector {
    void injectActivity(VelnoRexActivity activity);
}
