/*
 * Builds the exercise preview screen from an ExerciseConfigs. ExerciseDetails reads the view model
 * state and plays a Lottie or Rive demo, and it adds PrimaryButtonFooter only after the demo
 * reports that it has run. That footer wraps ExerciseColumnContent, which renders the small text
 * composables and the stars sheet defined here, above an ActivitiesDays button bar. Resource names
 * from the configs are resolved to strings or raw ids at render time.
 */
package game.viewmodel

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalAppTypographyMedium
import app.compose.screen.ThemeLocals.LocalAppTypographySemiBold
import app.rive.runtime.kotlin.core.Alignment as RiveAlignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import app.session7.ExerciseConfigs
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun ExerciseLabel(label: String) {
    // The label is a resource name, resolved to text here rather than passed in as an id.
    val text = label.getStringResource()
    Text(
        text = text,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start,
        style = LocalAppTypography.current.bodyMedium,
    )
}

@Composable
fun ExerciseDescription(description: String) {
    // The goal heading is rendered in semibold, followed by the resolved goal text in the regular
    // body style.
    val descriptionText = stringResource(R.string.goal_label)
    val text1 = descriptionText
    val default = LocalAppTypography.current
    semiBoldPrefixText(
        semiboldText = text1,
        semiboldStyle = LocalAppTypographySemiBold.current.bodyMedium,
        withResourceId = description.getStringResource(),
        defaultStyle = default.bodyMedium,
        textAlign = TextAlign.Start,
    )
}

@Composable
fun ExerciseSubtitle(subTitleRes: String) {
    Text(
        text = subTitleRes.getStringResource(),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start,
        style = LocalAppTypographySemiBold.current.bodyLarge,
    )
}

@Composable
fun ExerciseCountLabel(currentIndex: Int, totalExercises: Int) {
    Text(
        text = stringResource(R.string.exun_x_of_y, currentIndex, totalExercises),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypographyMedium.current.bodySmall,
    )
}

@Composable
fun PrimaryButtonFooter(
    exerciseConfigs: ExerciseConfigs,
    exerciseCount: Int,
    isVideoShown: Boolean,
    isDetailsShown: Boolean,
    onPrimaryButtonClick: () -> Unit,
) {
    // The column content is the scrollable header. The footer height it receives is forwarded so
    // the content can pad its end past the footer.
    ColumnWithAnimatedStickyFooter(
        headerType = { innerPadding ->
            ExerciseColumnContent(
                exerciseConfigs = exerciseConfigs,
                exerciseIndex = exerciseCount,
                innerPadding = innerPadding,
            )
        },
        footerType = ActivitiesDays(
            onButtonClick = onPrimaryButtonClick,
            isVideoShown = isVideoShown,
            isDetailsShown = isDetailsShown,
        ),
    )
}

@Composable
fun ExerciseDetails(modifier: Modifier, viewModel: GameViewModel) {
    val state = viewModel.uiState.value
    // Without a current exercise nothing is drawn, including the footer.
    val exerciseConfigs = state.currentExerciseConfigs ?: return
    val videoRes = exerciseConfigs.demoVideoRes
    val iterations = exerciseConfigs.demoVideoIterations

    // Remembered across recompositions. Once true it stays true, so the footer is not hidden again
    // while this composable stays in the composition.
    var isVideoPlayed by remember { mutableStateOf(false) }
    Box(
        modifier = t0.m0_2.g(
            modifier.background(LocalAppColors.current.backgroundPrimary),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopCenter,
            ) {
                if (exerciseConfigs.isRiveAnimation) {
                    RiveAnimation(videoRes?.getRawResourceId(), iterations)
                    // Set directly during composition, so for Rive the footer appears on the first
                    // pass without waiting for playback.
                    isVideoPlayed = true
                } else {
                    ExerciseAnimation(videoRes?.getRawResourceId(), iterations) {
                        isVideoPlayed = true
                    }
                }
            }
            if (isVideoPlayed) {
                val isDetailsShown = state.isPauseScreenModal
                // The video flag is true whenever progress settings report any tutorial type for
                // the current exercise code and pause requirement.
                val isVideoShown =
                    viewModel.progressSettings.getTutorialType(
                        exerciseCode = viewModel.getCurrentExercise()?.exerciseCode,
                        requirePauses = state.hasCurrentPauseScreen,
                    ) != null

                PrimaryButtonFooter(
                    exerciseConfigs = exerciseConfigs,
                    exerciseCount = state.totalNumberOfExercises,
                    isVideoShown = isVideoShown,
                    isDetailsShown = isDetailsShown,
                    onPrimaryButtonClick = viewModel::onExercisePreviewButtonClick,
                )
            }
        }
    }
}

@Composable
fun ExerciseSheet(totalStars: Int) {
    CardWithRoundedCorners(
        shape = B0.i_2.a,
        headerType = { RoundedCardContent(exerciseCount = totalStars) },
    )
}

@Composable
fun ExerciseAnimation(videoRes: Int?, iterations: Int, onAnimationFinished: () -> Unit) {
    // No animation resource means there is nothing to wait for, so the footer is released at once.
    if (videoRes == null) {
        onAnimationFinished()
        return
    }

    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(videoRes),
    )

    // Height-to-width ratio of the composition, which falls back to 1 while the composition is
    // still loading. For example, bounds with right 300 and bottom 600 give 2.0.
    val widthToHeightRatio = run {
        val bounds = composition?.bounds ?: return@run 1f

        val height = bounds.bottom
        val width = composition?.bounds?.right

        val ratio = if (composition != null && width != null) {
            // Signals when the composition becomes available, not when playback ends. It is called
            // again on each recomposition that reaches this point.
            onAnimationFinished()
            height.toFloat() / width
        } else {
            1f
        }
        ratio
    }
    val configuration = LocalConfiguration.current
    // Size is the smaller of screen width times the ratio and 45% of screen height. A 400 by 800
    // dp screen with ratio 2.0 gives min(800, 360) = 360 dp.
    val widthRatio = configuration.screenWidthDp * widthToHeightRatio
    val screenHeightDp = configuration.screenHeightDp * 0.45f
    val animationSize = minOf(widthRatio, screenHeightDp)

    LottieAnimation(
        alignment = Alignment.BottomCenter,
        composition = composition,
        iterations = iterations,
        contentScale = ContentScale.FillWidth,
        modifier = DL.i_2.f(Modifier.height(animationSize.dp)),
    )
}

@Composable
fun RiveAnimation(riveAsset: Int?, iterations: Int) {
    // A null asset draws nothing; the caller marks the video as played regardless.
    if (riveAsset == null) return

    // A single iteration plays once and stops; any other count uses AUTO, which leaves looping to
    // the file's own loop setting.
    val repeatMode = if (iterations == 1) {
        Loop.ONESHOT
    } else {
        Loop.AUTO
    }
    val screenHeightDp = LocalConfiguration.current.screenHeightDp * 0.45f
    CustomRiveAnimation(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeightDp.dp),
        rawRes = riveAsset,
        stateMachineName = null,
        alignment = RiveAlignment.BOTTOM_CENTER,
        autoplay = true,
        fit = Fit.FIT_WIDTH,
        loop = repeatMode,
    )
}
