/*
 * Single-method callback through which a finished step can be reported.
 */
package app.model.family;

public interface FamilyStepCallback{
    void onStepCompleted();

}
