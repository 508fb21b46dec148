/*
 * Draws a pin code indicator as a centered row with one column per string passed in, each a dot
 * above a short divider. An empty string gets the inactive color and any other string gets the
 * accent color, so filled and empty positions differ only by dot color.
 */
package app.pincode.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.PinCodeDimens
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun pinCodeRow(vararg pinCodeDigitStates: String) {
    // spacedBy with CenterHorizontally puts PinCodeDimens.digitSpacing between digits and centers
    // the group in the full-width row. With no arguments the row is empty.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(PinCodeDimens.digitSpacing, Alignment.CenterHorizontally)
    ) {
            // Digits appear left to right in argument order.
            pinCodeDigitStates.forEach { digit -> pinCodeDigit(digit) }
        }
    }

@Composable
fun pinCodeDigit(pinCodeDigitState: String) {
    // For example, "" gives inactive and "5" gives accent. A blank string such as " " is not
    // empty, so it also gets accent.
    val dotColor =
        if (pinCodeDigitState.isEmpty())  LocalAppColors.current.inactive else LocalAppColors.current.accent

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Canvas(
                modifier = Modifier.size(PinCodeDimens.dotSize),
                onDraw = remember(dotColor) { ColoredDotDrawer(dotColor) }
            )
            // A Spacer with only top padding sets the gap between the dot and the divider.
            Spacer(Modifier.padding(top =  PinCodeDimens.dividerTopPadding))
        Divider(
                modifier = Modifier
                .width(PinCodeDimens.dividerWidth)
            .height(PinCodeDimens.dividerHeight),
                color = LocalAppColors.current.divider
            )
        }
    }
