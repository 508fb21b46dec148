/*
 * Hosts a full-screen episode player. onCreate loads the series, episode index, episode and
 * neighbour flags from the intent extras into the view model through InitialStateReducer, then
 * starts playback. Content renders CeeAcademyEpisodeVideoPage from the view model's uiState.
 * Player callbacks go to small action objects that call back into the same view model, and the
 * navigation events that view model emits are observed here while the composition lives.
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.fullscreen

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import core.AppTheme
import core.navigationEventObserver
import episode.Episode
import player.AcademyFullscreenPlayerViewModel
import player.InitialStateReducer
import screen.KeepScreenOn
import series.Series
import systembars.FullscreenSystemBars
import ui.BaseComposeActivity
import video.CeeAcademyEpisodeVideoPage
import video.exitFullscreenAction

class AcademyFullscreenPlayerActivity : BaseComposeActivity() {

    val viewModel: AcademyFullscreenPlayerViewModel by viewModels<AcademyFullscreenPlayerViewModel>()

    @Composable
    override fun Content() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val navController = rememberNavController()

        val viewModelEvents = viewModel.events
        // Keyed on the lifecycle owner and nav controller, so the observer is re-created when
        // either changes; removing it on dispose keeps observers from stacking on the same events.
        DisposableEffect(lifecycleOwner, navController) {
            val observer = navigationEventObserver(this@AcademyFullscreenPlayerActivity, navController)
            viewModelEvents.observe(lifecycleOwner, observer)
            onDispose {
                viewModelEvents.removeObserver(observer)
            }
        }

        // Reading the State's value here makes Content recompose whenever the view model replaces
        // uiState.
        val uiState = viewModel.uiState.value

        val currentEpisode = uiState.currentEpisode
        // listOfNotNull drops a null result, which leaves no actions in that case.
        val actions = listOfNotNull(
            exitFullscreenAction(currentEpisode) {
                finish()
            }
        )

        KeepScreenOn()
        FullscreenSystemBars()

        // Playback restarts from the beginning when the saved position is close to the start or the end
        val isCurrentlyOnFirstVideoToWatch: Boolean = (currentEpisode?.durationSeconds?.times(1000L) ?: 0L) -
                (currentEpisode?.progressSeconds?.times(1000L) ?: 0L) < 10100L
        val isCurrentlyOnLastVideoToWatch: Boolean =
            currentEpisode?.progressSeconds?.times(1000L)?.let { it < 10100L } ?: true
        // Example: duration 600 s and progress 595 s leave 5000 ms, under 10100, so playback
        // starts at 0; progress 120 s gives 120000 ms. A null episode or null progress also yields
        // 0.
        val positionMs: Long = if (isCurrentlyOnFirstVideoToWatch || isCurrentlyOnLastVideoToWatch) 0L
        else currentEpisode?.progressSeconds?.times(1000L) ?: 0L

        val digitalAssetId: String? = currentEpisode?.media?.digitalAsset?.id
        // Holds the digital asset id as its only entry, or is empty when the episode has no asset.
        val transcriptionUrls = listOfNotNull(digitalAssetId)

        // Each callback is wrapped in remember(viewModel), so recompositions pass the same action
        // instances unless the view model changes.
        CeeAcademyEpisodeVideoPage(
            handleBackEvent = {},
            actions = actions,
            resumePositionMs = positionMs,
            transcriptionUrls = transcriptionUrls,
            isFullscreen = true,
            showControl = true,
            enablePreviousVideoPlayButton = uiState.hasPreviousEpisode,
            enableNextVideoPlayButton = uiState.hasNextEpisode,
            handleExitEvent = remember(viewModel) { ExitFullscreenAction(viewModel) },
            handleExitFullScreen = {
                finish()
            },
            handleProgressEvent = remember(viewModel) { ProgressUpdateAction(viewModel) },
            handlePlayPreviousEpisode = remember(viewModel) { PlayPreviousEpisodeAction(viewModel) },
            handlePlayNextEpisode = remember(viewModel) { PlayNextEpisodeAction(viewModel) },
            handleOrientationChange = {
                requestedOrientation = it
            },
        )
    }

    override fun getContentTheme(): Int = AppTheme.Player.fullscreen.theme

    override fun getNavigationTheme(): Int = AppTheme.Player.fullscreen.navigationTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts sensor-driven; the player can override this later through
        // handleOrientationChange.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        viewModel.isFullscreen = true
        // Without extras, no state is loaded and no episode is played.
        intent?.extras?.apply {
            // Bundle.getInt and getBoolean return 0 and false for absent keys.
            viewModel.previousEpisodeId = this.getInt("previousEpisodeIdArg")
            viewModel.updateState(
                InitialStateReducer(
                    if (Build.VERSION.SDK_INT >= 33) {
                        this.getParcelable("seriesArg", Series::class.java)
                    } else {
                        this.getParcelable<Series>("seriesArg")
                    },
                    viewModel,
                    this.getInt("currentEpisodeIndexArg"),
                    if (Build.VERSION.SDK_INT >= 33) {
                        this.getParcelable("currentEpisodeArg", Episode::class.java)
                    } else {
                        this.getParcelable<Episode>("currentEpisodeArg")
                    },
                    this.getBoolean("hasNextEpisodeArg"),
                    this.getBoolean("hasPreviousEpisodeArg"),
                )
            )
            if (viewModel.isFullscreen) {
                // Runs after updateState, so the index comes from the freshly reduced state.
                viewModel.playEpisode(viewModel.uiState.value.currentEpisodeIndex)
            }
        }
    }
}
