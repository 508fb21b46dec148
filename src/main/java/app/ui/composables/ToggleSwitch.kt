/*
 * Draws an on/off switch on a Canvas and toggles it on tap while enabled. The checked parameter
 * sets the track colour and the target of an animated thumb x-position, which the drawing lambda
 * reads. A tap flips a remembered copy of the state and passes the new value to the latest
 * onCheckedChange.
 */
package app.ui.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    width: Dp = Dimens.sizeFortyEightThree,
    height: Dp = Dimens.sizeSixtyFourSeven,
    thumbSize: Dp = Dimens.sizeTwelveTwo,
    thumbPadding: Dp = Dimens.switchThumbPadding,
    trackPadding: Dp = Dimens.switchTrackPadding,
    checkedColor: Color = ThemeLocals.LocalColors.current.primary,
    uncheckedColor: Color = ThemeLocals.LocalColors.current.textTertiary,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    val switchState = remember {
        mutableStateOf(checked)
    }

    val density = LocalDensity.current
    val colors = if (checked) { checkedColor } else uncheckedColor
    val thumbColor = ThemeLocals.LocalColors.current.switchThumb
    // Thumb centre x in pixels. When checked it is width minus both paddings; otherwise it is the
    // two paddings added together. For example, paddings of 4dp and 2dp put it at 6dp, or at width
    // minus 6dp.
    val offset = animateFloatAsState(
        targetValue = with(density) {
            if (checked) {
                (width - thumbPadding - trackPadding).toPx()
            } else {
                (thumbPadding + trackPadding).toPx()
            }
        }
    )

    // Overwritten on each recomposition, so the caller's checked always wins. Between a tap and
    // the next recomposition it holds the flipped value.
    switchState.value = checked
    // pointerInput keyed on Unit never restarts, so the tap handler reads the callback through
    // this state to reach the newest one.
    val currentOnCheckedChange = rememberUpdatedState(onCheckedChange)

    var switchModifier = modifier.size(width, height)
    // When disabled, no tap detection is attached, and the switch changes only through checked.
    if (enabled) {
        switchModifier = switchModifier.pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    switchState.value = !switchState.value
                    currentOnCheckedChange.value(switchState.value)
                }
            )
        }
    }

    Canvas(
        modifier = switchModifier,
        onDraw = DrawIndicatorLambda(
            color = colors,
            radius = thumbSize,
            lineColor = thumbColor,
            strokeWidth = thumbPadding,
            offsetState = offset,
        ),
    )
}
