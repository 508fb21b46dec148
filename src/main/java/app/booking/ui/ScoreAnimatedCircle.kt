/*
 * Draws a score as a ring that fills to the score's fraction, with a number inside that counts up
 * to it. ScoreAnimatedCircle stacks the ring and ScoreLabel in a centered Box. Both animations use
 * 1000 ms tweens that start after the same animationDelay, so they run together. The ring reports
 * the end of its fill through onFinished.
 */
package app.booking.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.badges4.IntAnimation
import app.compose.screen.ThemeLocals
import app.corner.RoundedCornerShapes
import app.ui.progress.CircularProgressIndicator
import app.ui.text.renderCounterPair
import app.animation.B_2

/**
 * The ring's fill always comes from initialScore, so 75 fills 0.75 of the circle, even when the
 * label counts toward a different targetScore.
 */
@Composable
fun ScoreAnimatedCircle(
    modifier: Modifier,
    backgroundColor: Color = ThemeLocals.colors.current.background,
    textColor: Color = ThemeLocals.colors.current.accent,
    numberStyle: TextStyle = ThemeLocals.typography.current.headlineLarge,
    labelStyle: TextStyle = ThemeLocals.typography.current.headlineSmall,
    initialScore: Int,
    targetScore: Int? = null,
    animationDelay: Int,
    size: Float,
    strokeWidth: Float,
    content: @Composable (() -> Unit)?,
    onFinished: () -> Unit
) {
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShapes.defaultShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The score is a percentage, the indicator takes a fraction.
        CircularProgressIndicator(
            animationSpec = tween(
                1000,
                animationDelay,
            ),
            size = size,
            strokeWidth = strokeWidth,
            trackColor = ThemeLocals.colors.current.track,
            progressColor = ThemeLocals.colors.current.accent,
            progress = (initialScore.toFloat()) / 100,
            animate = true,
            onFinished = onFinished
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScoreLabel(
                initialScore = initialScore,
                targetScore = targetScore,
                animationDelay = animationDelay,
                textColor = textColor,
                numberStyle = numberStyle,
                labelStyle = labelStyle
            )

            // Optional caller content sits below the label in the same centered Column, and null
            // adds nothing.
            content?.invoke()
        }
    }
}

@Composable
fun ScoreLabel(
    initialScore: Int,
    targetScore: Int?,
    animationDelay: Int,
    textColor: Color,
    numberStyle: TextStyle,
    labelStyle: TextStyle
) {
    // The state starts at 0, so the first frame shows 0 and score animates from there once the
    // effect sets the real value.
    val target = remember { mutableIntStateOf(0) }
    val score by target.intValue.IntAnimation(
        tween(
            1000,
            animationDelay,
            B_2.c
        ),
        null
    )

    // Counts up from zero to the shown score once.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs only when the label first enters composition, so later changes
        // to initialScore or targetScore do not restart the count.
        target.intValue = targetScore ?: initialScore
    }
    // Without targetScore the animated value goes to renderCounterPair with the caller's color and
    // styles.
    if (targetScore == null) {
        renderCounterPair(null, score,textColor,numberStyle, labelStyle)
    } else {
        // With targetScore the theme's accent and headlineLarge are used instead of textColor and
        // numberStyle.
        Text(
            text = "$score",
            color = ThemeLocals.colors.current.accent,
            style = ThemeLocals.typography.current.headlineLarge
        )
    }
}
