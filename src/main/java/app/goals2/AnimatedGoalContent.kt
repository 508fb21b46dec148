/*
 * Builds the visible body of one goal card as a single Box whose modifier chain sizes it, shifts
 * it vertically, draws a colored shadow, clips it to the card shape, and paints the background,
 * border and a gradient circle behind the caller's content. As an AnimatedVisibilityScope
 * extension, it is composed as the child of an AnimatedVisibility.
 */
package app.goals2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import app.shadow.coloredShadow

/**
 * Body of a goal card while it is visible: sized, offset, shadowed, clipped and bordered,
 * with a gradient circle drawn behind the content.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedGoalContent(
    modifier: Modifier,
    size: DpSize,
    offsetY: Dp,
    shadowAlpha: State<Float>,
    shadowColor: Color,
    shadowCornerRadius: Dp,
    shadowBlurRadius: Dp,
    shadowOffsetY: Dp,
    shape: Shape,
    backgroundColor: Color,
    borderWidth: Dp,
    borderColor: Color,
    brush: Brush,
    circleCenter: Offset,
    circleRadius: Float,
    content: @Composable () -> Unit
) {
    // Order matters here. The shadow comes before clip so it is not cut to the shape. The
    // background can use RectangleShape because the preceding clip already gives it the card
    // outline. drawBehind follows clip, so the circle is clipped to the card as well.
    Box(
        modifier = modifier
            .height(size.height)
            .width(size.width)
            .offset(y = offsetY)
            .coloredShadow(
                shadowColor,
                shadowAlpha.value,
                shadowCornerRadius,
                shadowBlurRadius,
                shadowOffsetY
            )
            .clip(shape)
            .background(backgroundColor, RectangleShape)
            .border(borderWidth, borderColor, shape)
            .drawBehind(
                remember(brush, circleCenter, circleRadius) {
                    // Remembering keeps one drawer instance while brush, center and radius stay
                    // the same. The class defines no equals, so a fresh instance on each
                    // recomposition would make the drawBehind modifier compare unequal.
                    GoalBackgroundDrawer(brush, circleCenter, circleRadius)
                }
            )
    ) {
        content()
    }
}
