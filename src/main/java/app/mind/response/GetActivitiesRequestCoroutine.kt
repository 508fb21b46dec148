/*
 * Fetches mind activities for a date string and sends an empty string when no date is given.
 */
package app.mind.response

import mind.session.wearable.MindActivityApi
import retrofit2.Response
import servicecode.ServiceCodeRouter

suspend fun getActivitiesRequestCoroutine(
    holder: ServiceCodeRouter,
    yyyymmdd: String?
): Response<MindActivitiesResponse?> {
    // Throws ClassCastException if the payload is some other type.
    val api = holder.payload as MindActivityApi
    return api.fetchActivities(yyyymmdd.orEmpty())
}
