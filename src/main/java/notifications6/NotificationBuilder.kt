/*
 * Turns a NotificationContent into a system Notification: build reads the channel id from the
 * content channel's string resource and copies the title, text, ongoing and auto-cancel flags and
 * tap intent onto it under one fixed small icon.
 */
package notifications6

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import app.notification.NotificationContent
import com.talratix.guarda.R

/**
 * Builds the system notification for a notification's content, on the content's channel.
 */
class NotificationBuilder {

    fun build(context: Context, content: NotificationContent): Notification {
        val builder = NotificationCompat.Builder(context, context.getString(content.channel.idRes))
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setContentTitle(content.title)
            .setContentText(content.description)
            .setOngoing(content.isOngoing)
            .setAutoCancel(content.isCancelable)
            .setContentIntent(content.pendingIntent)
        // A progress bar is added only when the content carries progress; without it the
        // notification has none.
        content.progress?.let { builder.setProgress(it.max, it.progress, it.indeterminate) }
        return builder.build()
    }
}
