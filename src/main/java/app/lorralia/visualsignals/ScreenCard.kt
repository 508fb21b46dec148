/*
 * Composes the phase card; its sizes scale with screen width, and the dot's size, color and offset
 * live in remembered MutableState. BorderedStatus receives setter callbacks for those states.
 * BorderedCanvasDraw reads the same states while drawing the canvas, so values set through the
 * callbacks appear on the next draw. PhaseContent is stacked, centered, over the canvas.
 */
package app.lorralia.visualsignals

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.lorralia.session2.DalteTec
import app.ui.dimens11.Dimens

@Composable
fun ScreenCard(
    phase: DalteTec,
    width: Float,
    height: Float = 0f,
    count: Int = 0,
    enabled: Boolean = true,
    checked: Boolean,
) {
    // Example at a screen width of 400dp: indicator 104dp, inner 232dp, outer 304dp, and a padding
    // value of 144dp.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    val indicatorSize = screenWidthDp * 0.26f
    val innerWidth = screenWidthDp * 0.58f
    val outerWidth = screenWidthDp * 0.76f
    val colors = ThemeLocals.LocalColors.current
    val paddingValues = screenWidthDp * 0.36f
    val colorScheme = colors.signalColor
    val badgeStartColor = ThemeLocals.LocalColors.current.signalBorderColor
    val badgeEndColor = ThemeLocals.LocalColors.current.signalBackgroundColor

    // Keyless remember keeps these states across recompositions, so a later change in screen width
    // does not reset them to new initial values.
    val sizeState = remember { mutableStateOf(innerWidth.dp) }
    val colorState = remember { mutableStateOf(colorScheme) }
    val offsetState = remember {
        mutableStateOf(DpOffset(Dimens.initialDotOffset, Dimens.initialDotOffset))
    }
    // Remembered so that BorderedStatus gets the same callback instances on every recomposition.
    val onSizeChange = remember { { size: Dp -> sizeState.value = size } }
    val onColorChange = remember { { color: Color -> colorState.value = color } }
    val onOffsetChange = remember { { x: Dp, y: Dp -> offsetState.value = DpOffset(x, y) } }

    BorderedStatus(
        phase,
        width,
        paddingValues,
        innerWidth,
        outerWidth,
        onSizeChange,
        onColorChange,
        onOffsetChange
    )

    Box(contentAlignment = Alignment.Center) {
        // Rebuilt only when a size or color key changes; the state holders are remembered objects
        // that stay the same, so they need no key.
        val drawer = remember(indicatorSize, badgeEndColor, innerWidth, badgeStartColor) {
            BorderedCanvasDraw(
                size = indicatorSize.dp,
                color = badgeEndColor,
                width = innerWidth.dp,
                colorState = colorState,
                offsetState = offsetState,
                sizeState = sizeState,
                borderColor = badgeStartColor
            )
        }
        // The canvas is a square of outerWidth, centered with PhaseContent in the Box.
        Canvas(modifier = Modifier.size(outerWidth.dp), onDraw = drawer)
        PhaseContent(
            Modifier
                .align(Alignment.Center)
                .size(indicatorSize.dp)
                .padding(Dimens.circlePadding),
            height,
            count,
            enabled,
            checked
        )
    }
}
