/*
 * Fetches an activity's media URLs by casting the request's api to MindActivityApi, so any other
 * api type throws ClassCastException.
 */
package app.mindfulness.audio

import academy.audio.requests.WatchedTimeServiceRequest
import mind.session.wearable.MindActivityApi
import retrofit2.Response

internal suspend fun WatchedTimeServiceRequest.fetchMindfulnessActivityAudio(
    mindfulnessActivityId: String
): Response<MindfulnessActivityAudioResponse?> = (api as MindActivityApi).fetchMediaUrls(mindfulnessActivityId)
