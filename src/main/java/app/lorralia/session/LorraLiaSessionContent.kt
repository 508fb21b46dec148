/*
 * Lays out a running session screen and the overlays shown over it while paused or counting down.
 * LorraLiaSessionScreen forwards app foreground and background changes, draws
 * LorraLiaSessionContentBody, then adds an overlay chosen by uiState.sessionState in the same Box
 * so that it paints on top. The body stacks a progress slider, a header, the phase card, a
 * scrollable area with the phase tip and hint, and a row of two buttons. Every value comes from
 * LorraLiaSessionUiState; these composables keep only animation state and report taps through the
 * lambdas passed in.
 */
package app.lorralia.session

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.game.components.sliderSection
import app.game.jalnovan.scaledPhase
import app.lifecycle.LifecycleEffect
import app.lorralia.dimens.LorraLiaSessionDimens
import app.lorralia.session2.LorraLiaSessionUiState
import app.lorralia.visualsignals.LorraLiaSessionTab
import app.lorralia.visualsignals.PhaseContent
import app.lorralia.visualsignals.ScreenCard
import app.lorralia.visualsignals.SessionHeader
import app.ui.animation.animatedOpacity
import app.ui.background.JalnoVanBackground
import app.ui.button.ColoredIconTextButton
import app.ui.dimens11.Dimens
import app.ui.modifier.withAlpha
import app.ui.theme.LocalButtonStyle
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import com.talratix.guarda.game.common.jalnovan.JalnoVanPhase
import com.talratix.guarda.no.pod.ui.session.model.LorraLiaSessionState

/**
 * Builds the running-session layout. LorraLiaSessionScreen draws its overlays above this in the same
 * Box.
 */
@Composable
private fun LorraLiaSessionContentBody(
    uiState: LorraLiaSessionUiState,
    onPauseSession: () -> Unit,
    onNorvoNiaClick: () -> Unit,
) {
    // A var so that the non-JalnoVan branch can add the gradient; the Box keeps only fillMaxSize,
    // and the reassigned value takes effect on the Column below.
    var contentModifier: Modifier = Modifier.fillMaxSize()
    Box(modifier = contentModifier) {
        val isJalnoVanSession = uiState.isJalnoVanSession
        if (isJalnoVanSession) {
            // Composed first inside the Box, so the Column composed after it is drawn above it.
            JalnoVanBackground()
        }
        // Pelvic profile sessions draw their own background; the others get the theme gradient.
        if (!isJalnoVanSession) {
            // The gradient shows only through the Column below, which reuses contentModifier.
            contentModifier = contentModifier.background(
                Brush.verticalGradient(
                    0f to LocalColors.current.backgroundGradientStart,
                    1f to LocalColors.current.backgroundGradientEnd,
                ),
            )
        }
        // The background comes before systemBarsPadding, so the gradient fills behind the system
        // bars while the content is inset.
        Column(
            modifier = contentModifier.systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(LorraLiaSessionDimens.topSpacing))
            // Shows overall session progress, not the per-phase progress that ScreenCard gets.
            phaseProgress(
                progress = uiState.sessionProgress,
                isPelvic = isJalnoVanSession,
            )
            Spacer(modifier = Modifier.height(LorraLiaSessionDimens.progressSpacing))
            SessionHeader(
                title = uiState.headerTitle,
                modifier = Modifier.height(LorraLiaSessionDimens.headerHeight),
                subtitle = uiState.headerSubtitle,
            )
            // This spacer, the one after ScreenCard and the scroll column's 1f weight split the
            // leftover height 0.2:0.2:1, so 140 dp spare gives 20 dp to each spacer and 100 dp to
            // the column.
            Spacer(modifier = Modifier.weight(0.2f))
            ScreenCard(
                phaseStep = uiState.currentPhase,
                progress = uiState.phaseProgress,
                stepProgress = uiState.stepProgress,
                remaining = uiState.stepRemainingTime,
                isCountdown = uiState.sessionState == LorraLiaSessionState.COUNTDOWN,
            )
            Spacer(modifier = Modifier.weight(0.2f))
            // Weighted and scrollable, so a long tip or hint scrolls within the leftover space and
            // does not push the buttons off screen.
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.marginHorizontal)
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                statusText(uiState = uiState)
                Spacer(modifier = Modifier.height(Dimens.marginVertical))
                linearProgress(uiState = uiState)
            }
            Row(modifier = Modifier.padding(horizontal = Dimens.marginHorizontal)) {
                // Weight 1f lets the pause button take all the row width left after the spacer and
                // the fixed-width icon button.
                ColoredIconTextButton(
                    modifier = Modifier.weight(1f),
                    iconRes = 2131231453,
                    text = stringResource(2131953387),
                    iconTint = LocalColors.current.iconTint,
                    style = LocalButtonStyle.current,
                    onClick = onPauseSession,
                )
                Spacer(modifier = Modifier.width(LorraLiaSessionDimens.buttonSpacing))
                ColoredIconTextButton(
                    modifier = Modifier.width(LorraLiaSessionDimens.iconButtonWidth),
                    iconRes = 2131231306,
                    iconTint = LocalColors.current.iconTint,
                    style = LocalButtonStyle.current,
                    onClick = onNorvoNiaClick,
                )
            }
            Spacer(modifier = Modifier.height(Dimens.marginVertical))
        }
    }
}

@Composable
fun LorraLiaSessionScreen(
    modifier: Modifier,
    uiState: LorraLiaSessionUiState,
    onPauseSession: () -> Unit,
    onResumeSession: () -> Unit,
    onAppGoesToBackground: () -> Unit,
    onAppComesFromBackground: () -> Unit,
    onNorvoNiaClick: () -> Unit,
    onAudioInstructionsCheckedChanged: (Boolean) -> Unit,
    onVibrationCheckedChanged: (Boolean) -> Unit,
    onPelvicFloorInstructionsClick: () -> Unit,
) {
    // Passes foreground and background transitions on to the caller; this screen takes no action
    // of its own on them.
    LifecycleEffect(
        onEnter = onAppComesFromBackground,
        onLeave = onAppGoesToBackground,
    )
    // The body is composed first, so any overlay from the when below draws over it.
    Box(modifier = modifier) {
        LorraLiaSessionContentBody(
            uiState = uiState,
            onPauseSession = onPauseSession,
            onNorvoNiaClick = onNorvoNiaClick,
        )
        // Only PAUSED and the two countdown states add an overlay; any other state shows the body
        // alone.
        when (uiState.sessionState) {
            LorraLiaSessionState.PAUSED -> {
                LorraLiaSessionTab(
                    areAudioInstructionsAvailable = uiState.areAudioInstructionsAvailable,
                    areAudioInstructionsEnabled = uiState.areAudioInstructionsEnabled,
                    isVibrationEnabled = uiState.isVibrationEnabled,
                    onAudioInstructionsCheckedChanged = onAudioInstructionsCheckedChanged,
                    onVibrationCheckedChanged = onVibrationCheckedChanged,
                    onPelvicFloorInstructionsClick = onPelvicFloorInstructionsClick,
                    onResumeSession = onResumeSession,
                )
            }
            // PhaseContent stays up for COUNTDOWN_CANCELED too, not only while the countdown runs.
            LorraLiaSessionState.COUNTDOWN,
            LorraLiaSessionState.COUNTDOWN_CANCELED,
            -> {
                PhaseContent(uiState = uiState)
            }
            else -> {}
        }
    }
}

@Composable
private fun phaseProgress(
    progress: Float,
    isPelvic: Boolean,
) {
    // animatedOpacity animates the progress value itself here, so the slider glides to each new
    // value instead of jumping.
    val animatedProgress by animatedOpacity(target = progress)
    sliderSection(
        progress = if (isPelvic) {
            // JalnoVan sessions pass the animated value through scaledPhase for the SESSION phase;
            // other sessions send it to the slider unchanged.
            scaledPhase(
                phase = JalnoVanPhase.SESSION,
                progress = animatedProgress,
            )
        } else {
            animatedProgress
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun statusText(uiState: LorraLiaSessionUiState) {
    // The tip is transparent during COUNTDOWN and fades in once any other state begins.
    val targetAlpha = if (uiState.sessionState == LorraLiaSessionState.COUNTDOWN) 0f else 1f
    // Runs before the null check, so the alpha animation keeps its state even in compositions
    // where no phase is set.
    val alpha by animatedOpacity(target = targetAlpha)
    val currentPhase = uiState.currentPhase
    if (currentPhase != null) {
        Text(
            text = stringResource(currentPhase.phaseTip),
            modifier = Modifier.fillMaxWidth().withAlpha(alpha),
            color = LocalColors.current.onBackground,
            textAlign = TextAlign.Center,
            style = LocalSecondaryTypography.current.labelLarge,
        )
    }
}

@Composable
private fun linearProgress(uiState: LorraLiaSessionUiState) {
    // Visible only outside COUNTDOWN and while isHintHidden is false; the fade-in starts 100 ms
    // after it becomes visible, and the fade-out starts at once.
    AnimatedVisibility(
        visible = uiState.sessionState != LorraLiaSessionState.COUNTDOWN && !uiState.isHintHidden,
        enter = fadeIn(animationSpec = tween(delayMillis = 100)),
        exit = fadeOut(),
        content = ComposableSingletons.hintText,
    )
}
