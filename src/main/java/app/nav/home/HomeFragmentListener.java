package app.nav.home;

import dev.quatavel.heal.features.home.HomeFragment;

/**
 * Receives the HomeFragment instance through onHomeFragmentCreated.
 */
public interface HomeFragmentListener {
    void onHomeFragmentCreated(HomeFragment homeFragment);
}
