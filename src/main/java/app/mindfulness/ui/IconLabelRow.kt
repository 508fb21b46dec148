/*
 * Draws a rounded card with an icon badge, a label, and a value with an optional unit label beside
 * it. An empty value string switches the badge, value and unit colors to the disabled set and
 * shows "--" in place of the value. Passing onClick makes the card clickable and adds a trailing
 * icon chosen by selected. Without onClick, neither the click nor the icon appears.
 */
package app.mindfulness.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.mindfulness.theme.CardDimens
import app.pair.onClick
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.components.IconBadge
import app.ui.dimens11.Dimens

@Composable
fun drawIconLabelRow(
    modifier: Modifier,
    selected: Boolean = false,
    iconRes: Int,
    labelRes: Int,
    valueRes: Int? = null,
    value: String,
    color: Color,
    onClick: (() -> Unit)? = null
) {
    val unselectedIcon = 2131231266
    val selectedIcon = 2131231407
    // Badge tint, badge background, value color and value label color; muted when there is no value
    val (badgeTint, badgeBackground, valueColor, valueLabelColor) = if (value.length > 0) {
        // Four-way destructuring reads list positions 0 to 3, so both branches must keep four
        // colors in the order badge tint, badge background, value, unit label. A shorter list
        // would throw when read.
        listOf(
            LocalAppColors.current.textPrimary,
            color,
            LocalAppColors.current.textSecondary,
            LocalAppColors.current.textTertiary
        )
    } else {
        listOf(
            LocalAppColors.current.disabledContent,
            LocalAppColors.current.disabledBackground,
            LocalAppColors.current.disabledText,
            LocalAppColors.current.disabledText
        )
    }
    val trailingIcon = if (selected) selectedIcon else unselectedIcon
    var modifierWithClick = modifier
        .clip(LocalShapes.current.radiusL)
        .background(LocalAppColors.current.cardBackground, LocalShapes.current.radiusL)
    // The click modifier comes after clip and background and before the padding added next, so the
    // whole rounded card, padding included, takes the click. With a null onClick the card stays
    // inert.
    if (onClick != null) {
        modifierWithClick = modifierWithClick.onClick(onClick = onClick)
    }
    val paddedModifier = modifierWithClick.padding(Dimens.contentPadding)
    Column(modifier = paddedModifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            IconBadge(
                backgroundColor = badgeBackground,
                size = CardDimens.badgeSize,
                iconRes = iconRes,
                tint = badgeTint
            )
            // The trailing icon is only shown for clickable rows
            if (onClick != null) {
                // Selected picks between the two trailing icon resources chosen above. The tint
                // stays tertiary whether or not value is empty.
                Icon(
                    painter = painterResource(trailingIcon),
                    contentDescription = "",
                    modifier = Modifier.size(CardDimens.iconSize),
                    tint = LocalAppColors.current.textTertiary
                )
            }
        }
        Spacer(modifier = Modifier.height(Dimens.contentPadding))
        Text(
            text = stringResource(labelRes),
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.bodyMedium
        )
        Spacer(modifier = Modifier.height(Dimens.labelSpacing))
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.valueSpacing)) {
            // Weight with fill set to false lets the value shrink to leave room for the unit label
            // when space is tight, yet it takes only its own width when short.
            Text(
                text = if (value.length == 0) "--" else value,
                modifier = Modifier.weight(1f, fill = false),
                color = valueColor,
                style = LocalSecondaryTypography.current.titleSmall
            )
            // The unit label is bottom-aligned so that its smaller text lines up with the bottom
            // edge of the larger value text.
            if (valueRes != null) {
                Text(
                    text = stringResource(valueRes),
                    modifier = Modifier.align(Alignment.Bottom),
                    color = valueLabelColor,
                    style = LocalTypography.current.bodySmall
                )
            }
        }
    }
}
