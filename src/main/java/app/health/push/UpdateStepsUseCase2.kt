/*
 * Uploads daily step counts for the range from a start timestamp's day through yesterday, and
 * returns Kotlin's Result rather than Result2. The reader's entries become pairs of date string
 * and count, sent in one UpdateStepCountRequestBody, and only an ApiResult.Success response counts
 * as success.
 */
package app.health.push

import api.ApiResult
import app.booking.slot.DateUtils2
import feedback.oncall.FeedbackServiceCodes
import fit.StepsHistoryReader
import fq.StepCountData
import fq.UpdateStepCountRequestBody
import fq.UpdateStepCountRequestLambda
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UpdateStepsUseCase2(private val repository: StepsHistoryReader, private val apiService: FeedbackServiceCodes) {

    suspend operator fun invoke(startTime: Long): Result<Unit> {
        // Sync range: from the start of the given day up to the end of yesterday
        val startDate = Calendar.getInstance().apply {
            // For a startTime three days ago at 15:00, this becomes that day at 00:00:00.000 in
            // the default time zone.
            time = Date(startTime)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val endDate = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
        }

        // Nothing is sent when the start day is today or later. For example, today at 00:00 is
        // past yesterday at 23:59:59.
        if (startDate.timeInMillis >= endDate.timeInMillis) {
            return Result.success(Unit)
        }

        // Returning from inside onFailure leaves invoke with a generic failure, so getOrThrow runs
        // only on success and does not throw.
        val steps = repository.getHistory(startDate.timeInMillis, endDate.timeInMillis)
            .onFailure { return Result.failure(Exception("Steps sync failed")) }
            .getOrThrow()


        // An empty history is not skipped here; it still sends a request with an empty list.
        val stepCountData = steps.map {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val stringDate = dateFormat.format(it.date)
            StepCountData(
                date = stringDate,
                steps = it.count
            )
        }

        val requestBody = UpdateStepCountRequestBody(stepCountData)
        // Every other ApiResult maps to the same failure.
        return when (apiService.apiCall { UpdateStepCountRequestLambda(apiService, requestBody)() }) {
            is api.ApiResult.Success -> Result.success(Unit)
            else -> Result.failure(Exception("Update steps API request failed"))
        }
    }
}
