/*
 * A bound foreground service counts workout time with a java.util.Timer that adds one second per
 * tick, publishing exercise index, timer state and elapsed time as MutableStateFlows that clients
 * read through LocalBinder. Each tick refreshes the ongoing notification, reports percent progress
 * to the controller, ends unplanned sessions at the fixed session length and posts a finished
 * notification when the planned total is reached. All lateinit dependencies must be assigned
 * before onCreate, which uses the notification helper at once. Stopping pauses the wearable
 * workout, while releasing ends it, cancels notifications 10 and 20 and stops the service.
 */
package com.talratix.guarda.workout.logic.cardio

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import app.ui.resources.ScreenHelper
import app.workout.player.WorkoutTimings
import com.talratix.guarda.R as uiR
import com.talratix.guarda.common.timer.TimerState
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.SessionSource
import foreground.startForegroundCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import wearable.workout.WorkoutNotifier as WearWorkoutNotifier
import timer.session.TimerNotificationHelper as NordaLixNotificationManager
import workout.cardio.timer.TimerBaseService
import workout.data.WorkoutRepository
import app.whiteboard.StarSystemController

internal class NordaLixTimerService : TimerBaseService() {

    val exerciseIndex = MutableStateFlow(0)
    val timerState = MutableStateFlow(TimerState.IDLE)
    val elapsedMillis = MutableStateFlow(0L)
    val lastTickMillis = MutableStateFlow(0L)

    private var timer: Timer? = null
    private var sessionJob: Job? = null

    /**
     * Created on first access and reads ioDispatcher then, so that field must already be set; the
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    val scope by lazy { CoroutineScope(ioDispatcher + SupervisorJob()) }

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var ioDispatcher: CoroutineDispatcher
    lateinit var workoutStateSource: StarSystemController
    lateinit var wearWorkoutNotifier: WearWorkoutNotifier
    lateinit var nordaLixNotificationManager: NordaLixNotificationManager
    lateinit var workoutRepository: WorkoutRepository

    /**
     * Returns the service instance itself, so in-process clients call its methods and collect its
     * flows directly.
     */
    inner class LocalBinder : Binder() {
        val service: NordaLixTimerService
            get() = this@NordaLixTimerService
    }

    override fun onBind(intent: Intent?): IBinder? {
        return LocalBinder()
    }

    @SuppressLint("ForegroundServiceType")
    override fun onCreate() {
        super.onCreate()
        nordaLixNotificationManager.initialize()
        val notification: Notification = nordaLixNotificationManager.notificationBuilder.build()

        // API 33 and below call startForeground with id 10; newer levels go through the compat
        // helper. Id 10 is the one releaseService cancels later.
        if (Build.VERSION.SDK_INT <= 33) {
            startForeground(10, notification)
        } else {
            startForegroundCompat(this, notification)
        }
        // Shows the current elapsed time with an empty workout name until the first tick supplies
        // one.
        nordaLixNotificationManager.updateNotification(elapsedMillis.value, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        sessionJob?.cancel()
        sessionJob = null
        // Cancelling the scope also drops any launched work still pending, such as wearable or
        // repository calls.
        scope.cancel()
    }

    /**
     * Elapsed time is not reset here, so a restart continues counting: stopped at 30_000 ms, the
     * next tick after restarting gives 31_000 ms.
     */
    fun startTimer(totalTimeInMillis: Long, activityType: ActivityType, sessionSource: SessionSource, activityName: String, workoutName: String) {
        timerState.value = TimerState.STARTED
        // Ticks once per second, starting one second from now
        timer?.cancel()
        timer = ScreenHelper.createTimer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's thread; the flow value is updated there, not on the main
                    // thread.
                    elapsedMillis.value += 1_000L
                    nordaLixNotificationManager.updateNotification(elapsedMillis.value, workoutName)
                    // A zero total skips progress, which would otherwise divide by zero. Example:
                    // 30_000 of 120_000 ms gives 25f.
                    if (totalTimeInMillis != 0L) {
                        val progress = elapsedMillis.value.toFloat() / totalTimeInMillis * 100
                        scope.launch {
                            workoutStateSource.updateProgress(progress)
                        }
                    }

                    // Fires only on exact equality, when the one-second increments land exactly on
                    // the session duration.
                    if (sessionSource == SessionSource.UNPLANNED &&
                        elapsedMillis.value == WorkoutTimings.sessionDurationMillis) {
                        stopTimer()
                        releaseService(isFinished = true)
                        val activityId = activityType.id
                        scope.launch {
                            workoutRepository.createUnplannedActivity(activityName, activityId)
                        }
                    }

                    // Also an exact match; the timer is not stopped here, so ticks carry on past
                    // the total.
                    if (elapsedMillis.value == totalTimeInMillis) {
                        val notificationManager = nordaLixNotificationManager
                        val stringProvider = notificationManager.stringProvider
                        notificationManager.showNotification(
                            stringProvider.getString(
                                uiR.string.cardio_workout_finished_notificationtitle,
                                workoutName
                            ),
                            stringProvider.getString(
                                uiR.string.cardio_workout_finished_notificationbody
                            )
                        )
                    }
                }
            }, 1_000L, 1_000L)
        }
    }

    fun stopTimer() {
        // The wearable pause runs asynchronously, while the state change and timer cancellation
        // happen at once; elapsed time is kept for a later startTimer.
        scope.launch { wearWorkoutNotifier.pauseWorkout() }
        timerState.value = TimerState.STOPPED
        timer?.cancel()
        timer = null
    }

    /**
     * Ends the workout when the member leaves it: the timer stops, and the wearable's workout ends,
     * keeping its data only when the workout is saved.
     */
    suspend fun saveWorkoutOnStop(shouldSaveData: Boolean) {
        // stopTimer only launches the wearable pause on the scope, so its order relative to the
        // stopWorkout call below is not fixed.
        stopTimer()
        wearWorkoutNotifier.stopWorkout(shouldSaveData)
    }

    fun releaseService(isFinished: Boolean) {
        // isFinished is passed on to the wearable as whether the workout's data is kept.
        scope.launch { wearWorkoutNotifier.stopWorkout(isFinished) }
        sessionJob?.cancel()
        sessionJob = null
        // Cancels the timer notifications
        val notificationManagerCompat = nordaLixNotificationManager.notificationManagerCompat
        // Id 10 is the foreground notification from onCreate; 20 is cancelled as well before the
        // service stops itself.
        notificationManagerCompat.cancel(10)
        notificationManagerCompat.cancel(20)
        stopSelf()
    }
}
