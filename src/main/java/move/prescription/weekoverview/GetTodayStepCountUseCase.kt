/*
 * Reads today's step count and the current week's step goal once each, taking the first value from
 * each DAO's observation flow, and wraps both, unboxed with unboxInt, in a Success StepCount.
 * Today's date is formatted as yyyy-MM-dd to key the step lookup, while the goal is looked up by
 * the year and week of currentWeekYear.
 */
package move.prescription.weekoverview

import app.booking.slot.DateUtils2
import app.booking.slot.WeekCalendarUtils
import app.schedule.StepCount
import app.prescription.PrescriptionDao
import app.storage.steps.StepsDao
import app.result.ApiResultFallback as Failure
import app.result.Result2
import app.result.Result2.Success
import app.ui.helpers.unboxInt
import app.ext.getLogger
import app.logging.error
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class GetTodayStepCountUseCase(
    private val prescriptionDao: PrescriptionDao,
    private val stepsDao: StepsDao,
) {

    suspend operator fun invoke(): Result2<StepCount> {
        return try {
            val today = DateUtils2.formatDateWithPattern(
                pattern = "yyyy-MM-dd",
                date = WeekCalendarUtils.currentFrenchDate()
            )

            val weekYear = WeekCalendarUtils.currentWeekYear()

            // first() suspends until each flow emits once, so the result is a snapshot and later
            // changes to steps or goal are not followed.
            val stepCount = stepsDao.observeSteps(today).first()
            val stepGoal = prescriptionDao.observeStepGoal(
                year = weekYear.year,
                week = weekYear.week
            ).first()

            Success(
                StepCount(
                    stepGoal = stepGoal.unboxInt(),
                    steps = stepCount.unboxInt()
                )
            )
        } catch (e: CancellationException) {
            // CancellationException is an Exception subtype, so without this earlier catch the
            // general catch below would log it and return Failure, swallowing coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            // Any other exception from formatting or either DAO read is logged and becomes Failure.
            getLogger().error("failed to map result: $e", e)
            Failure
        }
    }
}
