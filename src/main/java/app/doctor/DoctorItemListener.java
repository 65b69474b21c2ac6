package app.doctor;

import app.model.doctor.DoctorSearch;

/**
 * A listener interface for handling actions on a doctor item in a list.
 * It provides callbacks for clicking on the doctor's appointment area and on the doctor's profile picture.
 */
public interface DoctorItemListener {

    /**
     * Called when the doctor profile picture within the item is clicked.
     *
     * @param doctor The selected doctor whose profile is clicked.
     */
    void onProfileClick(DoctorSearch doctor);

    /**
     * Called when the appointment area of the doctor item is clicked.
     *
     * @param doctor The selected doctor whose item is clicked.
     */
    void onItemClick(DoctorSearch doctor);
}
