/*
 * Acts only on the first date it receives: it schedules a sync when permissions are granted and
 * otherwise opens the permission screen.
 */
package fit

import android.content.Context
import java.util.Date
import kotlin.jvm.Synchronized
import app.health.api.DateConsumer

class SyncOnceCallback(
    private val context: Context,
    private val scheduler: StepsSyncScheduler,
    private val permissions: FitPermissionGateway
) : DateConsumer {
    @Volatile
    private var done: Boolean = false

    @Synchronized
    override fun accept(lastSyncDate: Date?) {
        // Later calls are ignored, even when the first call carried a null date and did nothing.
        if (done) return
        lastSyncDate?.let { date ->
            if (permissions.hasPermissions(context)) {
                scheduler.scheduleSync(date)
            } else {
                permissions.startPermissionActivity(context, date)
            }
        }
        done = true
    }
}
