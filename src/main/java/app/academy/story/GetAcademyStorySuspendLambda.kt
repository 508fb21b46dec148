/*
 * Fetches one academy story by id through the request's AudioApi.
 */
package app.academy.story

suspend fun getAcademyStory(request: AcademyRequest, storyId: Int): Any {
    return request.api.fetchAcademyStory(storyId)
}
