/*
 * Draws the full-screen video player screen on top of VideoPlayerViewModel. By default the view
 * model comes from Hilt, and its direction events are passed to the given
 * ActivityNavigationObserver. The player reports playback progress to the view model's
 * onUpdateProgress and the end of a video to onVideoEnded.
 */
package app.splash.injection

import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.player2.VideoPlayer
import app.player4.rememberVideoPlayerState

@Composable
fun VideoPlayerContent(
    animationSource: ActivityNavigationObserver,
    viewModel: VideoPlayerViewModel = hiltViewModel<VideoPlayerViewModel>().also { model ->
        // Forward the view model's navigation events to the given observer.
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the model, so observing starts once for each view model instance rather than on
        // every recomposition.
        LaunchedEffect(model) {
            model.direction.observe(lifecycleOwner, animationSource)
        }
    },
) {
    val videoTitle = stringResource(R.string.video_player_title)
    val playerState = rememberVideoPlayerState(onVideoEnded = viewModel::onVideoEnded)
    // Remembered so the player gets the same callback reference across recompositions until the
    // view model changes.
    val handleUpdateProgress = remember(viewModel) {
        viewModel::onUpdateProgress
    }
    val handleBackPress = remember {
        {}
    }
    val handleBackClick = remember {
        {}
    }

    // The no-op handler takes system back presses, so back does not leave this screen.
    BackHandler(onBack = handleBackPress)

    Box(modifier = Modifier.fillMaxSize()) {
        VideoPlayer(
            modifier = Modifier.fillMaxSize(),
            title = videoTitle,
            playerState = playerState,
            overlay = {},
            startIndex = 0,
            onBackClick = handleBackClick,
            resizeMode = 2,
            playerLayout = R.layout.video_player,
            playerViewId = R.id.video_player_view,
            onUpdateProgress = handleUpdateProgress,
        )
    }
}
