/*
 * Lays out the full-screen session status view: a background, then a column holding the step-count
 * circle and the animated phase text. Sizes scale with screen width. The column's leftover height
 * is split by weights 0.2, 0.2 and 1 between the spacers around the circle and the text block. The
 * phase label animates whenever its resolved string changes, while the caption under it stays
 * fixed.
 */
package app.lorralia.visualsignals

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.screen.ThemeLocals
import app.lorralia.dimens.SignalDimens
import app.lorralia.session2.LorraLiaSessionUiState
import app.ui.background.ScreenBackground
import app.ui.dimens11.Dimens
import app.ui.text.textResource

@Composable
fun StatusPanel(uiState: LorraLiaSessionUiState) {
    // At a screen width of 400dp, maxCircleSize is 104dp and sizes PhaseContent, while
    // minCircleSize is 304dp and sizes the box around it.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    val maxCircleSize = screenWidthDp * 0.26f
    val minCircleSize = screenWidthDp * 0.76f

    Box(modifier = Modifier.fillMaxSize()) {
        // Drawn first in the Box, so the column paints over it.
        ScreenBackground()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(bottom = Dimens.sizeTwelve),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(SignalDimens.topSpacing))
            Spacer(modifier = Modifier.height(SignalDimens.sectionSpacing))
            // With weights 0.2, 0.2 and 1, 700dp of leftover height, for example, becomes 100dp,
            // 100dp and 500dp.
            Spacer(modifier = Modifier.weight(0.2f))
            Box(
                modifier = Modifier.size(minCircleSize.dp),
                contentAlignment = Alignment.Center
            ) {
                // Only count comes from uiState; height and highlighted are constants here.
                PhaseContent(
                    modifier = Modifier
                        .size(maxCircleSize.dp)
                        .padding(Dimens.circlePadding),
                    height = 0f,
                    count = uiState.stepCount,
                    highlighted = false,
                    color = ThemeLocals.LocalColors.current.textPrimary
                )
            }
            Spacer(modifier = Modifier.weight(0.2f))
            // The AnimatedContent below keys its transition on the string that textResource
            // returns for the current phaseType, so an unchanged string does not animate again;
            // TextLambdaHolder supplies the renderer.
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Text animation
                AnimatedContent(
                    targetState = textResource(uiState.currentStep.phaseType, emptyArray()),
                    label = "phaseTextAnimationLabel",
                    content = TextLambdaHolder.TextLambda
                )
                Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
                // A static caption from resources that does not change with the phase.
                Text(
                    text = stringResource(R.string.phase_text_anima),
                    color = ThemeLocals.LocalColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = ThemeLocals.LocalTypography.current.bodyLarge
                )
            }
            Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
        }
    }
}
