/*
 * Draws a slot as a rounded card row. The theme gives the card colour, shape, text style and
 * colours, and the icon, label and formatted date are laid out left to right.
 */
package app.booking.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.slot.AvailableSlot
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The picked slot under its [label]: its day and time range, beside [icon].
 */
@Composable
fun AvailableSlotCard(
    modifier: Modifier,
    slot: AvailableSlot,
    icon: @Composable BoxScope.() -> Unit,
    @StringRes label: Int,
) {
    // The background comes before the padding in the chain, so the coloured shape also covers the
    // padded area.
    Row(
        modifier = modifier
            .background(ThemeLocals.colors.current.cardBackground, ThemeLocals.shapes.current.medium)
            .padding(Dimens.sizeSixteen),
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon lambda runs in a Box scope so it can align itself. An empty lambda still leaves
        // a Box that takes one spacedBy gap.
        Box(content = icon)
        Column {
            Text(text = stringResource(label), style = ThemeLocals.typography.current.body, color = ThemeLocals.colors.current.textSecondary)
            // The date uses the device locale's full weekday and month name, for example "Monday,
            // June 2". A space and the slot's displayTimeRange follow it.
            Text(
                text = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(slot.date) + " " + slot.displayTimeRange,
                style = ThemeLocals.typography.current.body,
                color = ThemeLocals.colors.current.textPrimary,
            )
        }
    }
}
