/*
 * A foreground service that posts an ongoing, low-importance notification and starts a five-minute
 * countdown. When the countdown ends, it disconnects Bluetooth and stops itself. Each
 * onStartCommand cancels the running countdown and starts a new one, so repeated starts reset the
 * idle timer. Removing the app's task disconnects and stops at once. onDestroy cancels the
 * countdown and removes the notification. Both lateinit fields must be injected before
 * onStartCommand runs, or accessing them throws.
 */
package com.talratix.guarda.bluetooth.idleservice

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import bluetooth.BluetoothConnectionManager

import foreground.startForegroundCompat

import idlesession.BaseIdleSessionService
import idlesession.IdleSessionNotificationManager

import javax.inject.Inject

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IdleSessionService : BaseIdleSessionService() {

    /**
     * The countdown currently running, or null when none is.
     */
    private var serviceJob: Job? = null

    @Inject
    lateinit var bluetoothManager: BluetoothConnectionManager

    @Inject
    lateinit var idleSessionNotificationManager: IdleSessionNotificationManager

    /**
     * Cancelling serviceJob stops only that countdown, not this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        serviceJob?.cancel()
        serviceJob = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val sessionNotificationManager = idleSessionNotificationManager
        // Channels exist only from API 26. Creating one again with the same ID does not duplicate
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannelCompat.Builder(
                NOTIFICATION_CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_LOW,
            )
                .setName("Session in progress")
                .build()
            sessionNotificationManager.notificationManager.createNotificationChannel(channel)
        }

        val context = idleSessionNotificationManager.context
        // Tapping the notification brings the app back to the front
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.setPackage(null)
        // Request code 0 with FLAG_UPDATE_CURRENT means each start reuses and updates the same
        // PendingIntent.
        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(2131231528)
            .setContentTitle(context.getString(2132029669))
            .setAutoCancel(true)
            .setOngoing(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(contentIntent)
            .build()
        startForegroundCompat(NOTIFICATION_ID, notification, this)

        // Keeps one countdown alive. For example, starts at 0 and 3 minutes lead to a disconnect
        // at 8 minutes.
        serviceJob?.cancel()
        serviceJob = scope.launch {
            var sessionActive = true
            // sessionActive turns false in the first pass, so the body runs at most once.
            while (isActive && sessionActive) {
                delay(IDLE_TIMEOUT_MILLIS)
                stopSelf()
                sessionActive = false
                bluetoothManager.disconnect()
                stopSelf()
            }
        }
        // After the system kills the service, it is not recreated, so the countdown is not
        // restored.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Swiping the app away disconnects now rather than waiting out the timeout.
        bluetoothManager.disconnect()
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    private companion object {

        val IDLE_TIMEOUT_MILLIS = 5.minutes
        const val NOTIFICATION_ID = 10004
        const val NOTIFICATION_CHANNEL_ID = "idle_session_notification_channel_id"
    }
}
