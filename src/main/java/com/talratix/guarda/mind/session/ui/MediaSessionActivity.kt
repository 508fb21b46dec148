package com.talratix.guarda.mind.session.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import effects.SessionEffects
import member.toMemberUnitType
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.hilt.InjectedActivityBase
import app.ui.hilt.MediaSessionActivityViewModel
import systemui.SystemUiEffect
import theme.MemberUnitContent

@AndroidEntryPoint
class MediaSessionActivity : InjectedActivityBase() {

    /**
     * Both animations use the pop resources of the slide transition, not its push pair.
     */
    override val enterAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override val exitAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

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

        SystemUiEffect()
        SessionEffects()

        // The unit type is read from storage at composition time.
        MemberUnitContent(unitType = memberUnitStorage.unitType.toMemberUnitType()) {
            RenderNavHost(
                navController = navigator,
                activityObserver = activityObserver,
                context = this@MediaSessionActivity
            )
        }
    }
}
