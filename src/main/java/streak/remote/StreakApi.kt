/*
 * Declares the Retrofit calls for streak features: triggering a streak, marking a reward viewed,
 * fetching reward-earned, activation, lost and content-flow data, and starting a countdown. Every
 * call suspends and returns the raw Response, so callers check the status and body themselves.
 */
package streak.remote

import app.streaks.intro.StreaksIntroResponse
import streaks.contentflows.StreaksContentFlowsResponse
import startcountdown.StartCountdownBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import streaks3.StreaksLostResponse
import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import streaks.rewardearned.StreaksRewardEarnedResponse
import app.streaks.reward.StreaksRewardViewedBody
import streak.trigger.TriggerRequestBody
import streak.trigger.TriggerResponse

interface StreakApi {

    /**
     * Paths have no leading slash, so each resolves against the base URL, including the move/ and
     * thrive/ prefixes.
     */
    @POST("move/v1/streak-trigger")
    suspend fun triggerStreak(
        @Body triggerRequestBody: TriggerRequestBody,
    ): Response<TriggerResponse>

    @PUT("v1/member-configs")
    suspend fun markRewardViewed(
        @Body rewardViewedBody: StreaksRewardViewedBody,
    ): Response<Unit>

    @GET("v2/streaks/reward-earned")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getRewardEarned(): Response<StreaksRewardEarnedResponse>

    @GET("v1/streaks/activation-info")
    @LanguageParameter
    suspend fun getActivationInfo(): Response<StreaksIntroResponse>

    @GET("v1/streaks/lost-info")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getLostInfo(): Response<StreaksLostResponse>

    @POST("v1/streaks/activation/startcountdown")
    suspend fun startCountdown(
        @Body startCountdownBody: StartCountdownBody,
    ): Response<Unit>

    /**
     * The state argument is appended as the state query parameter; the other GET calls take no
     * arguments.
     */
    @GET("thrive/v1/streaks/content-flows")
    @LanguageParameter
    suspend fun getContentFlows(
        @Query("state") state: String,
    ): Response<StreaksContentFlowsResponse>
}
