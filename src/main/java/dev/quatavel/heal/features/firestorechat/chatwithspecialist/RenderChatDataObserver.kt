/*
 * Returns a callback that attaches a ChatObserver for the activity to the given live data. Null
 * data is skipped.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.mellaza.ChatObserver
import dev.quatavel.heal.features.firestorechat.lifecycleaware.LifecycleAwareLiveData

fun renderChatDataObserver(activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity): (data: LifecycleAwareLiveData?) -> kotlin.Unit = { data ->
        data?.observe(activity, ChatObserver(activity))
}
