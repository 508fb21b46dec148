package app.storage

import app.booking.slot.DateUtils2
import app.storage.steps.StepsDao
import fq.StepEntry

/** The stored step counts the health push sends. */
class StepRepository(private val stepsDao: StepsDao) {

    /** The step slices of every source that end after date ("yyyy-MM-dd HH:mm:ss"), oldest first. */
    suspend fun getSteps(date: String): List<StepEntry> = stepsDao.getStepsAfter(date).map {
        with(DateUtils2) {
            StepEntry(
                it.startAt.reformatWithAmPm("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                it.endAt.reformatWithAmPm("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                it.steps,
                it.dataSource,
            )
        }
    }
}
