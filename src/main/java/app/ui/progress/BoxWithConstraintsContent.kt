/*
 * Draws a colored bar whose width is a fraction of the width its parent allows, and can animate
 * it. BoxWithConstraints supplies maxWidth, the target width is derived from it, and
 * animateDpAsState moves toward that target after a delay scaled by durationFactor.
 */
package app.ui.progress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens
import androidx.compose.animation.core.animateDpAsState

@Composable
fun BoxWithConstraintsContent(widthFraction: Float, fillWidth: Boolean, durationFactor: Int, animate: Boolean, color: Color) {

    BoxWithConstraints() {


        // This is a plain dp number: with maxWidth 300 dp and widthFraction 0.5, boxWidth is 150.
        val boxWidth: Float = maxWidth.value * widthFraction
        val width: Float = if (fillWidth) boxWidth else Dimens.spacingNone.value
        // The animation waits 150 ms per durationFactor step (factor 3 waits 450 ms), then runs
        // 100 ms linearly. It is called on every composition, even when animate is false.
        val widthAnim = animateDpAsState(
            targetValue = width.dp,
            animationSpec = tween(
                durationMillis = 100, // Длительность анимации
                easing = LinearEasing, // Интерполяция анимации
                delayMillis = 150 * durationFactor
            )
        ).value.value
        // When animate is false the bar uses boxWidth directly, so fillWidth only has an effect on
        // the animated path.
        val finalWidth = if (animate) widthAnim else boxWidth
        val rowModifier = Modifier
            .fillMaxWidth()
            .width(finalWidth.dp)

        Box(
            modifier = rowModifier.background(color)
        )

    }

}
