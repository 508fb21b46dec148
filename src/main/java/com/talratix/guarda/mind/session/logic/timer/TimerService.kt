/*
 * Runs as a foreground service that holds a mind session's timer state and hands itself to bound
 * clients through LocalBinder. On creation it builds the notification and promotes itself to the
 * foreground before posting the first elapsed-time update. Clients read timerState and elapsedTime
 * as state flows through the binder. serviceScope runs IO work under a supervisor job, so one
 * failing child does not cancel the others.
 */
package com.talratix.guarda.mind.session.logic.timer

import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.talratix.guarda.common.timer.TimerState
import foreground.startForegroundCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import timersession.BaseService
import timer.session.TimerNotificationHelper
import mind.session.wearable.MindWelreRelCollector
import java.util.Timer
import javax.inject.Inject

class TimerService : BaseService() {
    val binder = LocalBinder()
    var countdownTimer: Timer? = null
    val timerState = MutableStateFlow(TimerState.IDLE)
    val elapsedTime = MutableStateFlow(0L)

    @Inject
    lateinit var notificationManager: TimerNotificationHelper

    val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Inject
    lateinit var mindWelreRelCollector: MindWelreRelCollector

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Notification building is a requirement for creating a foreground service (required by the OS)
        notificationManager.initialize()

        val notification = notificationManager.notificationBuilder.build()

        // API levels above TIRAMISU go through startForegroundCompat. Older levels call
        // startForeground directly with notification id 10.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            startForegroundCompat(this, notification)
        } else {
            startForeground(10, notification)
        }

        notificationManager.updateNotification(elapsedTime.value, "")
    }

    inner class LocalBinder : Binder() {
        val service: TimerService
            get() = this@TimerService
        val timerState get() = service.timerState
        val timerDuration get() = service.elapsedTime
    }
}
