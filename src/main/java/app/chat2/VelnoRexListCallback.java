/*
 * Callback contract that receives a VelnoRexListFragment instance.
 */
package app.chat2;

import dev.quatavel.heal.features.home.chatlist.VelnoRexListFragment;

public interface VelnoRexListCallback {
    public abstract void onFragmentReady(VelnoRexListFragment velnoRexListFragment);
}
