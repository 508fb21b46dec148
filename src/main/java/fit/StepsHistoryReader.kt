/*
 * Reads daily aggregated step counts for a time range from the fit history client and returns them
 * as a Result from a suspended coroutine. It first builds one zero-step entry per day from the
 * range start, then the success listener fills in matching days through the handler. A failure
 * resumes the coroutine with the exception instead. The account comes from the permission gateway.
 */
package fit

import android.content.Context
import app.steps.StepCount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class StepsHistoryReader(
    private val context: Context,
    private val permissions: FitPermissionGateway
) {
    suspend fun getHistory(startTimeMillis: Long, endTimeMillis: Long): Result<List<StepCount>> =
        suspendCoroutine { continuation ->
            // One zero-step entry per day of the range
            val dateList = mutableListOf<StepCount>()

            var startDate = Date(startTimeMillis)
            val endDate = Date(endTimeMillis)

            // Steps one calendar day at a time and includes the end: a range from 1 Jan 09:00 to 3
            // Jan 09:00 gives three entries, but one ending at 3 Jan 08:00 gives two.
            while (startDate.compareTo(endDate) <= 0) {
                val calendar = Calendar.getInstance()
                calendar.time = startDate
                calendar.add(Calendar.DATE, 1)
                val nextDate = calendar.time
                // Each entry keeps the time of day of the start instant, not midnight.
                dateList.add(StepCount(0, startDate))
                startDate = nextDate
            }
            val readRequest = DataReadRequest.Builder()
                .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS)
                .build()

            Fitness.getHistoryClient(context, permissions.getAccount(context))
                .readData(readRequest)
                .addOnSuccessListener(HistoryResponseHandler(dateList, 0, continuation)::invoke)
                .addOnFailureListener {
                    // A task calls only one of its success or failure listeners, so the
                    // continuation is resumed once.
                    continuation.resume(Result.failure(it))
                }
        }
}
