/*
 * Downloads the activity history page by page. A WriteAction of kind 0 sends each request, and the
 * reply comes under key "29" within 5000 ms. Each reply is a pair of a finished flag and a list of
 * maps whose dicData rows become ActivityEntity values. Rows accumulate until the flag is true.
 * Any exception, including a timeout or a cast error on an unexpected reply shape, drops the pages
 * already read and returns ApiResultFallback.
 */
package app.device

import app.result.ApiResultFallback
import app.result.Result2
import app.util.compose.collectWithTimeout
import app.util4.SubjectHolder
import com.jstyle.blesdk2025.a_2
import kotlin.jvm.internal.Ref

class GetActivitiesHistoryCmd(val device: a_2?) {

    suspend fun fetchActivitiesHistory(type: String): Result2<List<ActivityEntity>> {
        val indexToFetch = Ref.ByteRef()
        val activities = mutableListOf<ActivityEntity>()
        try {
            var result = collectWithTimeout(SubjectHolder.instance.observeSubject(), timeoutMillis = 5000L, action = WriteAction(this, indexToFetch, type, 0), responseKey = "29") as Pair<Boolean, List<Map<String, Any>>>
            while (true) {
                val (isFinished, newActivitiesDicData) = result

                val newActivities =
                    newActivitiesDicData.flatMap { dicMap ->
                        val dicData = dicMap["dicData"] as MutableList<MutableMap<String, String>>
                        dicData.map { activityData ->
                            activityData.toActivityEntity()
                        }
                    }
                activities.addAll(newActivities)
                // WriteAction reads this when it builds the next packet, so the first request
                // carries index 0 and every later one carries 2.
                indexToFetch.element = 2

                if (isFinished) {
                    break
                }
                result = collectWithTimeout(SubjectHolder.instance.observeSubject(), timeoutMillis = 5000L, action = WriteAction(this, indexToFetch, type, 0), responseKey = "29") as Pair<Boolean, List<Map<String, Any>>>
            }

            return Result2.Success(activities)

        } catch (e: Exception) {
            return ApiResultFallback
        }
    }
}
