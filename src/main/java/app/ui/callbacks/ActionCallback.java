package app.ui.callbacks;

import hospital.Hospital;

/**
 * Callback notified at start, stop and finish, each with a Hospital.
 */
public interface ActionCallback {

    void onStart(Hospital hospital);

    void onStop(Hospital hospital);

    void onFinish(Hospital hospital);
}
