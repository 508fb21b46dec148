/*
 * Draws a PIN keypad as four rows: digits 1 to 9 in three rows, then a fingerprint button or a
 * blank slot, 0, and backspace. Every digit button sends its own number to the single
 * onDigitButtonClick callback. Each digit and backspace button watches its own
 * MutableInteractionSource for presses, which switches the label or icon tint and, through
 * buttonColor, the animated background. Keypad emits its rows with no container of its own, so the
 * caller's layout decides how they stack.
 */
package app.ui.components4

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.corner.RoundedCornerShapes
import app.ui.dimens11.Dimens
import app.ui.support.ThemeColors
import sessionsetup.rememberMutableBoolean

/**
 * Composable that displays a PIN/Passcode keypad.
 *
 * @param width The size of each button
 * @param height The corner radius of each button
 * @param enabled Whether the digit buttons are enabled
 * @param showFingerprint Whether to show the fingerprint button
 * @param onDigitButtonClick Callback for when any digit button is clicked
 * @param backSpaceButtonClick Callback for when the backspace button is clicked
 * @param onFingerprintClick Callback for when the fingerprint button is clicked
 */
@Composable
fun Keypad(
    width: Dp = Dimens.sizeSixtyFourSix,
    height: Dp = Dimens.sizeThirtyTwoThree,
    enabled: Boolean = true,

    showFingerprint: Boolean = false,

    onDigitButtonClick: (Int) -> Unit,
    backSpaceButtonClick: () -> Unit,
    onFingerprintClick: (() -> Unit)? = null
) {
    // Row 1: 1, 2, 3
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeTwentyThree, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Each digit button gets the same shared callback and only differs by number, so the
        // callback tells keys apart by the Int it receives. For example, tapping this key calls
        // onDigitButtonClick(1).
        NumberButton(width = width, height = height, number = 1, enabled = enabled, onNumberButtonClick = onDigitButtonClick)
        NumberButton(width = width, height = height, number = 2, enabled = enabled, onNumberButtonClick = onDigitButtonClick)
        NumberButton(width = width, height = height, number = 3, enabled = enabled, onNumberButtonClick = onDigitButtonClick)
    }

    // Row 2: 4, 5, 6
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeTwentyThree, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        NumberButton(width = width, height = height, number = 4, enabled = enabled, onNumberButtonClick = onDigitButtonClick)
        NumberButton(width = width, height = height, number = 5, enabled = enabled, onNumberButtonClick = onDigitButtonClick)
        NumberButton(width = width, height = height, number = 6, enabled = enabled, onNumberButtonClick = onDigitButtonClick)
    }

    // Row 3: 7, 8, 9
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeTwentyThree, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        NumberButton(width = width, height = height, number = 7, enabled = enabled, onNumberButtonClick = onDigitButtonClick)
        NumberButton(width = width, height = height, number = 8, enabled = enabled, onNumberButtonClick = onDigitButtonClick)
        NumberButton(width = width, height = height, number = 9, enabled = enabled, onNumberButtonClick = onDigitButtonClick)
    }

    // Row 4: Fingerprint/Empty, 0, Backspace
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeTwentyThree, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // The flag only decides whether the button appears. A visible fingerprint button with a
        // null onFingerprintClick does nothing when tapped.
        if (showFingerprint) {
            // The lambda wraps the nullable callback, because FingerprintButton needs a non-null
            // () -> Unit.
            FingerprintButton(width, height) { onFingerprintClick?.invoke() }
        } else {
            // Empty spacer to maintain alignment
            Spacer(modifier = Modifier.size(width))
        }

        // The enabled flag reaches only the digit buttons. Backspace and fingerprint stay
        // clickable when it is false.
        NumberButton(width = width, height = height, number = 0, enabled = enabled, onNumberButtonClick = onDigitButtonClick)

        // This is the last slot in the bottom row, matching the 3, 6 and 9 column above it.
        BackspaceButton(
            width = width,
            height = height,
            onBackSpaceButtonClick = backSpaceButtonClick)

    }
}

/**
 * Shows one square digit key that reports its number on click and changes colour while pressed.
 */
@Composable
fun NumberButton(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    number: Int,
    enabled: Boolean,
    onNumberButtonClick: (Int) -> Unit
) {

    // The interaction source is remembered so the same instance lives across recompositions. The
    // clickable below emits press events into it, and rememberMutableBoolean reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = rememberMutableBoolean(interactionSource)
    // The label colour switches at once between the two theme colours, while the background fades
    // through buttonColor.
    val contentColor =
            if(isPressed.value) LocalAppColors.current.pressedContent
            else LocalAppColors.current.restingContent

    // A State is passed rather than a Boolean, so buttonColor reads isPressed.value itself.
    val backgroundColor = buttonColor(isPressed = isPressed)

    // The surface and the label are siblings centred in this Box. The label comes later, so it is
    // drawn over the surface.
    Box(contentAlignment = Alignment.Center) {
        // Button surface is drawn underneath the label
        Box(
            modifier = modifier
                .size(width)
                .clip(RoundedCornerShapes.allCornersDp(height.value))
                .background(backgroundColor, RectangleShape)
                .clickable(
                    enabled = enabled,
                    indication = null,
                    interactionSource = interactionSource,
                    onClick = { onNumberButtonClick(number) }
                )
        )
        // The label has no click handling of its own and simply sits on top of the clickable
        // surface.
        Text(
            text = number.toString(),
            color = contentColor,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.headlineSmall
        )
    }
}

// ============================================
// BACKSPACE BUTTON
// ============================================

@Composable
fun BackspaceButton(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    onBackSpaceButtonClick: () -> Unit
) {
    // This follows the same press-tracking pattern as NumberButton. It is kept separate per button
    // so that pressing one key never highlights another.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = rememberMutableBoolean(interactionSource)

    // The background is passed the State object itself, not its value.
    val backgroundColor = buttonColor(isPressed)

    // This colour becomes a tint on the backspace icon, so the drawable's own colours are replaced
    // by the theme content colour.
    val handlePressedColor =
        if(isPressed.value) LocalAppColors.current.pressedContent
        else LocalAppColors.current.restingContent

    // The clickable has no enabled argument, so backspace always accepts taps. The click runs the
    // caller's callback with no argument.
    Box(contentAlignment = Alignment.Center) {
        // Button surface is drawn underneath the icon
        Box(
            modifier = modifier
                .size(width)
                .clip(RoundedCornerShapes.allCornersDp(height.value))
                .background(backgroundColor, RectangleShape)
                .clickable(
                    indication = null,
                    interactionSource = interactionSource,
                    onClick = onBackSpaceButtonClick
                )
        )
        // A null contentDescription leaves the icon without a label for accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_backspace),
            contentDescription = null,
            colorFilter = ColorFilter.tint(handlePressedColor)
        )
    }
}

// ============================================
// FINGERPRINT BUTTON
// ============================================

@Composable
fun FingerprintButton(
    width: Dp,
    height: Dp,
    onFingerPrintButtonClick: () -> Unit
) {
    // The fingerprint button has no pressed-state colour. Its only press feedback is the ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // No background or clip is applied, so the button shows just the icon. The unbounded ripple,
    // with a radius equal to height, can spread past the square.
    Box(
        modifier = Modifier
            .size(width)
            .clickable(
                indication = ripple(bounded = false, radius = height),
                interactionSource = interactionSource,
                onClick = onFingerPrintButtonClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The image is shown untinted, unlike the backspace icon.
        Image(
            painter = painterResource(R.drawable.ic_fingerprint_dark),
            contentDescription = null,
            )

        }
}

/**
 * Shared by the digit and backspace buttons, so both fade between the same pressed and resting
 * button colours.
 */
@Composable
fun buttonColor(isPressed: State<Boolean>): Color {
    val colors = LocalAppColors.current
    // The pressed flag and both theme specs go to animateColor with a default tween() transition.
    // The returned Color is re-read on every recomposition while the animation runs.
    return ThemeColors.animateColor(
        pressed = isPressed.value,
        pressedSpec = colors.pressedButton,
        restingSpec = colors.restingButton,
        transitionSpec = { tween() }
    )
}
