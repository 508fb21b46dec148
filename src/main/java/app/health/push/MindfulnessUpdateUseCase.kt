/*
 * Loads the mindfulness entries for a date and uploads them in one request. If there are none, it
 * returns Success(Unit) without calling the API.
 */
package app.health.push

import app.academy.watchedtime.ServiceEndpoints
import app.ext.toResult
import app.network.request.apiCall
import app.result.Result2
import app.result.Result2.Success
import app.session2.MindfulnessRepository

class MindfulnessUpdateUseCase(
    private val mindfulnessSource: MindfulnessRepository,
    private val mindfulnessApi: ServiceEndpoints,
) {
    suspend operator fun invoke(date: String): Result2<*> {
        val mindfulness = mindfulnessSource.loadEntries(date)
        if (mindfulness.isEmpty()) return Success(Unit)
        val body = MindfulnessRequestBody(mindfulness)
        // The call's outcome is mapped by toResult into a Result2, so failures are returned rather
        // than thrown here.
        return mindfulnessApi.apiCall {
            updateMindfulness(body)
        }.toResult()
    }
}
