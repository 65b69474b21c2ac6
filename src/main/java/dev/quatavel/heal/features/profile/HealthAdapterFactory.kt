/*
 * Each call builds a fresh HealthCareAdapter, so callers never share one instance.
 */
package dev.quatavel.heal.features.profile

import adapter.HealthCareAdapter

internal val healthAdapterFactory: () -> HealthCareAdapter = { HealthCareAdapter() }
