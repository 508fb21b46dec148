package foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

/** Puts the service in the foreground with its ongoing notification (id 10), typed as the manifest declares it. */
fun startForegroundCompat(service: Service, notification: Notification) {
    ServiceCompat.startForeground(service, 10, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
}
