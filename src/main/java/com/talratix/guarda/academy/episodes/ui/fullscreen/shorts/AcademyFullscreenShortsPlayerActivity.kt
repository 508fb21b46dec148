/*
 * Hosts a full-screen shorts player whose Compose screen is driven entirely by
 * AcademyFullscreenShortsPlayerViewModel. Content reads the view model's state, forwards its
 * direction stream to a navigation controller for as long as the composition lives, and builds the
 * player menu before drawing the pager. onCreate routes the view model's UI events to the
 * inherited handleEvent, and onPause asks the view model to record watched time.
 */
package com.talratix.guarda.academy.episodes.ui.fullscreen.shorts

import academy3.TopicSelection
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import app.navigation18.toActivityObserver
import app.player3.PlayerMenuOption
import app.shorts.player.AcademyFullscreenShortsPlayerViewModel
import app.shorts.player.RouteLambda
import com.talratix.guarda.R
import effects.KeepScreenOn
import player.playerMenuOption
import player.playerTopBar

internal class AcademyFullscreenShortsPlayerActivity : RouteLambda() {

    val viewModel: AcademyFullscreenShortsPlayerViewModel by viewModels()

    @Composable
    override fun Content() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val navController = rememberNavController()
        val screenState = viewModel.state.value

        // Null when sectionData is null, and null never equals Audios, so a short with a seriesId
        // still gets the series option.
        val sectionType = viewModel.state.value.sectionData?.type

        // Keyed on both owner and controller: if either changes, onDispose removes the old
        // observer before a new one is added, so a direction is never handled twice.
        DisposableEffect(lifecycleOwner, navController) {
            val directionObserver = toActivityObserver(navController)
            viewModel.direction.observe(lifecycleOwner, directionObserver)
            onDispose { viewModel.direction.removeObserver(directionObserver) }
        }

        // isLiked is null when there is no current episode.
        val menuOptions = playerMenuOption(screenState.currentEpisode?.isLiked, viewModel::onLikeShortClicked).toMutableList()
        // Example: a short with seriesId set, in an Audios section, gets only the base options.
        if (viewModel.getCurrentVideo()?.seriesId != null && sectionType != TopicSelection.Audios) {
            menuOptions.add(
                PlayerMenuOption(
                    icon = R.drawable.ic_academy_series_2,
                    label = R.string.shorts_more_episodes_button_label,
                    onPlayerMenuOptionClick = viewModel::onSeriesClicked
                )
            )
        }

        KeepScreenOn()

        // The built pager of the academy's full-screen players (player/PlayerTopBar.kt): one page a
        // short, each page's stream from titles (null while it loads), played from its start.
        playerTopBar(
            getWatchedTimeMsForIndex = { 0L },
            items = screenState.titles,
            currentIndex = screenState.selectedVideoIndex,
            onFullScreenClick = viewModel::onClose,
            updateWatchedProgress = viewModel::onProgressUpdate,
            onFlinging = {},
            onFlingScrolledToIndex = viewModel::onPostFlingScrolledTo,
            hasTutorial = false,
            hideTutorial = {},
            onInit = {},
            onBackClick = viewModel::onClose,
            onLandscapeBack = viewModel::onClose,
            menuItems = menuOptions,
            seekBackSeconds = false,
            seekForwardSeconds = false,
            showSeekBar = false,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the activity's lifecycle, so events arrive only while it is started.
        viewModel.uiEvents.observe(this) {
            handleEvent(event = it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only when the activity finishes.
        viewModel.setWatchedTimeEpisode()
    }
}
