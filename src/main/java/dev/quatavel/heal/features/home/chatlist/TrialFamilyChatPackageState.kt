package dev.quatavel.heal.features.home.chatlist

import model.TrialFamilyChatPackage

/** The trial can still be taken: it was never activated (an activated trial stays used once it expires). */
val TrialFamilyChatPackage.canActive: Boolean get() = !chatPackageActivated

/** The trial is running: activated and not yet expired. */
val TrialFamilyChatPackage.trailActive: Boolean get() = chatPackageActivated && !expired

/** The trial's status text for the activation dialog: the day it runs out. */
val TrialFamilyChatPackage.isActive: String get() = expireIn
