/*
 * Provides an empty ViewModel with no state or methods for the review screen.
 */
package dev.quatavel.heal.features.doctor.review

import androidx.lifecycle.ViewModel

class ReviewViewModel:ViewModel()
