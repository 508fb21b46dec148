package app.academy.usecases

import academy.audio.requests.AudioWatchServiceRequest
import academy.shorts.ShortsWatchEvent
import academy3.TopicSelection
import app.ext.toEmptyResult
import app.result.ApiResultFallback

/**
 * Shorts report via mediaApi, audios via episodeApi; the same id goes to either.
 */
public class WatchMediaUseCase(private val mediaApi: ShortsWatchEvent, private val episodeApi: AudioWatchServiceRequest) {
   // Content types other than shorts and audios have nothing to report.
   public suspend operator fun invoke(contentType: TopicSelection, id: Int) = when (contentType) {
      // Each call runs inside its own API's apiCall wrapper.
      TopicSelection.Shorts -> mediaApi.apiCall { mediaApi.watchMediaV2(id) }.toEmptyResult()
      TopicSelection.Audios -> episodeApi.apiCall { episodeApi.getWatchEpisode(id) }.toEmptyResult()
      else -> ApiResultFallback
   }
}
