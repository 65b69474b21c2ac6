/*
 * Stores each received Boolean into the shared ref, so its holder can read the latest value.
 */
package dev.quatavel.heal.features.profile.familymember

import kotlin.jvm.internal.Ref

internal class RequiredFieldsCollector(private val latest: Ref.BooleanRef) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        latest.element = value
    }
}
