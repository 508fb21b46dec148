/*
 * Hosts the QA screens in Compose through a navigation host with two fading routes. The index
 * route shows QanTabs, and the story route plays the view model's videos. Both routes share one
 * QaViewModel from Hilt. Its navigation commands go to a navigator built on the same nav
 * controller, so the view model can move this host.
 */
package com.talratix.guarda.qa

import android.os.Bundle
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import navhost.CustomAnimatedNavHost
import navigation.navigator
import qaui.BaseActivity

internal class QAActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navigator = this.navigator(navController)

        val model: QaViewModel = hiltViewModel()
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the model, so the observer is registered once per view model
        // instance rather than on every recomposition.
        LaunchedEffect(model) {
            model.navigation.observe(lifecycleOwner, navigator)
        }

        CustomAnimatedNavHost(
            modifier = Modifier.fillMaxSize(),
            navController = navController,
            startDestination = ROUTE_INDEX
        ) {
            composable(
                route = ROUTE_INDEX,
                enterTransition = { fadeIn() },
                exitTransition = { fadeOut() }
            ) {
                QanTabs(model = model)
            }

            // This route string must stay equal to the one in QaViewModel.storyRoute, or
            // navigating by that command finds no destination here.
            composable(
                route = "qa_story_view_player_route",
                enterTransition = { fadeIn() },
                exitTransition = { fadeOut() }
            ) {
                StoryViewPlayer(
                    videos = model.videos,
                    navigateUp = navController::navigateUp
                )
            }
        }
    }

    companion object {
        const val ROUTE_INDEX = "qa_screen_route"
    }
}
