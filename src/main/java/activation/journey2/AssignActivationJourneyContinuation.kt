package activation.journey2

import app.reminders.ScheduleRemindersAlarmsUseCase

class AssignActivationJourneyContinuation(private val useCase: ScheduleRemindersAlarmsUseCase) {
    /**
     * Always clears both flags, with no way for callers to set either.
     */
    suspend operator fun invoke() = useCase.updateActivation(firstClick = false, showKitMethod = false)
}
