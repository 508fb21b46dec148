package app.reminders

import P.c_2
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.core.Logger
import app.ext.toResult
import app.reminder.db.ReminderDao
import app.result.Result2
import app.schedule.ScheduleService
import com.talratix.guarda.reminders.logic.reminders.SessionReminderMapper
import reminders2.Reminder

/**
 * delegate must be a ReminderDao, ScheduleService or ProcessingCaptureSession, matching whichever
 * method is called.
 */
class SessionReminderScheduler(val delegate: Any) : c_2<Void> {
    suspend fun getSessionReminder(id: Int): Reminder? {
        val entity = (delegate as ReminderDao).getById(id)
        // Returns null when no row has this id.
        return if (entity != null) {
            SessionReminderMapper.toReminder(entity)
        } else {
            null
        }
    }

    suspend fun fetchSchedule(): Result2<Unit> {
        val service = delegate as ScheduleService
        return service.apiCall { service.getSchedule() }.toResult()
    }

    /**
     * The session is closed before it is released.
     */
    override fun onFailure(e: Throwable) {
        Logger.d("ProcessingCaptureSession", "open session failed ", e)
        val session = delegate as ProcessingCaptureSession
        session.close()
        session.release()
    }

    override fun onSuccess(result: Void?) {}
}
