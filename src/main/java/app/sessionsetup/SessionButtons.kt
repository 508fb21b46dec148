/*
 * Draws a square icon button, clipped to a shape and filled with a container colour, that drops
 * clicks arriving too soon after the previous click. Colours default to the current theme values.
 * The throttle state lives in a remembered field, so it survives recomposition but is separate for
 * each button instance.
 */
package app.sessionsetup

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.ui.shapes.Corners
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Icon button that ignores clicks arriving within 300 ms of the previous click.
 */
@Composable
fun ThrottledButton(
    iconRes: Int,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(Corners.button),
    size: Dp = Dimens.actionButtonSize,
    containerColor: Color = LocalAppColors.current.buttonBackground,
    contentColor: Color = LocalAppColors.current.iconTint,
    onClick: () -> Unit,
) {
    // Starts at 0, so the first click is measured against boot time and passes as long as it comes
    // more than 300 ms after boot.
    var lastClickTime by remember { mutableLongStateOf(0L) }

    // The clip comes before clickable, so the press ripple stays inside the shape.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(containerColor, shape)
            .clickable {
                val now = SystemClock.elapsedRealtime()
                // The comparison is strict, so a click exactly 300 ms after the previous one is
                // dropped.
                if (now - lastClickTime > 300L) {
                    onClick()
                }
                // The time is stored even for dropped clicks, so steady fast tapping stays
                // blocked: taps at 1000, 1200 and 1400 ms fire only the first, because each later
                // tap is just 200 ms after the one before it.
                lastClickTime = now
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(Dimens.actionIconSize),
            tint = contentColor
        )
    }
}
