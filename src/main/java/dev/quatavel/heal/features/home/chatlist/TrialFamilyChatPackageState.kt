package dev.quatavel.heal.features.home.chatlist

import model.TrialFamilyChatPackage

/** The trial can still be taken: the patient has none yet (a taken trial has its last day, and stays used once it expires). */
val TrialFamilyChatPackage.canActive: Boolean get() = expireIn.isEmpty()

/** The trial is running: activated and not yet expired. */
val TrialFamilyChatPackage.trailActive: Boolean get() = chatPackageActivated && !expired

/** The trial's status text for the activation dialog: the day it runs out. */
val TrialFamilyChatPackage.isActive: String get() = expireIn
