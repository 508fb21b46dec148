package repository

import academy.audio.AudioRequestLambda
import academy3.TopicSelection
import app.ext.toResult
import app.result.ApiResultFallback
import app.result.Result2
import audio.goal.AudioGoalRequest
import shorts.episode.ShortsEpisodeRequestCoroutine
import shorts.goal.ShortsGoalRequest

/**
 * The daily-goal half of the R8-merged AuthRepository: the audio request goes in dependency and
 * the shorts request in service. It stays out of the build until AudioApi and the goal requests exist.
 */
class MediaGoalRepository private constructor(
    private val dependency: Any,
    private val service: Any,
) {

    /**
     * Used by updatePreference. The audio request goes in dependency and the shorts request in
     * service.
     */
    constructor(
        audioGoalRequest: AudioGoalRequest,
        shortsGoalRequest: ShortsGoalRequest,
    ) : this(audioGoalRequest as Any, shortsGoalRequest as Any)

    /**
     * Topics other than Audios and Shorts return EMPTY and send no request.
     */
    suspend fun updatePreference(dailyGoal: TopicSelection, value: Int): Result2<*> = when (dailyGoal) {
        is TopicSelection.Audios -> {
            val request = dependency as AudioGoalRequest
            val operation = AudioRequestLambda(request, value)
            request.apiCall(operation).toResult()
        }

        is TopicSelection.Shorts -> {
            val request = service as ShortsGoalRequest
            val operation = ShortsEpisodeRequestCoroutine(request, value)
            request.apiCall(operation).toResult()
        }

        else -> ApiResultFallback
    }
}
