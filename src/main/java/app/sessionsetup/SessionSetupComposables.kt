/*
 * Builds the session setup overlay. A full-size box layers the stage background and the centred
 * placement indicator, and a stage label follows that fades in only during the step-back stage.
 * TintedIcon animates a full-size fill between alpha80Primary of the theme colours and the idle
 * background. StageLabel centres localized text in the given modifier.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.theme.alpha80Primary
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage

/**
 * Composables of the session setup overlay.
 */
object SessionSetupComposables {

    @Composable
    fun SessionSetupOverlay(
        stage: SessionSetupStage,
        isFullScreen: Boolean,
        stageIndex: Int,
        offsetY: Float,
        radius: Float,
        strokeWidth: Float,
        indicatorSpaceHeight: Float,
        onPlacementComplete: () -> Unit,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The background is emitted first so the indicator draws over it.
            StageBackground(isFullScreen)

            // onPlacementComplete is handed to the indicator and is not called here.
            PlacementIndicatorComponents.PlacementIndicator(
                Modifier.align(Alignment.Center),
                isFullScreen,
                offsetY,
                radius,
                strokeWidth,
                indicatorSpaceHeight,
                onPlacementComplete,
            )
        }

        // The label only shows while the user is asked to step back.
        AnimatedVisibility(
            visible = stage == SessionSetupStage.STEP_BACK,
            enter = fadeIn(tween(1500)),
            exit = fadeOut(tween(1500)),
        ) {
            // stageIndex reaches StageLabel, which uses it as a string resource id.
            StageIndicatorLambda(stageIndex).invoke(this)
        }
    }

    @Composable
    fun TintedIcon(enabled: Boolean) {
        val color = if (enabled) {
            alpha80Primary(LocalAppColors.current)
        } else {
            LocalAppColors.current.idleBackground
        }
        // Toggling enabled fades the colour over 500 ms at constant speed instead of jumping.
        val animatedColor by animateColorAsState(color, tween(500, easing = LinearEasing))
        Box(modifier = Modifier.fillMaxSize().background(animatedColor))
    }

    @Composable
    fun StageLabel(stageIndex: Int, modifier: Modifier) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // stringResource throws if stageIndex is not a valid string resource id.
            Text(
                text = stringResource(stageIndex),
                color = LocalAppColors.current.labelText,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.bodyLarge,
            )
        }
    }
}
