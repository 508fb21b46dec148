/*
 * Renders a rounded card with an icon, a title and a number that counts up from zero. ResultCard
 * wraps the row built by ResultCardContent, which places ResultTitle and ResultValueText.
 * ResultValueText animates from 0 to bonus after a delay of unit milliseconds. It then picks one
 * of three text layouts: detailed, score over comparison, or the bare number. Colors and
 * typography come from the ThemeLocals composition locals.
 */
package app.game.screen

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.compose.screen.ThemeLocals
import app.ui.card.CardWithRoundedCorners

/**
 * Passes every argument through unchanged; with the defaults (comparison null, showDetail false)
 * ResultValueText shows the bare animated number.
 */
@Composable
internal fun ResultCard(
    score: Int,
    totalScore: Int,
    bonus: Int,
    comparison: Int? = null,
    showDetail: Boolean = false,
    unit: Int,
) {
    CardWithRoundedCorners {
        ResultCardContent(score, totalScore, bonus, comparison, showDetail, unit)
    }
}

/**
 * titleRes is resolved through stringResource, so it must be a string resource id.
 */
@Composable
internal fun ResultTitle(modifier: Modifier, titleRes: Int) {
    val text = stringResource(titleRes)
    Text(
        text = text,
        modifier = modifier,
        color = ThemeLocals.LocalAppColors.current.textSecondary,
        style = ThemeLocals.LocalAppTypography.current.titleLarge,
    )
}

@Composable
internal fun ResultValueText(
    bonus: Int,
    comparison: Int?,
    showDetail: Boolean,
    unit: Int,
) {
    // The target lives in remembered state that starts at 0, so the first composition shows 0 and
    // the animation has a starting point.
    val currentScore = remember { mutableIntStateOf(0) }
    // Total time from the target change is unit plus 1000 ms; for example, unit = 300 holds at 0
    // for 300 ms and reaches bonus at 1300 ms.
    val animatedScore by animateIntAsState(
        targetValue = currentScore.intValue,
        animationSpec = tween(durationMillis = 1000, delayMillis = unit, easing = FastOutLinearInEasing),
    )
    // Setting the target after the first composition makes the value count up from zero
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the composable enters composition, so a later change
        // of bonus does not move the target.
        currentScore.intValue = bonus
    }
    // showDetail is checked first, so it takes priority over a non-null comparison.
    if (showDetail) {
        Text(
            text = stringResource(2131961854, animatedScore),
            color = ThemeLocals.LocalAppColors.current.textPrimary,
            style = ThemeLocals.LocalDisplayTypography.current.titleLarge,
        )
    } else if (comparison != null) {
        // With animatedScore 42 and comparison 50 the text is "42/50"; the style range runs from 2
        // to 5, covering "/50". The range start follows the animated digit count, so it shifts as
        // the number grows.
        val cmp = buildAnnotatedString {
            append("$animatedScore/$comparison")
            // The "/total" part gets its own font weight
            addStyle(SpanStyle(fontWeight = FontWeight.Normal), animatedScore.toString().length, length)
        }
        Text(
            text = cmp,
            color = ThemeLocals.LocalAppColors.current.textPrimary,
            style = ThemeLocals.LocalDisplayTypography.current.titleLarge,
        )
    } else {
        Text(
            text = animatedScore.toString(),
            color = ThemeLocals.LocalAppColors.current.textPrimary,
            style = ThemeLocals.LocalDisplayTypography.current.titleLarge,
        )
    }
}
