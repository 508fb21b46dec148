package com.talratix.guarda.quavitix.ui

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.quavitix.InjectedWizardActivityBase
import app.quavitix.QuaviTixViewModel
import syralia.SyraLiaScreen
import units.toMemberUnitType

class QuaviTixActivity : InjectedWizardActivityBase() {

    val viewModel: QuaviTixViewModel by viewModels()

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        RenderNavHost(viewModel, navController)

        val context = LocalContext.current
        // Remembered per context, so recompositions reuse one callback instead of allocating a new
        // one.
        val onUpdateHome = remember(context) { { onProgramSelected(context) } }

        // Keying the effect on this value restarts it only when the flag changes, not on every
        // recomposition.
        val shouldUpdateHome = viewModel.state.value.shouldUpdateHome
        LaunchedEffect(shouldUpdateHome) {
            // State is read again inside the effect, so a change back to false never triggers the
            // update.
            if (viewModel.state.value.shouldUpdateHome) {
                onUpdateHome()
            }
        }
        SyraLiaScreen(
            unitType = unitProvider.unitSystem.toMemberUnitType(),
        ) { finishing ->
            navController.onEvent(
                this@QuaviTixActivity,
                Interaction(finishing),
            )
        }
    }

    override fun getExitAnimation(): Int = PageTransition.SlideInFromBottomTransition.popExitRes
    override fun onDestroy() {
        super.onDestroy()
        // The push flag is cleared whenever this activity is destroyed.
        viewModel.appSharedPreferences.hasWelcomeWizardFromPush = false
    }
}
