/*
 * Runs a full-screen episode player backed by an activity-scoped EpisodesListViewModel. On first
 * creation, onCreate copies the series, episode, index and origin extras into the view model state
 * and then opens that episode. Content draws the player top bar from the state snapshot and routes
 * swipes, progress, likes and back presses to the view model. A direction LiveData observer drives
 * navigation, and a state flag triggers the "updateGetStarted" broadcast.
 */
package com.talratix.guarda.academy.episodes.ui.fullscreen

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import com.talratix.guarda.domain.academy.MediaOrigin
import academy3.Episode
import effects.FullscreenPlayerEffect
import academy.episodes.EpisodesListStateUpdate
import academy.episodes.EpisodesListViewModel
import kotlinx.collections.immutable.toImmutableList
import modifiers.detectRelease
import app.navigation18.toActivityObserver
import app.navigation18.PageTransition
import academy.fullscreen.InjectableActivity
import player.playerMenuOption
import player.playerTopBar
import app.series.SeriesResponse
import app.common.sendAppBroadcast

class AcademyFullscreenPlayerActivity : InjectableActivity() {

    /**
     * Entering and exiting both use the pop resources of the same slide-in transition.
     */
    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popEnterRes

    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popExitRes

    /**
     * The view model outlives configuration changes, so onCreate can find an episode already set
     * after recreation.
     */
    val viewModel by viewModels<EpisodesListViewModel>()

    @Composable
    override fun Content() {

        val lifecycleOwner = LocalLifecycleOwner.current
        val fullscreenNavController = rememberNavController()

        // The effect is keyed on the lifecycle owner and the nav controller, so a change to either
        // replaces the observer. Removing it on dispose stops a second observer from stacking on
        // the same LiveData.
        DisposableEffect(lifecycleOwner, fullscreenNavController) {
            val directionObserver = toActivityObserver(fullscreenNavController)
            viewModel.direction.observe(lifecycleOwner, directionObserver)
            onDispose { viewModel.direction.removeObserver(directionObserver) }
        }

        // The top bar and the menu items are rebuilt from this snapshot each time Content runs.
        val uiState = viewModel.state.value

        val currentEpisode = uiState.currentEpisode
        // This is null when no episode is current, and then the like callback below does nothing.
        val isFavorite = currentEpisode?.isLiked

        // The like click always passes true, whatever isFavorite holds.
        val menuItems = playerMenuOption(isFavorite, onLikeClick = { currentEpisode?.let { viewModel.updateLikeEpisode(true, it) } }).toImmutableList()

        // The effect restarts only when the flag changes value, so a flag that stays true sends
        // one broadcast, not one per recomposition.
        LaunchedEffect(uiState.updateGetStartedHomeSection) {
            if (uiState.updateGetStartedHomeSection) {
                this@AcademyFullscreenPlayerActivity.sendAppBroadcast("updateGetStarted")
            }
        }

        FullscreenPlayerEffect()

        // A release on the box clears the new-episode flag, the same call hideTutorial makes.
        // detectRelease is given showTutorial as well.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .detectRelease(uiState.showTutorial) { viewModel.clearNewEpisodeFlag() }
        ) {
            // Only fling-driven index changes go through goToEpisode, tagged "swipe". The portrait
            // back calls finish() directly, while the landscape back goes through the dispatcher
            // so registered back callbacks run first.
            playerTopBar(
                getWatchedTimeMsForIndex = viewModel::getWatchedTimeProgress,
                items = uiState.videoIds,
                currentIndex = uiState.currentEpisodeIndex,
                onFullScreenClick = viewModel::exitFullscreen,
                updateWatchedProgress = viewModel::onProgressUpdate,
                onFlinging = viewModel::prefetchAdjacentEpisodes,
                onFlingScrolledToIndex = { viewModel.goToEpisode(it, "swipe") },
                hasTutorial = uiState.showTutorial,
                hideTutorial = viewModel::clearNewEpisodeFlag,
                onInit = { },
                onBackClick = { finish() },
                onLandscapeBack = { onBackPressedDispatcher.onBackPressed() },
                menuItems = menuItems,
                seekBackSeconds = false,
                seekForwardSeconds = true,
                showSeekBar = true,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set before the extras are read, and it is checked again after the state
        // update, which is handed the view model.
        viewModel.shouldTrackBackButton = true

        val extras = intent.extras
        // With no extras, or when the view model already holds an episode (the activity was
        // recreated), the state is left as it is and no episode is opened.
        if (extras != null && viewModel.state.value.currentEpisodeIndex == -1) {
            // From API 33 the typed getParcelable is used, and the deprecated untyped form before
            // it. Either returns null for a missing key.
            val localSeries: SeriesResponse? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("seriesArg", SeriesResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable("seriesArg") as SeriesResponse?
            }
            // A missing key yields 0, not the -1 that marks an empty state.
            val localCurrentEpisodeIndex = extras.getInt("currentEpisodeIndexArg")
            val localCurrentEpisode: Episode? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("currentEpisodeArg", Episode::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable("currentEpisodeArg") as Episode?
            }
            // This is also 0 when absent, and that 0 becomes previousEpisodeId below.
            val localLastOpenedEpisodeId = extras.getInt("previousEpisodeIdArg")
            val localMediaOrigin = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("mediaOrigin", MediaOrigin::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable("mediaOrigin") as MediaOrigin?
            }
            // This is null when the key is absent, and it is passed on as is.
            val lastOpenedOrigin = extras.getString("originArg")
            // Both entry flags default to false, so a plain in-app launch counts as neither a deep
            // link nor a push notification.
            val localIsNewEpisodeFromDeeplink = extras.getBoolean("isFromDeeplink", false)
            val localIsNewEpisodeFromPushNotification =
                extras.getBoolean("isFromPushNotification", false)

            // This is assigned before the state update, so anything the update runs already sees
            // the previous id.
            viewModel.previousEpisodeId = localLastOpenedEpisodeId
            // The state is filled before goToEpisode runs, because goToEpisode reads its index
            // back from the state. Reordering these calls would open the index the state held
            // before.
            viewModel.updateState {
                EpisodesListStateUpdate(
                    viewModel,
                    localSeries,
                    localCurrentEpisodeIndex,
                    localCurrentEpisode,
                    localMediaOrigin,
                    lastOpenedOrigin,
                    localIsNewEpisodeFromDeeplink,
                    localIsNewEpisodeFromPushNotification,
                ).invoke(this)
            }
            // This still holds the true set at the top of onCreate unless the state update changed
            // it. When it is false the state is filled but no episode is opened.
            if (viewModel.shouldTrackBackButton) {
                // The episode as the backend has it now; its neighbours are fetched beside it.
                viewModel.goToEpisode(index = viewModel.state.value.currentEpisodeIndex, saveWatchedTime = false)
            }
        }
    }
}
