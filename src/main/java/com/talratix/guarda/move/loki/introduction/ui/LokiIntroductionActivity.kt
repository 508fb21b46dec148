/*
 * Hosts the introduction flow in a Compose activity: renderContent creates a navigation
 * controller, builds the view model from it and this activity, then hands both to
 * LokiIntroductionScreen. Skipping pops one screen and finishes the activity when popBackStack
 * reports nothing was popped. Theme resources come from LokiResources.Introduction.
 */
package com.talratix.guarda.move.loki.introduction.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import base.BaseComposeActivity
import introscreen.LokiIntroductionScreen
import lokiintro.LokiResources
import lokiintro.createLokiIntroductionViewModel

internal class LokiIntroductionActivity : BaseComposeActivity() {

    @Composable
    override fun renderContent() {
        // remember keeps the same controller across recompositions, so the back stack survives
        // redraws.
        val navHostController = rememberNavController()
        val viewModel = createLokiIntroductionViewModel(this, navHostController)

        LokiIntroductionScreen(
            navController = navHostController,
            viewModel = viewModel,
            onSkip = {
                // Leave the activity once there is no screen left to go back to
                if (!navHostController.popBackStack()) finish()
            },
        )

    }

    override fun getThemeRes(): Int = LokiResources.Introduction.Theme.themeRes

    override fun getDefaultThemeRes(): Int = LokiResources.Introduction.Theme.defaultThemeRes

}
