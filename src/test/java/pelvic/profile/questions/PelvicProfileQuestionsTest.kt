/*
 * Builds JalnoVanSessionQuestionsViewModel from the app's dependency graph, with a
 * SavedStateHandle holding a JalnoVanForm encoded the way navigation encodes it, and checks only
 * the state the view model starts in. The helper first points MemberPreferences at a local URL,
 * serialises the form into a Bundle through its nav type, copies that string into the handle, and
 * takes the view model from the generated component's view model map. No interaction is driven:
 * the test reads the initial state and direction.
 */
package pelvic.profile.questions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.di3.AppComponent
import app.di3.ComponentProviders
import app.di3.SoundComponent
import app.preferences2.MemberPreferences
import bloom.navigation.model.JalnoVanForm
import bloom.navigation.model.JalnoVanOption
import bloom.navigation.model.JalnoVanQuestion
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.bloom.navigation.SessionDestinations
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The pelvic-profile questions open on the form their route carries (the form travels as a navigation argument):
 * every question of the form, in order, none answered; a route whose form has no questions goes to engagement.
 */
@RunWith(RobolectricTestRunner::class)
class PelvicProfileQuestionsTest {

    private fun viewModelFor(form: JalnoVanForm): JalnoVanSessionQuestionsViewModel {
        // The view models' services are made for the environment the app was pointed at.
        MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = "http://localhost/"
        val args = Bundle()
        // The form's nav type writes it into the Bundle as a String under "jalnoVanForm"; the
        // handle below reads it back with getString under the same key, so both keys must stay
        // identical.
        JalnoVanForm.navTypes.getValue(typeOf<JalnoVanForm>()).put(args, "jalnoVanForm", form)
        val handle = SavedStateHandle(mapOf("jalnoVanForm" to args.getString("jalnoVanForm")))
        val component = (RuntimeEnvironment.getApplication() as MemberApplication).generatedComponent() as AppComponent
        // The cast assumes the retained component built here is a SoundComponent.
        val sound = component.retainedComponentBuilder().build() as SoundComponent
        // hiltViewModelMap is keyed by view model class; getValue throws if
        // JalnoVanSessionQuestionsViewModel has no entry.
        return ComponentProviders(component, sound, null, handle, null).hiltViewModelMap
            .getValue(JalnoVanSessionQuestionsViewModel::class.java).get() as JalnoVanSessionQuestionsViewModel
    }

    @Test
    fun theRoutesFormOpensWithItsQuestionsUnansweredAndAnEmptyOneGoesToEngagement() {
        // Both questions share these two options, so only the first question's option texts are
        // checked.
        val options = listOf(JalnoVanOption("never", "Never", "0"), JalnoVanOption("often", "Often", "2"))
        val form = JalnoVanForm("form-token", listOf(
            JalnoVanQuestion("bladder", "leaks", "Do you leak when you cough?", options),
            JalnoVanQuestion("bowel", "urgency", "Do you feel a sudden urge?", options),
        ))

        val viewModel = viewModelFor(form)

        val state = viewModel.state.value as JalnoVanQuestionsUiState
        assertEquals("form-token", state.token)
        assertEquals(listOf("leaks", "urgency"), state.questions.map { it.key })
        assertEquals(listOf("Never", "Often"), state.questions[0].options.map { it.text })
        // No question starts confirmed and no option starts selected.
        assertTrue(state.questions.none { q -> q.isConfirmed || q.options.any { it.isSelected } })
        // The first question in the form's order is the active one.
        assertEquals("leaks", state.activeQuestion?.key)
        // A null direction means the view model stays on the questions.
        assertNull(viewModel.direction.value)

        // The empty form goes through the same helper, so it gets its own handle and view model.
        val empty = viewModelFor(JalnoVanForm("form-token", emptyList()))
        assertEquals(SessionDestinations.engagementRoute, empty.direction.value)
    }
}
