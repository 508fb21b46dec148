/*
 * Builds SessionTypeSelectionViewModel as the app does, from the application's generated
 * component, a sound component and a SavedStateHandle. It then checks the UI state and the
 * navigation direction the view model emits.
 */
package session.selection

import androidx.lifecycle.SavedStateHandle
import app.di3.AppComponent
import app.di3.ComponentProviders
import app.di3.SoundComponent
import app.navigation17.NextSessionLoadRoute
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.domain.session.BloomSessionEntryPoint
import com.talratix.guarda.domain.session.BloomSessionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Bloom's session type selection: the route says whether the session is a repeat, and picking "With Pod" loads the
 * pod's next session, entered from the selection screen.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTypeSelectionTest {

    @Test
    fun pickingThePodLoadsThePodsNextSession() {
        // The member preferences get an environment URL before the component and view model are
        // built, so any code that reads it while they are built finds it set.
        MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = "http://localhost/"
        val component = (RuntimeEnvironment.getApplication() as MemberApplication).generatedComponent() as AppComponent
        // The retained component is cast to SoundComponent, which ComponentProviders takes as its
        // second argument.
        val sound = component.retainedComponentBuilder().build() as SoundComponent
        // The handle's flag is true, so the assertion on the UI state shows that the value came
        // through from the route.
        val handle = SavedStateHandle(mapOf("isSessionRepeat" to true))
        // The view model is looked up by its class in the Hilt view-model map, and get() on the
        // map's value builds it.
        val viewModel = ComponentProviders(component, sound, null, handle, null).hiltViewModelMap
            .getValue(SessionTypeSelectionViewModel::class.java).get() as SessionTypeSelectionViewModel

        assertTrue((viewModel.state.value as SessionTypeSelectionUiState).isSessionRepeat)

        viewModel.onPodSessionSelected()

        // If direction is not a compose route direction, this cast throws and the test fails.
        val direction = viewModel.direction.value as NavDirection.NavigateToComposeRouteDirection
        assertEquals(NextSessionLoadRoute(BloomSessionType.POD, BloomSessionEntryPoint.SESSION_SELECTION), direction.composeRoute)
    }
}
