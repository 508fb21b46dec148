package app.encoding

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.Locale

/**
 * The ongoing notification of a timer service (id 10) and the one it shows when the session's time is
 * reached (id 20), both on the builder's channel.
 */
open class NotificationHelper(
    val notificationManagerCompat: NotificationManagerCompat,
    val notificationBuilder: NotificationCompat.Builder,
) {
    /** Creates the builder's channel, which a foreground service's notification needs. */
    fun initialize() {
        val channelId = notificationBuilder.build().channelId
        notificationManagerCompat.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(channelId)
                .build()
        )
    }

    /** Shows the elapsed time (mm:ss) under the session's name. */
    fun updateNotification(elapsedMillis: Long, sessionName: String) {
        val seconds = elapsedMillis / 1000
        notificationBuilder.setContentTitle(sessionName)
            .setContentText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60))
            .setOnlyAlertOnce(true)
        notify(10, notificationBuilder)
    }

    /** Shows a separate notification, such as the session's time being reached. */
    fun showNotification(title: String, description: String) {
        val ongoing = notificationBuilder.build()
        notify(20, NotificationCompat.Builder(notificationBuilder.mContext, ongoing.channelId)
            .setSmallIcon(ongoing.smallIcon?.resId ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(description)
            .setAutoCancel(true))
    }

    /** The ongoing notification opens link (the session's screen) with arguments as its extras. */
    fun startForegroundNotification(service: Service, timeText: String, arguments: Bundle) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(timeText)).setPackage(service.packageName).putExtras(arguments)
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(service, 10, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        )
        notify(10, notificationBuilder)
    }

    private fun notify(id: Int, builder: NotificationCompat.Builder) {
        if (notificationManagerCompat.areNotificationsEnabled()) {
            try {
                notificationManagerCompat.notify(id, builder.build())
            } catch (e: SecurityException) {
                // Notifications were not allowed: the timer goes on without them.
            }
        }
    }
}
