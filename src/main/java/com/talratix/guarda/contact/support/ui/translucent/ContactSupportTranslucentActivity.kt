/*
 * Hosts a journey navigation graph in a Hilt-backed activity. Its Compose content creates one nav
 * controller and shares it with the host and an activity observer. Both window animations reuse
 * the slide-from-bottom transition's pop resources.
 */
package com.talratix.guarda.contact.support.ui.translucent

import android.os.Build
import androidx.compose.runtime.Composable
import app.ui.hilt2.HiltActivityBase
import com.talratix.guarda.R
import journey.JourneyNavHost
import navigation.createJourneyNavController
import app.navigation18.PageTransition
import transition.toActivityObserver

class ContactSupportTranslucentActivity : HiltActivityBase() {

    /**
     * True only when the API level is strictly above O, so O itself does not lock orientation.
     */
    val isAndroidAboveO: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val navController = createJourneyNavController()
        JourneyNavHost(navController, toActivityObserver(this, navController), false, R.string.no_connection_title)
    }

    override fun shouldLockOrientation() = isAndroidAboveO

    override fun getEnterAnimation() = PageTransition.SlideInFromBottomTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromBottomTransition.instance.popExitRes
}
