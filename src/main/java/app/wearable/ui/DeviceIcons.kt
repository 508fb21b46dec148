/*
 * Draws a wearable device picture chosen by its OS, with an optional circular status badge laid
 * over it. DeviceImage picks the drawable and then runs the caller's BoxScope content inside the
 * same Box. That lets the two badge helpers, which align themselves to CenterEnd, be passed in as
 * that content. Both badges delegate to DeviceIconStatus and differ only in background color and
 * icon.
 */
package app.wearable.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talratix.guarda.R
import com.talratix.guarda.domain.wearable.Device2
import com.talratix.guarda.domain.wearable.RenleRelType
import com.talratix.guarda.domain.wearable.OS
import app.ui.dimens11.Dimens
import layout.DeviceDimens
import app.compose.screen.ThemeLocals

/**
 * Diameter of the circular badge drawn by DeviceIconStatus.
 */
val deviceIconSize = 60.dp

@Composable
fun BoxScope.DeviceStatusIcon() {
    return DeviceIconStatus(
        iconColor = ThemeLocals.current.iconColor,
        icon = R.drawable.ic_arrow_back_24dp,
    )
}

@Composable
fun BoxScope.DeviceIconStatus(iconColor: Color, icon: Int) {
    Box(
        modifier = Modifier
            .padding(Dimens.sizeThirtyTwo)
            .size(deviceIconSize)
            .background(iconColor, CircleShape)
            .align(Alignment.CenterEnd)
        ,
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = ThemeLocals.current.iconDisabledColor
        )
    }
}

@Composable
fun DeviceImage(
    modifier: Modifier = Modifier,
    device: Device2,
    iconContent: (@Composable BoxScope.() -> Unit)?,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The when is used as a value, so it must cover every OS constant, and adding an OS value
        // stops this from compiling until it is mapped here.
        val resId = when (device.os) {
            OS.WEAR_OS -> R.drawable.ic_watch_face_v1
            OS.FITBIT -> R.drawable.ic_versa
            OS.MBAND -> R.drawable.ic_mband

            // Move Wear devices use the move image only when renleRelType is move, and any other
            // type falls back to the move-wear image.
            OS.MOVE_WEAR -> when (device.renleRelType) {
                RenleRelType.move -> R.drawable.ic_move
                else -> R.drawable.ic_move_wear
            }
        }

        Image(
            painter = painterResource(resId),
            contentDescription = "",
            modifier = Modifier
                .padding(vertical = Dimens.sizeSixteen)
                .size(DeviceDimens.imageSize)
        )

        // Invoked after the image so the badge is drawn on top of it, and a null lambda leaves
        // just the picture.
        iconContent?.invoke(this)

    }
}

@Composable
fun BoxScope.DeviceSecondaryStatusIcon() {
return DeviceIconStatus(
    iconColor = ThemeLocals.current.iconColorAlt,
    icon = R.drawable.ic_device
)
}
