package repository

import academy.audio.AudioRequestLambda
import academy3.Episode
import academy3.TopicSelection
import app.ext.toResult
import app.result.ApiResultFallback
import app.result.Result2
import authentication.recoverpassword.token.ServiceCodeRequest as AudioGoalRequest
import health.calories.CaloriesServiceCodeProvider as ShortsGoalRequest
import retrofit2.Response
import shorts.episode.ShortsEpisodeRequestCoroutine

/**
 * The daily-goal half of the R8-merged AuthRepository: the audio request goes in dependency and
 * the shorts request in service. Both fetch one item of the academy's shorts player: an audio
 * (ServiceCodeRequest of the academy audios) or a short (CaloriesServiceCodeProvider built with the
 * AudioApi, the academy shorts' service code).
 */
class MediaGoalRepository private constructor(
    private val dependency: Any,
    private val service: Any,
) {

    /**
     * Used by updatePreference. The audio request goes in dependency and the shorts request in
     * service.
     */
    internal constructor(
        audioGoalRequest: AudioGoalRequest,
        shortsGoalRequest: ShortsGoalRequest,
    ) : this(audioGoalRequest as Any, shortsGoalRequest as Any)

    /**
     * Topics other than Audios and Shorts return EMPTY and send no request.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updatePreference(dailyGoal: TopicSelection, value: Int): Result2<Episode> = when (dailyGoal) {
        is TopicSelection.Audios -> {
            val request = dependency as AudioGoalRequest
            val operation = AudioRequestLambda(request, value)
            request.apiCall { operation() as Response<Any> }.toResult() as Result2<Episode>
        }

        is TopicSelection.Shorts -> {
            val request = service as ShortsGoalRequest
            val operation = ShortsEpisodeRequestCoroutine(request, value)
            request.apiCall { operation() as Response<Any> }.toResult() as Result2<Episode>
        }

        else -> ApiResultFallback
    }
}
