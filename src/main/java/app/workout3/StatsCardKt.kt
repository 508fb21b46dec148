/*
 * Draws a workout stats card as a full-size box with content pinned to its four corners. A fixed
 * label sits at top-left, and optional stars text, the time and the name sit bottom-left. The
 * equipment list is at top-right and a star bonus at bottom-right. All data arrives through
 * provider lambdas called during composition. `onProvideEquipment` and `onProvideStars` are each
 * called twice, so they should give the same answer on repeated calls. A null nullable provider
 * simply drops its part of the card.
 */
package app.workout3

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.booking.slot.DateUtils2
import app.compose.screen.ThemeLocals
import app.model3.Equipment
import app.ui.dimens11.Dimens
import app.ui.resources.keyedStringResource as getStringResource

@Composable
fun StatsCard(
    onProvideTargetTicksPlay: () -> Long,
    onProvideTicks: (() -> Int)?,
    onProvideStarsCount: (() -> Pair<String, Int>)?,
    onProvideEquipment: () -> List<Equipment>,
    onProvideEquipmentResIdName: (Equipment) -> String,
    onProvideName: () -> String,
    onProvideStars: () -> Int
) {
    // Padding on the outer box insets all four corner-aligned children equally.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeLocals.LocalAppColors.current.cardBackground, RectangleShape)
            .padding(Dimens.cardPadding)
    ) {
        Box(modifier = Modifier.align(Alignment.TopStart)) {
            Text(
                text = stringResource(2131969671),
                color = ThemeLocals.LocalAppColors.current.textPrimary,
                style = ThemeLocals.LocalTypography.current.body
            )
        }

        // Top to bottom, this column shows the optional stars line, then the time, then the name.
        Column(modifier = Modifier.align(Alignment.BottomStart)) {
            // Played ticks when given, otherwise the formatted target play time
            val time = onProvideTicks?.invoke()
                ?.let { stringResource(R.string.time_played, it.toString()) }
                ?: with(DateUtils2) { onProvideTargetTicksPlay().formatDuration().orEmpty() }

            // The block is skipped entirely, spacer included, when the provider is null or returns
            // null. A count of 0 hides only the text, so a pair with count 0 still leaves the
            // spacer above the time.
            onProvideStarsCount?.invoke()?.let { (icon, count) ->
                if (count != 0) {
                    Text(
                        text = stringResource(R.string.stars_per_workout, icon, count),
                        color = ThemeLocals.LocalAppColors.current.textPrimary,
                        style = ThemeLocals.LocalTypography.current.body
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.textSpacing))
            }

            // When formatting yields null, `orEmpty` makes this an empty `Text` rather than
            // removing it.
            Text(
                text = time,
                color = ThemeLocals.LocalAppColors.current.textPrimary,
                style = ThemeLocals.LocalTertiaryTypography.current.headline
            )
            Spacer(modifier = Modifier.height(Dimens.textSpacing))
            // The provided name is treated as a key and resolved through `keyedStringResource`,
            // not shown as is.
            Text(
                text = getStringResource(onProvideName()),
                color = ThemeLocals.LocalAppColors.current.textPrimary,
                style = ThemeLocals.LocalTypography.current.title
            )
        }

        // The list is fetched here only to decide whether to draw the column and is fetched again
        // below to draw it.
        if (onProvideEquipment().isNotEmpty()) {
            Column(
                modifier = Modifier.align(Alignment.TopEnd),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                horizontalAlignment = Alignment.End
            ) {
                onProvideEquipment().forEach { equipment ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is optional, and its resource value is converted with `toInt`
                        // before loading, so a row may hold only its label.
                        equipment.iconResource?.let { icon ->
                            Icon(
                                painter = painterResource(icon.toInt()),
                                contentDescription = null,
                                tint = ThemeLocals.LocalAppColors.current.textPrimary
                            )
                        }
                        // The label is resolved in two steps: the provider maps the equipment to a
                        // key, and `keyedStringResource` turns that key into text.
                        Text(
                            text = getStringResource(onProvideEquipmentResIdName(equipment)),
                            color = ThemeLocals.LocalAppColors.current.textPrimary,
                            style = ThemeLocals.LocalSecondaryTypography.current.body
                        )
                    }
                }
            }
        }

        // Only a positive count shows this row. For example, 5 renders "+5", while 0 or a negative
        // value hides both the icon and the text.
        if (onProvideStars() > 0) {
            Row(
                modifier = Modifier.align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a fixed size and uses the `menuSelected` tint, so it stands apart
                // from the `textPrimary` text next to it.
                Icon(
                    painter = painterResource(R.drawable.ic_evidence_all),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = ThemeLocals.LocalAppColors.current.menuSelected
                )
                Spacer(modifier = Modifier.size(Dimens.iconSpacing))
                Text(
                    text = "+${onProvideStars()}",
                    color = ThemeLocals.LocalAppColors.current.textPrimary,
                    style = ThemeLocals.LocalTypography.current.title
                )
            }
        }
    }
}
