package streak.remote

import app.streaks.intro.StreaksIntroResponse
import streaks.contentflows.StreaksContentFlowsResponse
import startcountdown.StartCountdownBody
import hO.D_2
import jO.a_2
import jO.f_2
import jO.o
import jO.p_2
import jO.t_2
import streaks3.StreaksLostResponse
import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import streaks.rewardearned.StreaksRewardEarnedResponse
import app.streaks.reward.StreaksRewardViewedBody
import streak.trigger.TriggerRequestBody
import streak.trigger.TriggerResponse

interface StreakApi {

    @o("move/v1/streak-trigger")
    suspend fun triggerStreak(
        @a_2 triggerRequestBody: TriggerRequestBody,
    ): D_2<TriggerResponse>

    @p_2("v1/member-configs")
    suspend fun markRewardViewed(
        @a_2 rewardViewedBody: StreaksRewardViewedBody,
    ): D_2<Unit>

    @f_2("v2/streaks/reward-earned")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getRewardEarned(): D_2<StreaksRewardEarnedResponse>

    @f_2("v1/streaks/activation-info")
    @LanguageParameter
    suspend fun getActivationInfo(): D_2<StreaksIntroResponse>

    @f_2("v1/streaks/lost-info")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getLostInfo(): D_2<StreaksLostResponse>

    @o("v1/streaks/activation/startcountdown")
    suspend fun startCountdown(
        @a_2 startCountdownBody: StartCountdownBody,
    ): D_2<Unit>

    @f_2("thrive/v1/streaks/content-flows")
    @LanguageParameter
    suspend fun getContentFlows(
        @t_2("state") state: String,
    ): D_2<StreaksContentFlowsResponse>
}
