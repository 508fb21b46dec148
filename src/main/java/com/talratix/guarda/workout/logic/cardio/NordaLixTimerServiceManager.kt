/*
 * Binds to NordaLixTimerService and exposes its timer state, duration, countdown and heart rate as
 * StateFlows shared in the given scope, each holding a default until the service supplies values.
 * startService binds the service if no binder is connected yet, then waits in the scope for the
 * first connection and runs a block on the service instance. That block branches on the current
 * timer state. From IDLE it opens a deep link, launches the start job, sets a get-ready countdown
 * and schedules a countdown task each second; otherwise it launches the wear notifier job and
 * calls the service's startTimer.
 */
package com.talratix.guarda.workout.logic.cardio

import android.content.Context
import android.content.Intent
import app.extensions.toIntOrZero
import app.extensions.toLongOrZero
import app.service.BinderConnection
import app.ui.resources.ScreenHelper
import com.talratix.guarda.common.timer.TimerState
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.SessionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import workout.cardio.timer.CountdownTask
import workout.cardio.timer.StartTimerJob
import workout.cardio.timer.StartWearNotifierJob

class NordaLixTimerServiceManager(private val context: Context, private val scope: CoroutineScope) {

    private val serviceConnection = BinderConnection(context, NordaLixTimerService.LocalBinder::class)

    /**
     * A null state from the binder maps to IDLE, so mapNotNull never drops a value here; IDLE is
     * also the value before the service connects.
     */
    val timerState = serviceConnection.flowWhenConnected(NordaLixTimerService.LocalBinder::timerState)
        .mapNotNull { it ?: TimerState.IDLE }
        .stateIn(scope, SharingStarted.WhileSubscribed(), TimerState.IDLE)

    val timerDuration = serviceConnection.flowWhenConnected(NordaLixTimerService.LocalBinder::timerDuration)
        .mapNotNull { it.toLongOrZero() }
        .stateIn(scope, SharingStarted.WhileSubscribed(), 0L)

    // Countdown in whole seconds, never below 1
    val countDownTimerDuration = serviceConnection.flowWhenConnected(NordaLixTimerService.LocalBinder::countDownTimerDuration)
        .mapNotNull { (it.toLongOrZero() / 1000).toInt().coerceAtLeast(1) }
        .stateIn(scope, SharingStarted.WhileSubscribed(), 3)

    /**
     * Heart rate as an Int, starting at 0 until the connected service supplies a value.
     */
    val heartRateState = serviceConnection.flowWhenConnected(NordaLixTimerService.LocalBinder::heartRateState)
        .mapNotNull { it.toIntOrZero() }
        .stateIn(scope, SharingStarted.WhileSubscribed(), 0)

    fun startService(
        durationMs: Long,
        activityType: ActivityType,
        sessionSource: SessionSource,
        routineName: String?,
        workoutName: String
    ) {
        // Binding happens only while no binder is connected, so repeated calls while connected do
        // not bind again; a call made while a bind is still pending may bind again.
        if (serviceConnection.connectedState.value == null)
            context.bindService(Intent(context, NordaLixTimerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)

        // Runs against the bound service instance
        val block: suspend NordaLixTimerService.() -> Unit = start@{
            // Inside this block, timerState and countDownTimerDuration resolve to the service's
            // own members, not this manager's read-only flows, because the lambda receiver is the
            // nearer implicit receiver.
            when (timerState.value) {
                TimerState.IDLE -> {
                    val lastId = ""

                    notificationManager.run {
                        // When routineName is null the link uses lastId instead.
                        val routine = routineName ?: lastId
                        // Prescribed sessions and MOVE activities get a link with only the routine
                        // segment; every other case also puts the activity type's id before the
                        // routine.
                        if (sessionSource == SessionSource.PRESCRIBED || activityType == ActivityType.MOVE) {
                            launchDeepLink(
                                this@start,
                                "${resourceProvider.getString(2131960292)}://${resourceProvider.getString(2131960156)}/$routine",
                                null
                            )
                        } else {
                            launchDeepLink(
                                this@start,
                                "${resourceProvider.getString(2131960292)}://${resourceProvider.getString(2131960276)}/${activityType.id}/$routine",
                                null
                            )
                        }
                    }

                    // The start job is kept in sessionJob on the service.
                    sessionJob = serviceScope.launch(block = StartTimerJob(this, routineName))

                    // A value of 3000 read through the manager's countdown flow becomes 3000 /
                    // 1000 = 3 seconds, matching that flow's initial 3.
                    countDownTimerDuration.value = 3000L

                    timerState.value = TimerState.GET_READY

                    val timer = ScreenHelper.createTimer()
                    // The first tick runs after 1000 ms and then every 1000 ms; the timer is then
                    // stored on the service.
                    timer.scheduleAtFixedRate(
                        CountdownTask(
                            this,
                            durationMs,
                            routineName,
                            sessionSource,
                            activityType,
                            workoutName
                        ), 1000, 1000
                    )
                    this.timer = timer
                }

                else -> {
                    // A non-idle state skips the deep link and countdown; a null routineName is
                    // passed to startTimer as "".
                    serviceScope.launch(block = StartWearNotifierJob(this))
                    startTimer(
                        durationMs,
                        activityType,
                        sessionSource,
                        routineName ?: "",
                        workoutName
                    )
                }
            }
        }

        // Suspends until connectedState first holds a binder, so the block still runs when
        // startService is called before the bind completes.
        scope.launch {
            serviceConnection.connectedState.filterNotNull().first().service.block()
        }
    }
}
