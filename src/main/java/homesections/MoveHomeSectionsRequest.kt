package homesections

import academy.shorts.ShortsWatchEvent
import homepage.HomepageApi
import retrofit2.Response

/**
 * Requests the given move home sections from the homepage API.
 */
internal class MoveHomeSectionsRequest(private val apiClient: ShortsWatchEvent,
                                       private val sectionIds: List<String>) {

    suspend operator fun invoke() : Response<MoveHomeSectionsResponse> {
        // Ids are joined with commas, e.g. ["a", "b"] becomes "a,b"; a payload that isn't a
        // HomepageApi throws ClassCastException.
        return (apiClient.payload as HomepageApi).getHomepage(sectionIds.joinToString(","))
    }
}
