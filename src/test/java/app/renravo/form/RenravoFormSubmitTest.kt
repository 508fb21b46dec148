/*
 * Drives the renravo form view model against a stub backend. It registers a member, stores a
 * one-page form with a single required radio question under a token, and logs her in. The view
 * model comes from the DI's view model map and loads the form by its token. It rejects a submit
 * while the question is empty, and once an option is chosen it sends the answers, which the test
 * reads back from the stub.
 */
package app.renravo.form

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di3.AppComponent
import app.di3.ComponentProviders
import app.di3.SoundComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.AppDriver
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.call
import com.talratix.guarda.registerMember
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The renravo form's view model, as the DI gives it to a signed-in member, loads her form by its token
 * (GET v1/forms/{token}); submitted with its required question empty it keeps the page (the screen is told to
 * scroll to the error) and nothing reaches the backend; answered, the form's answers are kept by the backend
 * under the token as the final submission.
 */
@RunWith(RobolectricTestRunner::class)
class RenravoFormSubmitTest {

    @Test
    fun aRequiredQuestionKeepsTheFormUntilAnsweredThenTheAnswersAreKept() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","unit":"dpt"}""")
            // Seeds the stub with the member's form under token tok-1: one page p1 holding one
            // required radio question q1, with options yes and no.
            call(Request.Builder().url(backend.baseUrl() + "stub/forms").post("""{"email":"ana@example.test","token":"tok-1",
                "form":{"key":"pgic","description":null,"active":true,"pages":[{"key":"p1","description":null,"title":"Your pain",
                "subtitle":"","tip":null,"context":"","questions":[{"key":"q1","type":"radio","required":true,"copy":"Better?",
                "options":[{"key":"yes","description":"Yes","value":"1"},{"key":"no","description":"No","value":"0"}]}]}]}}""".toRequestBody()))
            AppDriver(null).start().logInAndSkipPin("ana@example.test", "secret")

            val component = (app as MemberApplication).generatedComponent() as AppComponent
            val sound = component.retainedComponentBuilder().build() as SoundComponent
            // The view model is built through the same providers the app uses, with a new
            // SavedStateHandle, so it receives the signed-in member's injected dependencies.
            val viewModel = ComponentProviders(component, sound, null, SavedStateHandle(), null)
                .hiltViewModelMap.getValue(RenravoFormViewModel::class.java).get() as RenravoFormViewModel
            viewModel.token = "tok-1"
            viewModel.getRenravoForm()
            // Waiting also stops on an error state, so a failed load is reported at once instead
            // of after the full wait.
            waitUntil { viewModel.getCurrentForm() != null || viewModel.state.value.hasError }
            val form = viewModel.getCurrentForm()!!
            assertEquals("Your pain", form.state.value.currentPage!!.title)

            viewModel.submitForm()
            // An empty required answer sets the scroll-to-error flag and marks the question itself
            // as having an error.
            assertTrue(viewModel.state.value.isToScrollToError)
            assertTrue(form.state.value.currentPage!!.questions.single().hasError)

            form.selectOption("q1", "yes")
            viewModel.submitForm()
            waitUntil { kept(backend).has("tok-1") }
            val submission = kept(backend).getAsJsonArray("tok-1").single().asJsonObject
            assertEquals("yes", submission.getAsJsonObject("p1").get("q1").asString)
            assertTrue(submission.get("finalSubmit").asBoolean)
            assertFalse(viewModel.state.value.isToShowToast)
        }
    }

    /**
     * Reads the stub's stored submissions for the member as a JSON object keyed by form token.
     */
    private fun kept(backend: StubBackend) =
        call(Request.Builder().url(backend.baseUrl() + "stub/forms?email=ana@example.test")).getAsJsonObject("submissions")

    /**
     * Polls up to 100 times, idling the main looper and sleeping 100 ms between checks, so it
     * waits about 10 seconds at most. The final assertion makes a timeout fail the test instead of
     * returning silently.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(condition())
    }
}
