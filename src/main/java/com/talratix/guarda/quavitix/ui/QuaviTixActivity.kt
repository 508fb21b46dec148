/*
 * Hosts a Compose wizard that renders the view model's nav host and wraps WizardScreen in
 * SyraLiaScreen with the member's unit type. It invokes an intent action when the view model's
 * state sets shouldUpdateHome. On destroy it clears the welcome-wizard-from-push preference flag.
 */
package com.talratix.guarda.quavitix.ui

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.NavDirection
import app.quavitix.InjectedWizardActivityBase
import app.quavitix.IntentActionLambda
import app.quavitix.QuaviTixViewModel
import app.program.wizard.SyraLiaScreen
import app.syralia.WizardScreen
import storage.sharedpreferences.ext.toMemberUnitType

class QuaviTixActivity : InjectedWizardActivityBase() {

    val viewModel: QuaviTixViewModel by viewModels()

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        RenderNavHost(viewModel, navController)

        val context = LocalContext.current
        // Remembered per context, so recomposition reuses one lambda instead of building a new one
        // each pass.
        val onUpdateHome = remember(context) { IntentActionLambda(context, 0) }

        // Reading the state during composition lets a change of the flag recompose this function
        // and restart the effect below.
        val shouldUpdateHome = viewModel.state.value.shouldUpdateHome
        // Keyed on the flag, so the effect runs again only when the value changes; reading the
        // state again inside means a flag that turned false before launch triggers nothing.
        LaunchedEffect(shouldUpdateHome) {
            if (viewModel.state.value.shouldUpdateHome) {
                onUpdateHome.invoke()
            }
        }
        SyraLiaScreen(
            currentUnit = unitProvider.inner.toMemberUnitType(),
        ) {
            // Back pops the wizard's own screens; with none left the wizard closes.
            WizardScreen(navController, viewModel) {
                if (!navController.popBackStack()) viewModel.navigateTo(NavDirection.FinishActivity)
            }
        }
    }

    override fun getExitAnimation(): Int = PageTransition.SlideInFromBottomTransition.popExitRes
    override fun onDestroy() {
        super.onDestroy()
        viewModel.appSharedPreferences.hasWelcomeWizardFromPush = false
    }
}
