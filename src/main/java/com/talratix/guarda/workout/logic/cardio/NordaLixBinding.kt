package com.talratix.guarda.workout.logic.cardio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.talratix.guarda.R
import com.talratix.guarda.common.timer.TimerState
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.SessionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * The cardio workout screen's hold on its timer service: it binds NordaLixTimerService (created, the
 * service goes to the foreground), publishes the bound service, its timer's state and elapsed time, and
 * starts the timer once the service is bound.
 */
internal class NordaLixBinding(val context: Context) : ServiceConnection {
    private val service = MutableStateFlow<NordaLixTimerService?>(null)
    private var pendingStart: (NordaLixTimerService.() -> Unit)? = null

    val serviceFlow: StateFlow<NordaLixTimerService?> = service
    val connection: ServiceConnection get() = this
    val timerState: Flow<TimerState> = service.flatMapLatest { it?.timerState ?: flowOf(TimerState.IDLE) }
    val elapsed: Flow<Long> = service.flatMapLatest { it?.elapsedMillis ?: flowOf(0L) }

    init {
        context.bindService(Intent(context, NordaLixTimerService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    /**
     * Starts the timer towards goalMillis, now if the service is bound, else once it is; a started timer goes on.
     * The ongoing notification then opens the workout again (link; by default scheme://cardio-workout/{cardioInfoId}).
     */
    fun start(
        goalMillis: Long, workoutName: String, sessionSource: SessionSource, cardioInfoId: String,
        link: String = "${context.getString(R.string.deeplink_scheme)}://${context.getString(R.string.deeplink_host_cardio_workout)}/$cardioInfoId",
    ) {
        val block: NordaLixTimerService.() -> Unit = {
            if (timerState.value == TimerState.IDLE) {
                nordaLixNotificationManager.startForegroundNotification(this, link, Bundle())
                startTimer(goalMillis, ActivityType.MOVE, sessionSource, workoutName, workoutName)
            }
        }
        service.value?.block() ?: run { pendingStart = block }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val bound = (binder as NordaLixTimerService.LocalBinder).service
        service.value = bound
        pendingStart?.invoke(bound)
        pendingStart = null
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service.value = null
    }
}
