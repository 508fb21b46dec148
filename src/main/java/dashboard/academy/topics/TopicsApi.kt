/*
 * Retrofit interface that fetches one page of an academy topic's items, filtered by type, and
 * returns the raw Response so callers can check the status before using the body.
 */
package dashboard.academy.topics

import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TopicsApi {
    @GET("v1/academy/topics/{topic_id}")
    @LanguageParameter
    suspend fun fetchTopics(
        @Path("topic_id") topicId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("type") type: String
    ): Response<TopicsResponse>
}
