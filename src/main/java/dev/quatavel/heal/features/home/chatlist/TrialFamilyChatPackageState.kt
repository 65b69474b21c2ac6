package dev.quatavel.heal.features.home.chatlist

import model.TrialFamilyChatPackage

/** The trial can still be taken: none was ever started (it has no last day) and no chat package is active. */
val TrialFamilyChatPackage.canActive: Boolean get() = expireIn.isEmpty() && !chatPackageActivated

/** The trial is running: started and not yet expired. */
val TrialFamilyChatPackage.trailActive: Boolean get() = expireIn.isNotEmpty() && !expired

/** The trial's status text for the activation dialog: the day it runs out. */
val TrialFamilyChatPackage.isActive: String get() = expireIn
