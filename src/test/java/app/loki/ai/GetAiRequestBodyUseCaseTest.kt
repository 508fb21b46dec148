/*
 * Checks that the AI moments request built by GetAiRequestBodyUseCase carries the member's program
 * from the app preferences. The real application component supplies the preferences, feature
 * toggles and analytics. The messages API is a local object that records each body and answers
 * with an empty JSON object, so the test reads exactly what was posted.
 */
package app.loki.ai

import android.content.Context
import android.media.AudioManager
import app.di3.AppComponent
import app.loki.audio.LokiMessagesApi
import app.loki.events.LokiEvents
import app.session.model.LokiBeRequestBody
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.loki.moments.Moment
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class GetAiRequestBodyUseCaseTest {

    @Test
    fun theMomentsRequestCarriesTheMembersProgram() {
        val application = RuntimeEnvironment.getApplication() as MemberApplication
        val component = application.componentHolder.generatedComponent() as AppComponent
        val preferences = component.appSharedPreferences.get()
        preferences.programUuid = "program-1"
        // The language "en" differs from "program-1", so a body that put the language in
        // programUuid would fail the assertion below.
        preferences.currentAppLanguage = "en"
        val sent = ArrayList<LokiBeRequestBody>()
        val api = object : LokiMessagesApi {
            override suspend fun postMessage(lokiBeRequestBody: LokiBeRequestBody): Response<ResponseBody> {
                sent += lokiBeRequestBody
                return Response.success("{}".toResponseBody("application/json".toMediaType()))
            }
        }
        val toggles = component.createFeatureToggles()
        val events = LokiEvents(component.analyticsEvents.get(), component.bloomSessionPreferences.get(),
            application.getSystemService(Context.AUDIO_SERVICE) as AudioManager, toggles, component.applicationScope.get())
        val useCase = GetAiRequestBodyUseCase(LokiMessagesService(Lazy<LokiMessagesApi> { api }), preferences, events, toggles)

        // runBlocking waits for the suspend call, so the body is recorded before the assertion.
        // single then fails if no body or more than one body was posted.
        runBlocking { useCase.invoke(Moment.MindMoment.GratitudeReflection(), textOnly = true, responseTextOnly = true) }

        // program_uuid is the member's program, not her app language.
        assertEquals("program-1", sent.single().programUuid)
    }
}
