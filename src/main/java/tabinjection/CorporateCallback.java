package tabinjection;

/**
 * The fragment component's injector for the corporate tab of my packages; Hilt_CorporateFragment
 * calls it once, on first attach.
 */
public interface CorporateCallback {
    void load();
}
