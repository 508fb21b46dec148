/*
 * Shows the wizard's get-started video either inline, with a title, subtitle and next button, or
 * in a full-screen dialog, switching on the isFullScreen state held in WizardGetStartedScreen.
 * Each mode builds its own player controller. Each player's full-screen button reports the current
 * position and playing state back, and the screen stores them and feeds them into the other mode
 * as its start position and autoPlay. Playback end in either mode marks the video fully played,
 * and that status is handed to the next-button callback.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talratix.guarda.quavitix.R
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus
import app.ui.dimens11.Dimens
import kotlinx.coroutines.delay
import modifiers.highlight
import player.rememberVideoPlayerState
import programstrings.LocalProgramStrings
import app.ui.support.SystemBarsEffect
import app.player2.VideoPlayer
import app.ui.components.NextButtonContent
import app.ui.components.SubtitleContent

@Composable
fun FullScreenVideo(
    url: String?,
    playerPosition: Long,
    autoPlay: Boolean,
    onEnded: () -> Unit,
    onTracksChanged: (Long, Boolean, Boolean) -> Unit
) {
    // A fresh controller for the dialog: it starts at playerPosition and plays only if autoPlay is
    // set, which the screen takes from the last reported playing state.
    val controller = rememberVideoPlayerState(onEnded = { onEnded() })

    LaunchedEffect(autoPlay) {
        if (autoPlay) {
            controller.play()
        }
    }
    // Dismiss requests are ignored, so a back press or an outside tap cannot leave full screen;
    // only the player's full-screen button reports fullScreen = false.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        VideoPlayer(
            modifier = Modifier,
            url = url,
            player = controller,
            position = playerPosition,
            onFullScreenClick = {
                onTracksChanged(controller.currentPosition, controller.isPlaying, false)
            }
        )
    }

}

@Composable
fun WizardGetStartedContent(
    url: String?,
    playerPosition: Long,
    autoPlay: Boolean,
    showNext: Boolean,
    nextEnabled: Boolean,
    onNextButtonClick: () -> Unit,
    onTracksChanged: (Long, Boolean) -> Unit,
    onEnded: () -> Unit,
) {
    val controller = rememberVideoPlayerState(onEnded = { onEnded() })

    LaunchedEffect(autoPlay) {
        if (autoPlay) {
            controller.play()
        }
    }

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The program name comes from LocalProgramStrings and is inserted into the subtitle format
        // string.
        val programString = stringResource(LocalProgramStrings.current.programName)
        SubtitleContent(
            modifier = Modifier.padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.verticalSpacing),
            titleResId = R.string.wizard_get_ready_title,
            subtitleStringResId = R.string.wizard_get_ready_subtitle,
            subtitle = stringResource(R.string.wizard_get_ready_subtitle_format, programString)
        )

        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        // Clicking full screen reports the position and playing state, and the screen adds
        // fullScreen = true.
        VideoPlayer(
            modifier = Modifier.weight(1f),
            url = url,
            player = controller,
            position = playerPosition,
            useController = true,
            resizeMode = 1,
            onFullScreenClick = {
                onTracksChanged(controller.currentPosition, controller.isPlaying)
            }
        )

        // showNext decides whether the button is enabled; nextEnabled, driven by the five-second
        // timer, only toggles the highlight.
        NextButtonContent(
            modifier = Modifier.highlight(nextEnabled),
            expectedButtonEnabled = showNext,
            onNextButtonClick = onNextButtonClick
        )
    }

}

@Composable
fun WizardGetStartedScreen(
    url: String?,
    showNext: Boolean,
    autoPlay: Boolean,
    onNextButtonClick: (VideoPlayedStatus) -> Unit,
) {
    var isFullScreen by remember { mutableStateOf(false) }
    // Keyed on autoPlay, so a new autoPlay value resets it. After that it mirrors the playing
    // state reported on each full-screen toggle and serves as autoPlay for whichever player is
    // shown.
    var showNextButton by remember(autoPlay) { mutableStateOf(autoPlay) }
    var playerPosition by remember { mutableLongStateOf(0L) }
    // It only ever moves to FULLY_PLAYED, when either player reports its end, and a next click
    // passes its current value.
    var videoPlayedStatus by remember { mutableStateOf(VideoPlayedStatus.NOT_FULLY_PLAYED) }
    // Example: if the inline video is playing at 12,000 ms and the user taps full screen, this
    // stores 12000, true and true, so the dialog opens at 12 s and resumes playing.
    val onPlayerUpdate: (Long, Boolean, Boolean) -> Unit = { position, playing, fullScreen ->
        playerPosition = position
        showNextButton = playing
        isFullScreen = fullScreen
    }
    var takeNext by remember { mutableStateOf(false) }

    // Enables the next button once the video has been playing for five seconds
    LaunchedEffect(showNextButton) {
        if (showNextButton) {
            delay(5000)
            takeNext = true
        }
    }

    when (isFullScreen) {
        true -> {
            SystemBarsEffect()
            FullScreenVideo(
                url = url,
                playerPosition = playerPosition,
                autoPlay = showNextButton,
                onEnded = { videoPlayedStatus = VideoPlayedStatus.FULLY_PLAYED },
                onTracksChanged = onPlayerUpdate
            )
        }
        false -> {
            SystemBarsEffect(hideSystemBars = false)
            WizardGetStartedContent(
                url = url,
                playerPosition = playerPosition,
                autoPlay = showNextButton,
                showNext = showNext,
                nextEnabled = takeNext,
                onNextButtonClick = { onNextButtonClick(videoPlayedStatus) },
                onTracksChanged = { position, playing -> onPlayerUpdate(position, playing, true) },
                onEnded = { videoPlayedStatus = VideoPlayedStatus.FULLY_PLAYED }
            )
        }
    }
}
