package dev.quatavel.heal.twilio

import androidx.lifecycle.ViewModel

/**
 * The video call screen's view model, as the Hilt key list names it. The screen keeps its call
 * state itself, so this holds nothing.
 */
class VideoCallViewModel : ViewModel()
