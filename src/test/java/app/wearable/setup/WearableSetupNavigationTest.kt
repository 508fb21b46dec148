package app.wearable.setup

import app.di3.AppComponent
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.R
import com.talratix.guarda.domain.wearable.OS
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The pair-device pending action's direction, built as the home tab gets it, with no wearable paired: with no
 * stored OS the program component decides, and one that cannot be read gives the Move wearable; a stored OS opens
 * the setup on its own step.
 */
@RunWith(RobolectricTestRunner::class)
class WearableSetupNavigationTest {

    private val component = (RuntimeEnvironment.getApplication() as MemberApplication).generatedComponent() as AppComponent

    @Test
    fun anUnpairedWearableOpensTheSetupStepOfItsOs() = runBlocking {
        StubBackend.start(0).use { backend ->
            component.appSharedPreferences.get().environmentUrl = backend.baseUrl()
            val navigation = component.createWearableSetupNavigation()

            assertEquals(listOf(R.string.wearable_setup_move_title), navigation.getPairFlowDirection().pathsResources)

            component.wearablePreferences.get().wearableOsInfo.setValue(OS.FITBIT)
            val direction = navigation.getPairFlowDirection()

            assertEquals(R.string.setup_wearable_activity, direction.hostResource)
            assertEquals(listOf(R.string.wearable_setup_fitbit_title_1), direction.pathsResources)
            assertNull(direction.redirect)
        }
    }
}
