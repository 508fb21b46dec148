/*
 * Hosts a themed Compose screen. View creates a navigation controller, wraps the screen in
 * ProvideTheme, and passes it the controller and this activity. Both transition overrides take
 * their resources from one slide-in transition.
 */
package com.talratix.guarda.miritec.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import evbeNo.ComposeScreen
import evbeNo.HiltActivityBase
import navigation.ActivityTransition.SlideInFromRightFadedTransition
import theme.ProvideTheme

class MiriTecActivity : HiltActivityBase() {

    @Composable
    override fun View() {
        val navController = rememberNavController()
        ProvideTheme {
            ComposeScreen(
                navController,
                this,
            )
        }
    }

    /**
     * The enter animation uses the pop-enter resource, which matches the pop-exit resource that
     * getExitAnimation uses.
     */
    override fun getEnterAnimation(): Int {
        return SlideInFromRightFadedTransition.instance.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return SlideInFromRightFadedTransition.instance.popExitRes
    }
}
