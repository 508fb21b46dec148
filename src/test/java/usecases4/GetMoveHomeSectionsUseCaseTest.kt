/*
 * Runs GetMoveHomeSectionsUseCase on a canned homepage answer, using a fake HomepageApi, a new
 * PendingActionList as cache and streak preferences from the app's component. It then checks the
 * mapped sections and what ended up in the cache.
 */
package usecases4

import academy.shorts.ShortsWatchEvent
import app.di3.AppComponent
import app.preferences2.StreakPreferences
import app.result.Result2
import app.share.ToStringHolder
import com.google.gson.Gson
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.domain.streaks.StreakStatus
import homepage.HomepageApi
import homesections.MoveHomeSectionsResponse
import homesections.MoveHomeSectionsResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pending.actions.PendingActionList
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class GetMoveHomeSectionsUseCaseTest {

    // v5/homepage for the Move home: badges failed on the server, the other sections did not.
    private val homepage = """{"badges": {"error_code": 500},
        "pending_actions": {"count": 3, "list": [{"id": 1, "type": "nps", "priority": 2},
            {"id": 2, "type": "academy", "priority": 1}, {"id": 3, "type": "renravo", "priority": 3}]},
        "streaks_info": {"current_streak": 4, "current_status": "lost"}}"""

    @Test
    fun sectionsMapAndOnlyNpsAndMiniReassessmentsAreCached() {
        val application = RuntimeEnvironment.getApplication() as MemberApplication
        val component = application.componentHolder.generatedComponent() as AppComponent
        // The fake API always answers with success and the fixed JSON, whatever sections are asked
        // for; Gson maps that JSON to MoveHomeSectionsResponse.
        val api = object : HomepageApi {
            override suspend fun getHomepage(sections: String): Response<MoveHomeSectionsResponse> =
                Response.success(Gson().fromJson(homepage, MoveHomeSectionsResponse::class.java))
        }
        // A new list is used, so after the call the cache holds only what the use case stored.
        val cache = PendingActionList()
        val useCase = GetMoveHomeSectionsUseCase(
            ShortsWatchEvent(api, 1),
            ToStringHolder,
            cache,
            StreakPreferences(component.appSharedPreferences.get(), application),
            component.networkEvents.get(),
        )
        // runBlocking waits for the suspending use case, which is asked for the sections by their
        // JSON keys.
        val result = runBlocking { useCase(listOf("badges", "pending_actions", "streaks_info")) }

        // This cast fails the test unless the use case returned success.
        val sections = (result as Result2.Success<MoveHomeSectionsResult>).data
        // The badges section came back with error_code 500 and maps to null, while the result as a
        // whole still succeeds.
        assertNull(sections.badges)
        // The ids 2, 1, 3 are the actions sorted by priority (1, 2, 3), not in their JSON order 1,
        // 2, 3.
        assertEquals(listOf(2, 1, 3), sections.pendingActions!!.actions.map { it.id })
        // The status "lost" in the JSON maps to StreakStatus.LOST.
        assertEquals(StreakStatus.LOST, sections.streakSection!!.currentStatus)
        // The renravo action is no mini reassessment: the cache keeps the NPS action only.
        assertEquals(listOf(1), cache.actions!!.map { it.id })
    }
}
