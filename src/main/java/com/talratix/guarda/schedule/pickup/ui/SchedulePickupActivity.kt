package com.talratix.guarda.schedule.pickup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.ComposeActivity
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.topbar.ContextBackTopBar
import androidx.navigation.compose.rememberNavController

/**
 * Hosts the journey navigation inside a back top bar and pops with the slide-in-from-right faded
 * transition.
 */
class SchedulePickupActivity : ComposeActivity() {

    @Composable
    override fun Content() {
        val controller = rememberNavController()
        val navObserver = toActivityObserver(this@SchedulePickupActivity, controller)

        // The back action (the R8-merged MultiCaseFunction's kind 2: system back on this activity) is
        // remembered per activity instance, so recomposition reuses it rather than building another.
        ContextBackTopBar(
            controller = controller,
            navigationObserver = navObserver,
            contextDataProvider = remember(this@SchedulePickupActivity) { { onBackPressedDispatcher.onBackPressed() } },
        )
    }

    override fun getPopEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes
    override fun getPopExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
