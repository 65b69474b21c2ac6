/*
 * Lists the two on-demand appointment types, GP and SP, as enum constants.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.choosetype

enum class OnDemandType { GP, SP }
