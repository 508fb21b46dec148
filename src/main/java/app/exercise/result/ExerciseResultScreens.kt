/*
 * Builds the end-of-exercise result screen in Compose from an EndOfExerciseUiState.
 * EndOfExerciseScreen stacks a title, a progress circle fed the percentage, and a card that counts
 * up to resultValue over outOfValue, all in a scrollable centered column. The private composables
 * read colors and typography from ThemeLocals and sizes from EndOfExerciseDimens. The counter
 * animates once from 0 after it is first composed.
 */
package app.exercise.result

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.screen.ThemeLocals
import app.exercise.dimens.EndOfExerciseDimens
import app.ui.card.AppCard
import spacing.Spacing
import app.ui.progress.ProgressCircle

@Composable
internal fun EndOfExerciseScreen(modifier: Modifier, uiState: EndOfExerciseUiState) {
    // Padding comes before verticalScroll, so the scrolling area itself is inset by Spacing.large
    // on every side.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Spacing.large)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(Spacing.large))
        ResultTitle()
        Spacer(modifier = Modifier.height(Spacing.medium + Spacing.small))
        // The circle shows percentage while the card below shows resultValue, and the empty
        // handler makes clicks on the circle do nothing.
        ResultSection(resultValue = uiState.percentage) {}
        Spacer(modifier = Modifier.height(Spacing.small))
        ResultCard(resultValue = uiState.resultValue, outOfValue = uiState.outOfValue)
    }
}

@Composable
private fun ResultSection(modifier: Modifier = Modifier, resultValue: Int, onClick: () -> Unit) {
    val colors = ThemeLocals.LocalColors.current
    // Arguments are positional, so their order must match ProgressCircle's parameter list, and the
    // value font is the display style with only its size replaced.
    ProgressCircle(
        modifier,
        colors.progress,
        colors.textPrimary,
        ThemeLocals.LocalTypography.current.display.copy(fontSize = EndOfExerciseDimens.valueFontSize),
        ThemeLocals.LocalAccentTypography.current.caption,
        resultValue,
        null,
        100,
        EndOfExerciseDimens.progressStrokeWidth,
        EndOfExerciseDimens.progressSize,
        {},
        onClick,
    )
}

@Composable
private fun ResultTitle() {
    Text(
        text = stringResource(R.string.COMM_SET_ADDITIONAL_TIME_RECEIVED_YOUR_RESULT),
        modifier = Modifier.fillMaxWidth(),
        color = ThemeLocals.LocalColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = ThemeLocals.LocalTypography.current.title,
    )
}

@Composable
private fun ResultCard(resultValue: Int, outOfValue: Int) {
    AppCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription leaves the image unannounced by accessibility services.
            Image(painter = painterResource(R.drawable.ic_exercise_result), contentDescription = null)
            Column {
                ResultHeading()
                ValueCounter(resultValue = resultValue, outOfValue = outOfValue)
            }
        }
    }
}

@Composable
private fun ResultHeading(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.COMM_TEACHER_PLAN_RESULT),
        modifier = modifier,
        color = ThemeLocals.LocalColors.current.textSecondary,
        style = ThemeLocals.LocalHeadingTypography.current.headline,
    )
}

@Composable
private fun ValueCounter(resultValue: Int, outOfValue: Int) {
    // remember keeps the target across recompositions, and starting at 0 gives the animation a
    // point below the result to count up from.
    val valueContainer = remember { mutableIntStateOf(value = 0) }
    // Counts up from 0 to the result once the effect sets the target value
    val animatedValue by animateIntAsState(
        targetValue = valueContainer.intValue,
        animationSpec = tween(durationMillis = 1000, delayMillis = 100),
    )
    // Keyed on Unit, the effect runs once when first composed, so the target jumps from 0 to
    // resultValue and the tween runs for 1000 ms after a 100 ms delay. Later changes to
    // resultValue do not retarget it.
    LaunchedEffect(Unit) {
        valueContainer.intValue = resultValue
    }
    // For animatedValue 56 and outOfValue 100 the text is "56/100" and the style spans indexes 2
    // to 6, the "/100" part. The start index moves as the digit count of the animated value grows.
    val text = buildAnnotatedString {
        append("$animatedValue/$outOfValue")
        // The "/outOfValue" part gets the highlight style
        addStyle(
            ThemeLocals.LocalAccentTypography.current.highlight.toSpanStyle(),
            start = animatedValue.toString().length,
            end = length,
        )
    }
    Text(
        text = text,
        color = ThemeLocals.LocalColors.current.textPrimary,
        style = ThemeLocals.LocalTypography.current.headline,
    )
}
