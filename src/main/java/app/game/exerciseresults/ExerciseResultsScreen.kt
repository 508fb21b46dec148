/*
 * Lays out the exercise results screen. ExerciseResultsContent waits for an exercise result, then
 * builds a column with an animated sticky footer holding the next-exercise button and hands the
 * footer's height to ExerciseResultsFooter. That function builds the scrolling body: a centred
 * header, the exercise outcome between two flexible spacers, session progress unless this is the
 * last exercise, and a bottom spacer as tall as the footer.
 */
package app.game.exerciseresults

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.game.model.GameUiState

@Composable
fun ExerciseResultsContent(
    modifier: Modifier = Modifier,
    uiState: GameUiState,
    rightHand: Int,
    animateOnOpen: Boolean,
    onNextExerciseButtonPressed: () -> Unit,
    onAnimationFinished: () -> Unit,
) {
    // Nothing is shown until the exercise result is known
    val exerciseResult = uiState.exerciseResult ?: return

    // The body lambda receives the footer height from ColumnWithAnimatedStickyFooter; system-bar
    // padding keeps both body and footer clear of the status and navigation bars.
    ColumnWithAnimatedStickyFooter(
        modifier = modifier.systemBarsPadding(),
        footerBackground = uiState.screenStyle.footerBackground,
        footer = {
            NextExerciseButton(onClick = onNextExerciseButtonPressed)
        }
    ) { footerHeight ->
        ExerciseResultsFooter(
            exerciseResult,
            rightHand,
            uiState,
            animateOnOpen,
            footerHeight,
            onAnimationFinished
        )
    }
}

@Composable
fun ExerciseResultsFooter(
    exerciseResult: ExerciseResult,
    rightHand: Int,
    uiState: GameUiState,
    animateOnOpen: Boolean,
    footerHeight: Dp,
    onAnimationFinished: () -> Unit,
) {
    // fillMaxSize with verticalScroll lets the body scroll when header, outcome and progress are
    // taller than the space it is given.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.horizontalPadding)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(Dimens.topSpacing))
        ResultsHeader()
        // This spacer and the one below the outcome both have weight 1f, so any spare height is
        // split evenly between them.
        Spacer(modifier = Modifier.weight(1f))
        // The left-hand value comes from the strength level, and a null strengthLevel still goes
        // through orZero(); ExerciseMetric displays it only for STRENGTH.
        ExerciseOutcome(
            modifier = Modifier.height(GameDimens.outcomeHeight),
            exerciseCode = exerciseResult.exerciseCode,
            outcomeType = exerciseResult.outcomeType,
            rightHand = rightHand,
            leftHand = uiState.strengthLevel?.level.orZero(),
            showAnimation = animateOnOpen,
            onAnimationFinished = onAnimationFinished
        )
        Spacer(modifier = Modifier.weight(1f))
        // On the last exercise the progress row and its spacer are skipped, so the footer-height
        // spacer follows the lower weighted spacer directly.
        if (!uiState.isLastExercise) {
            SessionProgressInfo(
                iconRes = 2131231537,
                textRes = 2131968451,
                completed = uiState.completedExercises,
                total = uiState.totalExercises,
                progressMax = 100
            )
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        }
        // Leaves room for the sticky footer
        Spacer(modifier = Modifier.height(footerHeight))
    }
}

/**
 * Full-width, centred screen title in the theme's primary text colour and titleLarge style.
 */
@Composable
fun ResultsHeader() {
    Text(
        text = stringResource(id = R.string.header),
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.current.titleLarge,
    )
}
