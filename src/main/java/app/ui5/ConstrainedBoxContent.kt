/*
 * Draws a two-segment bar and, while data is arriving, a circular indicator that slides over it.
 * The two segments split the row's width by weights 0.6 and 0.4 after barSpacing is taken out. The
 * indicator shares the same constrained box, so its offset is the box's maximum width scaled by
 * the animated progress.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.IntOffset
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.dimens11.Dimens
import app.video.HeartRateBarState
import kotlin.math.roundToInt

@Composable
fun BoxWithConstraintsScope.ConstrainedBoxContent(
    uiState: HeartRateBarState,
    startShape: Shape,
    trackColor: Color,
    endShape: Shape,
    endColor: State<Color>,
    progress: State<Float>,
    indicatorColor: Color
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.barHeight),
        horizontalArrangement = Arrangement.spacedBy(Dimens.barSpacing),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .weight(0.6f)
                .fillMaxHeight()
                .clip(startShape)
                .background(trackColor, RectangleShape)
        )
        // Reading endColor.value here makes this segment recompose on each frame of the color
        // animation.
        Box(
            modifier = Modifier
                .weight(1f - 0.6f)
                .fillMaxHeight()
                .clip(endShape)
                .background(endColor.value, RectangleShape)
        )
    }

    // Without data the indicator is not composed at all, and only the bar is shown.
    if(uiState.isReceivingData){
        Box(
            modifier = Modifier
                // Moves the indicator along the bars according to the animated progress
                .offset {
                    // Progress is read inside this lambda, so it is read during layout and each
                    // animation frame moves the indicator without recomposing. Subtracting the
                    // indicator size keeps it inside the box: with maxWidth 1000 px, an indicator
                    // of 40 px and progress 0.5, x is 480, and progress 1 gives 960, which puts
                    // the right edge at 1000.
                    IntOffset(
                        ((constraints.maxWidth - Dimens.indicatorSize.roundToPx()) * progress.value).roundToInt(),
                        0
                    )
                }
                .size(Dimens.indicatorSize)
                .shadow(
                    elevation = Dimens.indicatorElevation,
                    shape = CircleShape,
                    clip = false,
                    ambientColor = LocalColors.current.shadow.copy(alpha = 0.76f),
                    spotColor = LocalColors.current.shadow.copy(alpha = 0.76f)
                )
                .background(indicatorColor, CircleShape)
        )
    }
}
