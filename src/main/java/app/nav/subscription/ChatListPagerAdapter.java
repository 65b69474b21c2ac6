/*
 * Supplies three pages of chat lists to a ViewPager2, creating a fresh fragment for each position
 * whenever the pager asks.
 */
package app.nav.subscription;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dev.quatavel.heal.features.home.chatlist.VelnoRexListFragment;
import dev.quatavel.heal.features.home.chatlist.DiscoverChatListFragment;
import dev.quatavel.heal.features.home.chatlist.MyChannelFragment;

public final class ChatListPagerAdapter extends FragmentStateAdapter {
    public ChatListPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return 3;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // Position 0 gives DiscoverChatListFragment, 1 gives MyChannelFragment, and any other
        // value, which is 2 at the current count, gives VelnoRexListFragment. Raising getItemCount
        // without extending this mapping would put VelnoRexListFragment on every new page.
        return position != 0 ? position != 1 ? new VelnoRexListFragment() : new MyChannelFragment() : new DiscoverChatListFragment();
    }
}
