/*
 * Shows the learn-more flow inside one activity, whose Compose content is a navigation host driven
 * by a remembered nav controller, with screen results passed through an observer built on that
 * same controller.
 */
package com.talratix.guarda.member.program.learn.more.ui

import androidx.compose.runtime.Composable
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import androidx.navigation.compose.rememberNavController
import learnmore.LearnMoreNavHost
import androidx.navigation.NavHostController
import ui.injection.InjectableActivity

class LearnMoreActivity : InjectableActivity() {

    /**
     * Both enter and exit take the pop resources of the slide-in-from-right faded transition.
     */
    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    @Composable
    override fun Content() {
        val navController: NavHostController = rememberNavController(*emptyArray())
        val screenResultBroker = toActivityObserver(navController)
        LearnMoreNavHost(
            navController = navController,
            resultBroker = screenResultBroker,
            onClose = { if (!navController.popBackStack()) finish() }
        )
    }
}
