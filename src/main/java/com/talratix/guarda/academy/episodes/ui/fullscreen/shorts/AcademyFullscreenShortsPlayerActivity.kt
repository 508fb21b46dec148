package com.talratix.guarda.academy.episodes.ui.fullscreen.shorts

import academy.fullscreen.TopBar
import academy.fullscreen.playerMenuOption
import academy3.TopicSelection
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import app.compose.screen.ThemeLocals.LocalAppColors
import app.navigation18.toActivityObserver
import app.player3.PlayerMenuOption
import app.shorts.player.AcademyFullscreenShortsPlayerViewModel
import app.shorts.player.RouteLambda
import app.ui.effects.BindViewEffect
import com.talratix.guarda.R

internal class AcademyFullscreenShortsPlayerActivity : RouteLambda() {

    val viewModel: AcademyFullscreenShortsPlayerViewModel by viewModels()

    @Composable
    override fun Content() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val navController = rememberNavController()
        val screenState = viewModel.state.value

        val sectionType = viewModel.state.value.sectionData?.type

        viewModel.direction.observe(lifecycleOwner, toActivityObserver(navController))

        // The like option is always present and always first.
        val menuOptions = mutableListOf(
            playerMenuOption(screenState.currentEpisode?.isLiked, viewModel::onLikeShortClicked)
        )
        // The series entry is added only when the current video has a series id and the section is
        // not Audios, so audio items never offer more episodes.
        if (viewModel.currentVideo?.seriesId != null && sectionType != TopicSelection.Audios) {
            menuOptions.add(
                PlayerMenuOption(
                    icon = R.drawable.ic_academy_series_2,
                    label = R.string.shorts_more_episodes_button_label,
                    onPlayerMenuOptionClick = viewModel::onSeriesClicked
                )
            )
        }

        BindViewEffect()

        val episodeTitle = stringResource(R.string.menu_item_shorts)
        // SrcIn keeps the logo's shape and alpha but paints it with the theme's primary icon
        // colour.
        val logoColorFilter = BlendModeColorFilter(LocalAppColors.current.iconPrimary, BlendMode.SrcIn)

        // Any playback error finishes the activity. Title lookups past the end of the list give
        // null instead of throwing.
        TopBar(
            modifier = null,
            logo = R.drawable.ic_academy_shorts_logo,
            shortTitle = episodeTitle,
            logoColorFilter = logoColorFilter,
            onLogoClick = {},
            playerMenuOptions = menuOptions,
            titles = screenState.titles,
            selectedVideoIndex = screenState.selectedVideoIndex,
            showPlayer = screenState.showPlayer,
            isPlaying = false,
            shouldAutoPlay = false,
            showShorts = false,
            navigateUp = viewModel::onClose,
            updateShowPlayerState = viewModel::updatePlayerVisibility,
            onOpenIntent = { intent: Intent -> startActivity(intent) },
            updateWatchedTime = viewModel::onProgressUpdate,
            nextRoute = null,
            onPostFlingScrolledTo = viewModel::onPostFlingScrolledTo,
            onPlaybackError = { _: Throwable -> finish() },
            navigateToNext = null,
            videoTitleAt = { index: Int -> screenState.titles.getOrNull(index) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.uiEvents.observe(this) {
            handleEvent(event = it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving the watched time on every pause records progress whenever the screen is left or
        // sent to the background, not only when it is closed.
        viewModel.setWatchedTimeEpisode()
    }
}
