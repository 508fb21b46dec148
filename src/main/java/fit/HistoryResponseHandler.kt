/*
 * Adapts a callback with two modes chosen by kind. With kind 0, it takes a fit history response,
 * fills the per-day list it was given and resumes a suspended coroutine with that list. With any
 * other kind, it treats its argument as an index and passes the list entry at that index to a
 * function stored in the continuation field. The continuation field therefore holds either a
 * Continuation or a Function1 depending on kind, and the caller must pair the two to match.
 */
package fit

import app.booking.slot.DateUtils2
import app.steps.StepCount
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class HistoryResponseHandler(
    private val stepList: List<Any?>,
    private val kind: Int,
    private val continuation: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                fillStepCounts(p1 as DataReadResponse)
                Unit
            }
            else -> passStepAt((p1 as Number).toInt())
        }
    }

    // Writes the step count of each returned day into the matching entry of the prepared list
    private fun fillStepCounts(response: DataReadResponse) {
        // The list is edited in place, so the caller's list and the resumed result are the same
        // object.
        val resultList = stepList as MutableList<StepCount>
        for (bucket in response.getBuckets()) {
            for (dataSet in bucket.getDataSets()) {
                for (dp in dataSet.getDataPoints()) {
                    val startMillis = dp.getStartTime(TimeUnit.MILLISECONDS)
                    val steps = dp.getValue(Field.FIELD_STEPS).asInt()
                    val date = Date(startMillis)

                    // Takes the first entry that DateUtils2.isSameDate accepts; data points with
                    // no matching entry are dropped, and a later match for the same entry
                    // overwrites an earlier one.
                    val indexToUpdate = resultList.indexOfFirst { DateUtils2.isSameDate(it.date, date) }
                    if (indexToUpdate >= 0) {
                        resultList[indexToUpdate] = StepCount(count = steps, date = date)
                    }
                }
            }
        }

        (continuation as Continuation<Result<List<StepCount>>>).resume(Result.success(resultList))
    }

    /**
     * An index outside the list throws from the list access.
     */
    private fun passStepAt(index: Int): Any? {
        return (continuation as Function1<Any?, Any?>).invoke(
            stepList[index]
        )
    }
}
