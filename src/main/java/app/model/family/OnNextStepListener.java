/*
 * Single-method listener for moving the flow on to the next step.
 */
package app.model.family;

public interface OnNextStepListener{
    void onNextStep();

}
