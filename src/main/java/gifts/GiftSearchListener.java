package gifts;

/**
 * The home gift search screen's injector: the fragment component implements it, and the screen's
 * Hilt base calls it once when the fragment attaches.
 */
public interface GiftSearchListener {
    void onSearch();
}
