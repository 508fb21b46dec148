package app.dashboard.sections

import academy.shorts.ShortsWatchEvent
import app.di3.AppComponent
import app.analytics.di.AnalyticsModule
import app.analytics.di.AppInfoFactory
import app.analytics6.AnalyticsTracker
import app.analytics7.ServiceErrorReporter
import app.featureflags.FeatureFlags
import app.logging2.Logger2
import app.result.Result2
import app.sections.HomeSectionsApi
import app.sections.HomeSectionsResponse
import app.sections.HomeSectionsResult
import app.sections.TotalStars
import app.share.ToStringHolder
import com.google.gson.Gson
import di.AnalyticsParamsModule
import com.talratix.guarda.MemberApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class GetHomeDashboardUseCaseTest {

    // The home feed as the stub backend answers v5/homepage: pt_info failed on the server, total_stars did not.
    private val homepage = """{"pt_info": {"error_code": 500}, "total_stars": {"stars": 12, "week_stars": 3, "order": 2}}"""

    @Test
    fun failingSectionLogsItsCodeAndTheOthersStillMap() {
        val application = RuntimeEnvironment.getApplication() as MemberApplication
        val component = application.componentHolder.generatedComponent() as AppComponent
        val api = object : HomeSectionsApi {
            override suspend fun fetchHomeSections(sections: String): Response<HomeSectionsResponse> =
                Response.success(Gson().fromJson(homepage, HomeSectionsResponse::class.java))
        }
        // The analytics event log (its first logger is made on the first event) records here.
        val logged = ArrayList<String>()
        Logger2.LoggerHolder.defaultLogger = object : Logger2 {
            override fun log(event: com.talratix.chipper.Event) { logged += event.message }
        }
        // A tracker of the app's own making, so that its event log (made on its first event) is the one above.
        val tracker = AnalyticsTracker(
            AnalyticsModule.provideAnalytics(),
            AppInfoFactory.createAppInfo("test", "sword"),
            AnalyticsParamsModule.provideUserAnalyticsParams(component.appSharedPreferences.get(), component.eventGroupIdManager.get()),
            component.segmentManager.get(),
        )
        val useCase = GetHomeDashboardUseCase(
            ShortsWatchEvent(api, 1),
            ToStringHolder,
            component.appSharedPreferences.get(),
            component.cvPreferences.get(),
            ServiceErrorReporter(tracker),
            FeatureFlags(component.remoteConfigWrapper.get()),
        )
        val result = runBlocking { useCase(listOf("pt_info", "total_stars")) }

        val sections = (result as Result2.Success<HomeSectionsResult>).data
        assertTrue(sections.physicalTherapistResult is Result2.ErrorResult)
        assertEquals(Result2.Success(TotalStars(12, 3)), sections.totalStarsResult)
        assertEquals(listOf("total_stars"), sections.homeData.map { it.sectionName })
        // pt_info is the use case's 8th section: its 500 is reported as HOME error "08".
        assertTrue(logged.toString(), logged.any { it.contains("type: S3_S08500") })
    }
}
