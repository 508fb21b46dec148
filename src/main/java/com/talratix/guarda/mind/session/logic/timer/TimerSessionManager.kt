/*
 * Exposes the bound timer service's state and duration as StateFlows. Each flow reads a binder
 * property through serviceHolder, replaces null with a default, and shares its upstream in scope
 * only while it is being collected.
 */
package com.talratix.guarda.mind.session.logic.timer

import android.content.Context
import com.talratix.guarda.common.timer.TimerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import app.service.BinderConnection as ServiceHolder

class TimerSessionServiceManager(
    val context: Context,
    val scope: CoroutineScope
) {
    val serviceHolder: ServiceHolder<TimerService.LocalBinder> =
        ServiceHolder(context, TimerService.LocalBinder::class)

    /**
     * The lambda never returns null, so mapNotNull drops nothing: a null state becomes IDLE, which
     * is also the value seen before any emission.
     */
    val timerState: StateFlow<TimerState> = serviceHolder.flowWhenConnected(TimerService.LocalBinder::timerState)
        .mapNotNull { it ?: TimerState.IDLE }
        .stateIn(scope, SharingStarted.WhileSubscribed(), TimerState.IDLE)

    val timerDurationInMillis: StateFlow<Long> = serviceHolder.flowWhenConnected(TimerService.LocalBinder::timerDuration)
        .mapNotNull { it ?: 0L }
        .stateIn(scope, SharingStarted.WhileSubscribed(), 0L)
}
