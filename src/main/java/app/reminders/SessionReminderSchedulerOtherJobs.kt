package app.reminders

// The jobs R8 merged into SessionReminderScheduler besides the reminder lookup, moved out
// unchanged: ScheduleService and the camera's future callback (P.c_2) stand nowhere in the tree.
// This file is not on the build list.

import P.c_2
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.core.Logger
import app.ext.toResult
import app.result.Result2
import app.schedule.ScheduleService

class SessionReminderSchedulerOtherJobs(val delegate: Any) : c_2<Void> {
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
