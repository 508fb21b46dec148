package com.talratix.guarda.mind.session.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import app.navigation18.ActivityNavigationObserver
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.hilt.InjectedActivityBase
import app.ui.hilt.MediaSessionActivityViewModel
import app.video.MediaSessionScreen

@AndroidEntryPoint
class MediaSessionActivity : InjectedActivityBase() {

    /**
     * Both animations use the pop resources of the slide transition, not its push pair.
     */
    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    lateinit var viewModel: MediaSessionActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Swiping reveals the bars only transiently, and they hide again by themselves.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Status, navigation and caption bars plus system overlays
        controller.hide(519)
        super.onCreate(savedInstanceState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Hide the system bars again whenever focus changes
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(519)
    }

    @Composable
    override fun Content() {
        val navigator = rememberNavController()
        val activityObserver = toActivityObserver(this, navigator)
        val sessionViewModel = hiltViewModel<MediaSessionActivityViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on the view model, so the observer is registered once per instance, not on every
        // recomposition. It is tied to the lifecycle owner and drops off with it.
        LaunchedEffect(sessionViewModel) {
            sessionViewModel.direction.observe(lifecycleOwner, activityObserver)
        }
        // This is assigned on every composition. Reading it before Content first composes throws,
        // because it is lateinit.
        viewModel = sessionViewModel

        // The system bars' and the session's effects (SystemUiEffect, SessionEffects) and the member unit's session
        // theme (MemberUnitContent) stand nowhere in the tree.
        RenderNavHost(
            navController = navigator,
            activityObserver = activityObserver,
            context = LocalContext.current
        )
    }

    /**
     * The media routes from the start route the view model chose (none until it has chosen); both show the
     * media screen, as the rotate-phone screen of a horizontal clip stands nowhere.
     */
    @Composable
    private fun RenderNavHost(navController: NavHostController, activityObserver: ActivityNavigationObserver, context: Context) {
        val startRoute = viewModel.state.value.startDestination ?: return
        NavHost(navController = navController, startDestination = startRoute) {
            composable("sessionMediaRotatePhoneRoute") { MediaSessionScreen(activityObserver) }
            composable("sessionMediaRoute") { MediaSessionScreen(activityObserver) }
        }
    }
}
