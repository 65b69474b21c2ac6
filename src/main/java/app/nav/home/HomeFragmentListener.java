package app.nav.home;

import dev.quatavel.heal.features.home.HomeFragment;

/**
 * Receives the HomeFragment instance through injectHomeFragment.
 */
public interface HomeFragmentListener {
    void injectHomeFragment(HomeFragment homeFragment);
}
