/*
 * Hosts the renravo flow in Compose. It shows a loading screen while the UI state is loading, and
 * otherwise shows RenravoScreenContent wrapped in a ProgramNameLabel built from member
 * preferences. The view model drives navigation through its direction LiveData, which is observed
 * with an observer built from this activity and the nav controller. The exit animation follows the
 * latest composed UI state, while the enter animation is fixed.
 */
package com.talratix.guarda.renravo.ui

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import com.talratix.guarda.domain.member.MemberUnitType
import app.environment2.ProgramNameLabel
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import renravo.ui.RenravoScreenContent
import dagger.hilt.android.AndroidEntryPoint
import storage.sharedpreferences.ext.toEnvironmentType
import storage.sharedpreferences.ext.toMemberUnitType
import app.content.LoadingScreen
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import renravo.RenravoBaseActivity
import renravo.ui.RenravoViewModel
import app.compose.screen.ThemeLocals

@AndroidEntryPoint
class RenravoActivity : RenravoBaseActivity() {
    /**
     * Holds the slide-in-from-bottom popExitRes until the first composition replaces it with
     * uiState.exitAnimation; getExitAnimation returns whichever value was composed last.
     */
    private var currentStep: Int = PageTransition.SlideInFromBottomTransition.popExitRes
    @Composable
    override fun RenderContent() {
        val navController = rememberNavController()
        val activityObserver = toActivityObserver(this, navController)

        val viewModel: RenravoViewModel = hiltViewModel()
        val owner = LocalLifecycleOwner.current
        // Keyed on viewModel, so the observer is registered once for each view model instance and
        // not on every recomposition; LiveData stops delivering once the owner is destroyed.
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(owner, activityObserver)
        }

        val uiState by viewModel.state
        // This is written during composition, so every recomposition that reads a new state
        // updates the exit animation.
        currentStep = uiState.exitAnimation

        when {
            uiState.isLoading -> {
                LoadingScreen(modifier = Modifier.background(ThemeLocals.LocalColors.current.backgroundColor))
            }

            else -> {
                val type: MemberUnitType = memberPreferences.toMemberUnitType()
                ProgramNameLabel(type, memberPreferences.toEnvironmentType()) {
                    // Screen content
                    RenravoScreenContent(
                        navController = navController,
                        directionNavigator = activityObserver,
                        viewModel = viewModel
                    )
                }
            }
        }
    }

    override fun getEnterAnimation(): Int = PageTransition.SlideInFromBottomTransition.popEnterRes

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turning off decor fitting lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        super.onCreate(savedInstanceState)
    }

    override fun getExitAnimation(): Int = currentStep

    override fun isEdgeToEdge(): Boolean {
        // Edge-to-edge is on only above API 26: API 27 returns true, API 26 returns false.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O
    }
}
