/*
 * HoldProgressButton is a composable that draws a shaped background with a progress bar over it
 * and, when enabled, reacts to hold and tap gestures. Two remembered states, pressed and
 * progressState, are created once and shared by HoldGestureHandler and ProgressPointerHandler, so
 * both gesture paths see the same press status. The bar's fill comes from onProvideProgress, which
 * ProgressDrawer calls each time it draws. When disabled, the given modifier is used unchanged and
 * no gesture is handled.
 */
package app.player.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import app.compose.screen.ThemeLocals
import app.loki.ui2.SessionUtils
import app.theme.shape.BorderWidths

@Composable
fun HoldProgressButton(
    modifier: Modifier,
    enabled: Boolean,
    reverse: Boolean = true,
    backgroundColor: Color = SessionUtils.alpha20Tertiary(ThemeLocals.colors.current),
    progressColor: Color = ThemeLocals.colors.current.progressFill,
    shape: Shape = ThemeLocals.shapes.current.radiusL,
    onRelease: () -> Unit,
    onProvideProgress: () -> Float,
    onProgressStart: (Float) -> Unit,
    onProgressEnd: (Float) -> Unit,
) {
    val pressed = remember { mutableStateOf(false) }
    val progressState = remember { mutableFloatStateOf(0f) }
    val modifierWithMotion = if (enabled) {
        // Remember keys cover only the callbacks, because pressed and progressState are the same
        // remembered objects across recompositions.
        val holdGestureHandler = remember(onRelease, onProgressEnd, onProgressStart) {
            HoldGestureHandler(pressed, onRelease, onProgressEnd, progressState, onProgressStart)
        }
        val pointerHandler = remember(onProgressEnd) {
            ProgressPointerHandler(pressed, onProgressEnd)
        }
        // Both handlers sit on the same element, so each receives the same pointer events.
        modifier
            .pointerInput(Unit, holdGestureHandler)
            .pointerInput(Unit, pointerHandler)
    } else modifier
    val density = LocalDensity.current
    // The default border width is converted to pixels for the current density and used as the
    // bar's corner radius.
    val borderWidth = with(density) { BorderWidths.default.toPx() }
    val drawer = remember(reverse, onProvideProgress, borderWidth, progressColor) {
        ProgressDrawer(onProvideProgress, reverse, borderWidth, progressColor)
    }
    Box(modifier = modifierWithMotion) {
        Box(
            modifier = Modifier.matchParentSize().background(backgroundColor, shape).clip(shape)
        )
        // Clipping the canvas to the shape keeps the bar inside the rounded outline even where its
        // own corner radius differs.
        Canvas(
            modifier = Modifier.matchParentSize().clip(shape),
            onDraw = drawer
        )
    }
}
