/*
 * Hosts a Compose screen that shows a back button tied to a navigation controller. Pressing it
 * pops that controller's back stack and closes the activity once nothing is left, with pop-style
 * animations on entry and exit.
 */
package com.talratix.guarda.desk.ui.terms

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import base.BackNavigationButton
import base.BaseComposeActivity
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class OnCallTermsActivity : BaseComposeActivity() {
    @Composable
    override fun Content() {
        // rememberNavController returns the same controller across recompositions, so the observer
        // and the back handler act on one back stack.
        val navigationController = rememberNavController()
        BackNavigationButton(this.toActivityObserver(navigationController)) {
            // Leave the activity once there is nothing left to pop
            if (!navigationController.popBackStack()) finish()
        }
    }

    /**
     * Both directions use the pop variants of the shared transition set, so opening this screen
     * also plays the backward-style animation.
     */
    override fun enterAnimation() = PageTransition.instance.animations.popEnterRes
    override fun exitAnimation() = PageTransition.instance.animations.popExitRes

}
