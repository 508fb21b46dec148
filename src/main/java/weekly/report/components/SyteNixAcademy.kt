/*
 * Composable that shows a header above a rounded async image, fading the whole in and sliding the
 * image up as animX goes from 0 to 1. One effect, keyed on enabled, hands layout values to
 * ProgressAnimationEffect; another, keyed on the image's measured y, sends two background circles
 * to translateCircle and then runs the fade.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.DpSize
import app.compose.screen.ThemeLocals.LocalShapes
import app.ui.background.BackgroundCircleConfig
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImageWithPlaceholder
import androidx.compose.ui.geometry.Offset
import units.spToPx
import kotlinx.coroutines.delay

@Composable
fun SyteNixAcademy(
    modifier: Modifier,
    title: String,
    enabled: Boolean,
    subtitle: String,
    items: List<String>,
    imageUrl: String,
    size: DpSize,
    translateCircle: (List<BackgroundCircleConfig>) -> Unit,
) {
    val circleSize = size.width.spToPx * 0.75f
    val pxWidth = size.width.spToPx * 1.2f
    val gearSize = size.width.spToPx * 0.65f
    val colors = LocalShapes.current
    val spacing = Dimens.sizeSixteen
    // Holds the image's y position in its parent, written by onGloballyPositioned; reading it
    // below makes each move recompose and rekey the second effect.
    val offsetX = remember { mutableFloatStateOf(0f) }
    val imageTop = -(size.width.spToPx * 0.125f)
    val animY = offsetX.floatValue
    // Centres a box 1.2 times the width: a 100 px width gives pxWidth 120 and positionX 50 - 60 =
    // -10.
    val positionX = size.width.spToPx / 2 - pxWidth / 2
    val positionY = size.height.spToPx * 0.4f - 0.5f * pxWidth
    // gearX is the width less half the gear size; gearY leaves the gear size plus 6% of the height
    // above the bottom.
    val gearX = size.width.spToPx - gearSize / 2
    val gearY = size.height.spToPx - size.height.spToPx * 0.06f - gearSize
    val h = size.height.spToPx
    val animX = remember { Animatable(0f) }
    // Restarts whenever enabled changes, cancelling the previous run.
    LaunchedEffect(enabled) {
        ProgressAnimationEffect(
            enabled,
            translateCircle,
            positionX, positionY, pxWidth, gearX, gearY, gearSize, animX
        )
    }
    // Each new measured y resends both circles and reruns the fade from animX's current value; a
    // cancelled run stops mid-delay or mid-animation.
    LaunchedEffect(animY) {
        translateCircle(
            listOf(
                BackgroundCircleConfig(Offset(imageTop, animY), 28f, circleSize, 0f),
                BackgroundCircleConfig(Offset(gearX, gearY), 28f, gearSize, 0f)
            )
        )
        delay(250L); animX.animateTo(1f, tween(550))
    }
    Column(
        modifier = Modifier.graphicsLayer(alpha = animX.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProgressReportHeader(title = title, text = subtitle, highlights = items)
        Column(
            modifier = modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image starts shifted down by 1.5 times the height and rises to rest as animX
            // reaches 1; at 0.5 the shift is 0.75 times.
            AsyncImageWithPlaceholder(
                model = imageUrl,
                modifier = Modifier
                    .padding(spacing)
                    .onGloballyPositioned { coordinates ->
                        offsetX.floatValue = coordinates.positionInParent().y
                    }
                    .graphicsLayer { translationY = h * 1.5f * (1f - animX.value) }
                    .wrapContentSize(),
                shape = colors.radiusL,
            )
        }
    }
}
