package app.reminders

// The jobs R8 merged into ReminderAlarmManager besides the reminders' alarms, moved out unchanged:
// the camera's JPEG quirk, the session integration service and the Play update listener's
// obfuscated types (H8, G8, E, S) stand nowhere in the tree. This file is not on the build list.

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Process
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import app.booking.slot.DateUtils2
import app.ext.toResult
import app.integration.SessionIntegrationService
import app.result.Result2
import app.scheduler.ReminderScheduler
import app.weekday.toCalendarDay
import java.util.HashSet
import java.util.Locale
import reminders2.Reminder

class ReminderAlarmManagerOtherJobs(
    val delegate: Any?,
) : H8.c_2 {

    /**
     * The no-arg form takes its delegate from a lookup that may yield null.
     */
    constructor() : this(S.b_2.a.b(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?)

    /**
     * Returns the length of the JPEG data up to and including the end-of-image marker
     * that follows the start-of-scan segment, or the full length when none is found
     * or the quirk does not apply.
     */
    fun validDataLength(bytes: ByteArray): Int {
        // Trimming applies only when the quirk is present and the device matches, or the data
        // exceeds 10,000,000 bytes.
        if ((delegate as LargeJpegImageQuirk?) != null && ("Samsung".equals(Build.BRAND, ignoreCase = true)
                    && LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) || LargeJpegImageQuirk.c()
                    || bytes.size > 10000000)) {
            // Scanning starts after the two-byte start-of-image marker; each segment must begin
            // with 0xFF or the scan stops.
            var position = 2
            var end = -1
            while (position + 4 <= bytes.size) {
                if (bytes[position].toInt() != -1) {
                    break
                }
                var index = position + 2
                // The big-endian length counts its own two bytes, so the next marker sits at
                // position + length + 2.
                val segmentLength = (bytes[index].toInt() and 0xff) shl 8 or (bytes[position + 3].toInt() and 0xff)
                // 0xFFDA: start of scan, followed by the entropy-coded data
                if (bytes[position + 1].toInt() == -38) {
                    // The entropy-coded data is searched byte by byte for the first end-of-image
                    // marker.
                    while (index + 2 <= bytes.size) {
                        // 0xFFD9: end of image
                        if (bytes[index].toInt() == -1 && bytes[index + 1].toInt() == -39) {
                            end = index + 2
                            break
                        }
                        index++
                    }
                    break
                }
                position += segmentLength + 2
            }
            if (end != -1) {
                return end
            }
            // No end marker was found, so the whole array is kept.
            return bytes.size
        }
        return bytes.size
    }

    suspend fun sendCompletedSessions(
        email: String,
        requestJson: String,
    ): Result2<Unit> {
        val service = delegate as SessionIntegrationService
        return service.apiCall { service.pushCompletedSessions(email, requestJson) }.toResult()
    }

    override fun zza(): Any {
        val context = ((delegate as G8.g_2).b as E.c_2).a as Context
        val url = StringBuilder()
            .append("UID: [")
            .append(Process.myUid())
            .append("]  PID: [")
            .append(Process.myPid())
            .append("] ")
            .append("AppUpdateListenerRegistry")
        IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
        val registry = G8.d_2()
        HashSet<Any>()
        context.applicationContext
        return registry
    }
}
