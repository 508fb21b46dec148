/*
 * Reports that a short or audio item with the given id was watched, choosing the API client by
 * content type; any other type returns ApiResultFallback without making a request.
 */
package app.academy.usecases

import academy.audio.requests.AudioWatchRequestInvoke
import academy.audio.requests.AudioWatchServiceRequest
import academy.shorts.ShortsWatchEvent
import academy.shorts.ShortsWatchRequestCoroutine
import academy3.TopicSelection
import app.ext.toEmptyResult
import app.result.ApiResultFallback
import retrofit2.Response

public class WatchMediaUseCase(private val mediaApi: ShortsWatchEvent, private val episodeApi: AudioWatchServiceRequest) {
   // Content types other than shorts and audios have nothing to report.
   @Suppress("UNCHECKED_CAST")
   public suspend operator fun invoke(contentType: TopicSelection, id: Int) = when (contentType) {
      // Each request's response is cast to a generic Response so that apiCall can wrap it, and
      // then toEmptyResult converts it.
      TopicSelection.Shorts -> mediaApi.apiCall { ShortsWatchRequestCoroutine(mediaApi, id)() as Response<Any?> }.toEmptyResult()
      TopicSelection.Audios -> episodeApi.apiCall { AudioWatchRequestInvoke(episodeApi, id)() as Response<Any> }.toEmptyResult()
      else -> ApiResultFallback
   }
}
