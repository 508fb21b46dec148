package app.academy.usecases

import academy.audio.requests.AudioWatchedTimeRequestInvoke
import academy.audio.requests.WatchedTimeServiceRequest
import academy.shorts.ShortsWatchedTimeEvent
import academy.shorts.ShortsWatchedTimeRequestCoroutine
import academy3.TopicSelection
import app.ext.toEmptyResult
import app.result.ApiResultFallback
import retrofit2.Response

/**
 * The watched time of a short or an audio (seconds), beside WatchMediaUseCase: the shorts player's view model names it
 * by the type R8 merged it into, SyncRemindersUseCase.
 */
class WatchedTimeMediaUseCase(private val shortsApi: ShortsWatchedTimeEvent, private val audiosApi: WatchedTimeServiceRequest) {
   // Content types other than shorts and audios have nothing to report.
   @Suppress("UNCHECKED_CAST")
   suspend operator fun invoke(contentType: TopicSelection, id: Int, watchedTime: Int?) = when (contentType) {
      TopicSelection.Shorts -> shortsApi.apiCall { ShortsWatchedTimeRequestCoroutine(shortsApi, id, watchedTime)() as Response<Unit> }.toEmptyResult()
      TopicSelection.Audios -> audiosApi.apiCall { AudioWatchedTimeRequestInvoke(audiosApi, id, watchedTime)() as Response<Any> }.toEmptyResult()
      else -> ApiResultFallback
   }
}
