/*
 * Two composables for the wearable screen: a pair button with text beneath it, and a status card.
 * WearableStatusCard maps the connection state to a WearableStatusInfo through
 * WearableStatusMapper. From that info and the optional device it derives the icon colour, battery
 * text, text style, image and title, then hands them all to ActionButton.
 */
package wearable.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.button.ActionButton
import app.ui.button.OutlinedTextButton
import app.ui.color.toComposeColor
import app.ui.dimens11.Dimens
import app.ui.theme.resolveThemeColor
import com.talratix.guarda.R
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.wearable.common.status.WearableStatusInfo
import wearable.connection2.WearableConnectionState
import wearable.connection2.WearableStatusMapper
import wearable.dimens.WearableDimens

@Composable
fun PairWearableButton(onPairButtonClick: () -> Unit) {
    // The same spacing pads the column and separates the button from the text below it.
    val spacing = Dimens.contentSpacing
    Column(modifier = Modifier.padding(spacing)) {
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.wearables_pair_with_wearable),
            onClick = onPairButtonClick
        )
        Spacer(modifier = Modifier.height(spacing))
        Text(
            text = stringResource(2131968943),
            color = LocalColors.current.textSecondary,
            style = LocalTypography.current.bodySmall
        )
    }
}

@Composable
fun WearableStatusCard(
    wearableStatus: WearableConnectionState,
    device: Device?,
    onWearableOptionClick: () -> Unit
) {
    val info = WearableStatusMapper.fromState(wearableStatus)
    val context = LocalContext.current
    // The info holds a theme attribute, which is resolved against the current context into the
    // colour used for the leading icon.
    val descriptionColor = toComposeColor(resolveThemeColor(info.descriptionTextColorAttr, context))
    // A level of -1 shows dashes followed by the percentage string, null passes no subtitle, and
    // any other value, such as 80, becomes 80 followed by the percentage string.
    val batteryText = when (info.batteryLevel) {
        -1 -> "--${stringResource(R.string.data_collection_output_percentage)}"
        null -> null
        else -> "${info.batteryLevel}${stringResource(R.string.data_collection_output_percentage)}"
    }
    // Error states and CONNECTING use bodySmall from the primary typography; every other state
    // uses the secondary bodyMedium.
    val textStyle = if (WearableStatusInfo.isError(info) || info == WearableStatusInfo.CONNECTING) {
        LocalTypography.current.bodySmall
    } else {
        LocalSecondaryTypography.current.bodyMedium
    }
    // A null device or any OS other than WEAR_OS falls back to the band image.
    val imageRes = if (device?.os == OS.WEAR_OS) {
        info.wearOsImageRes
    } else {
        info.bandImageRes
    }
    // With no device, the title falls back to the wearables_one_wearable string.
    val title = device?.name ?: stringResource(R.string.wearables_one_wearable)
    ActionButton(
        icon = imageRes,
        title = title,
        subtitle = batteryText,
        description = info.descriptionRes,
        verticalAlignment = Alignment.CenterVertically,
        leadingIconColor = descriptionColor,
        textStyle = textStyle,
        leadingIconSize = Dimens.iconSize,
        trailingIconSize = WearableDimens.batteryIconSize,
        trailingIcon = info.batteryImageRes,
        trailingIconVisible = true,
        trailingContent = { WearableStatusIndicator(info) },
        onClick = onWearableOptionClick
    )
}
