/*
 * Builds one Compose navigation controller and passes it both to the intro nav host and to the
 * navigator created from this activity, inside a full-screen box with screen insets applied; it
 * also answers false to the back-navigation check.
 */
package com.talratix.guarda.welcome.intro.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import base.GuardaActivity
import navigation.createWelcomeIntroNavigator
import screens.WelcomeIntroNavHost
import ui.applyScreenInsets

/**
 * Hosts the welcome intro navigation flow.
 */
class WelcomeIntroActivity : GuardaActivity() {

    @Composable
    override fun Content() {
        // rememberNavController keeps the same controller across recompositions, so the host and
        // navigator always share one back stack.
        val navController = rememberNavController()
        Box(modifier = Modifier.fillMaxSize().applyScreenInsets()) {
            WelcomeIntroNavHost(
                navController,
                createWelcomeIntroNavigator(this@WelcomeIntroActivity, navController)
            )
        }
    }

    override fun isBackNavigationEnabled(): Boolean = false
}
