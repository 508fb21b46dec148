/*
 * Hosts a full-screen, paged shorts player driven by AcademyShortsViewModel. Content builds the
 * page list and menu actions from the view model's current UI state, and passes scroll, progress,
 * visibility, close and like events back to the view model. Navigation events are observed for as
 * long as the composition lives, and finish events and pauses are relayed from the activity
 * lifecycle.
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.fullscreen

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import base.BaseComposeActivity
import menu.PlayerMenuOption
import navigation.navigationObserver
import player.ShortsScreen
import player.likeMenuOption
import screen.KeepScreenOn
import shorts.AcademyShortsViewModel
import systembars.SystemBarsColor
import theme.ThemeLocals

class AcademyFullscreenShortsPlayerActivity : BaseComposeActivity() {

    @Composable
    override fun Content() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val navController = rememberNavController()
        // Keyed on the lifecycle owner and nav controller, so if either changes, the old observer
        // is removed before a new one is added and events are not handled twice.
        DisposableEffect(lifecycleOwner, navController) {
            val observer = navigationObserver(this@AcademyFullscreenShortsPlayerActivity, navController)
            viewModel.navigationEvents.observe(lifecycleOwner, observer)
            onDispose { viewModel.navigationEvents.removeObserver(observer) }
        }

        val uiState = viewModel.uiState.value
        val currentShort = uiState.currentShort

        // Rebuilt on every composition, with the like option always first.
        val actions = mutableListOf(likeMenuOption(currentShort) { viewModel.onLikeShortClicked() })
        // The series shortcut is only offered when the current video belongs to a series
        if (viewModel.currentVideo()?.seriesId != null) {
            actions.add(PlayerMenuOption(2131231158, 2132023956, onClick = { viewModel.onSeriesClicked() }))
        }

        KeepScreenOn()
        SystemBarsColor()

        val tintFilter = ColorFilter.tint(ThemeLocals.colorScheme.iconTint)

        ShortsScreen(
            iconRes = 2131231146,
            colorFilter = tintFilter,
            onMenuDismissed = {},
            items = actions,
            ids =
                uiState.shorts.map { entry ->
                    entry.value?.video?.asset?.id
                },
            pageCount = uiState.shorts.size,
            loading = uiState.isLoading,
            onClose = { viewModel.onClose() },
            onVisibility = { visible -> viewModel.updatePlayerVisibility(visible) },
            onPlayerError = { finish() },
            onProgress = { id, position, duration ->
                viewModel.onProgressUpdate(id, position, duration)
            },
            onScrolled = { page -> viewModel.onScrolledTo(page) },
            onOpenMenu = { viewModel.onClose() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.finishEvent.observe(this) { finish() }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenPaused()
    }

    /**
     * The delegate is lazy, so the view model is created on first access, in onCreate or Content,
     * and lasts across configuration changes.
     */
    val viewModel: AcademyShortsViewModel by viewModels()
}
