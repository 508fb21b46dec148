package app.mindfulness.audio

import academy.audio.requests.WatchedTimeServiceRequest
import mind.session.wearable.MindActivityApi

/**
 * The cast throws ClassCastException when api is not a MindActivityApi.
 */
internal suspend fun WatchedTimeServiceRequest.fetchMindfulnessActivityAudio(
    mindfulnessActivityId: String
): MindfulnessActivityAudioResponse = (api as MindActivityApi).fetchMediaUrls(mindfulnessActivityId)
