/*
 * Marks a story watched through the AudioApi cast from the request payload.
 */
package app.academy.story

import api.AudioApi
import request.ApiRequest

suspend fun watchAcademyStory(request: ApiRequest, storyId: Int): Any {
    return (request.payload as AudioApi).markStoryWatched(storyId)
}
