package activitybase;

/**
 * HiltInjectCallback casts the result of the activity's generatedComponent() to this type, so that result must
 * implement it.
 */
public interface Injectable {
    void inject();
}
