/*
 * Renders one metric as a card row: a circular icon, then a label above a value followed by its
 * unit. Whether the value string is empty decides both the text shown and the whole colour set, so
 * an empty string stands for a metric with no reading. Every colour comes from the theme except
 * the icon circle, which uses the caller's color when a value is present. The card background is
 * drawn in the given shape, and the padding insets everything inside it.
 */
package app.mindfulness.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.mindfulness.dimens.CardDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalDisplayTypography
import spacing.Spacing
import app.ui.icon.CircleIcon

@Composable
fun ShowMetricRow(
    iconRes: Int,
    label: Int,
    unit: Int,
    value: String,
    color: Color,
    padding: Dp,
    shape: Shape
) {
    val themeColors = LocalAppColors.current

    // Icon tint, icon background, value colour and unit colour, greyed out when there is no value.
    val colors = when {
        // Both branches must keep exactly four entries in this order, because the layout below
        // reads them by index 0 to 3. When the value is empty, the caller's color is not used at
        // all.
        value.isNotEmpty() ->
            listOf(
                themeColors.onSurface,
                color,
                themeColors.primary,
                themeColors.onSurfaceVariant
            )

        else -> listOf(
            themeColors.outline,
            themeColors.outlineVariant,
            themeColors.outline,
            themeColors.outline
        )
    }

    // The background is drawn in the shape before padding is applied, so the shape covers the full
    // card and the content sits inset by padding.
    Row(
        modifier = Modifier
            .background(themeColors.cardBackground, shape)
            .padding(padding)
    ) {
        CircleIcon(
            backgroundColor = colors[1],
            size = CardDimens.metricIconSize,
            iconRes = iconRes,
            tint = colors[0]
        )

        // weight(1f) gives the text column all the width left over after the fixed-size icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.extraSmall),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(label),
                color = themeColors.onSurface,
                style = LocalAppTypography.current.titleMedium
            )

            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
                // An empty value is shown as two dashes. For example, "" is displayed as "--",
                // while "72" is shown unchanged.
                val demoData = when {
                    value.isEmpty() -> "--"
                    else -> value
                }

                Text(
                    text = demoData,
                    color = colors[2],
                    style = LocalDisplayTypography.current.headlineSmall
                )

                // Aligning to the bottom makes the smaller unit text sit at the baseline end of
                // the larger value text rather than at its top.
                Text(
                    text = stringResource(unit),
                    modifier = Modifier.align(Alignment.Bottom),
                    color = colors[3],
                    style = LocalDisplayTypography.current.bodySmall
                )
            }
        }
    }
}
