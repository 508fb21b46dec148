/*
 * Hosts the dashboard nav graph inside a full-size Surface and closes itself on navigation-manager
 * events. Content builds a journey nav controller and intents tied to it. onCreate starts a
 * lifecycle-scoped collection of the injected UiEventsHolder flow, and that collection finishes
 * the activity through FinishOnEventCollector.
 */
package com.talratix.guarda.cv.session.ui.welsaro

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import enablecamera.JourneyScreens
import app.inject.BaseComponentActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation9.DashboardNavHost
import app.navigation9.UiEventsHolder
import app.navigation18.PageTransition
import navigation.navIntentsFor

class WelsaRoActivity : BaseComponentActivity() {
    /**
     * Read only when collection starts, so it must be injected by then; reading an uninitialized
     * lateinit throws.
     */
    @Inject
    lateinit var navigationManager: UiEventsHolder

    @Composable
    override fun Content() {
        val startNavController = JourneyScreens.createJourneyNavController()

        Surface(modifier = Modifier.fillMaxSize()) {
            val intents = navIntentsFor(startNavController)
            DashboardNavHost.showNavGraph(startNavController, intents)
        }
    }

    override fun getEnterAnimation(): Int =
        PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation(): Int =
        PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // While started, any event from the navigation manager closes this screen.
        lifecycleScope.launch {
            // Collection is cancelled whenever the lifecycle drops below STARTED and is relaunched
            // on the next start, so only one collector runs at a time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationManager.flow.collect(FinishOnEventCollector(this@WelsaRoActivity))
            }
        }
    }

    companion object {
        /**
         * Exposes RESULT_CANCELED to callers; nothing in this class sets a result.
         */
        const val DEFAULT_RESULT = RESULT_CANCELED
    }
}
