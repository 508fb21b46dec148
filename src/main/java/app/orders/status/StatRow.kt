/*
 * Shows a status block built from a HeaderConfig: a fixed label above a row that pairs an optional
 * icon with the config's text. The icon and the text share config.color. Nothing is drawn when
 * config.text is null.
 */
package app.orders.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.belrevel.HeaderConfig
import app.belrevel.ui.HeaderDimens
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalPrimaryTypography
import app.compose.screen.ThemeLocals.LocalTertiaryTypography
import app.compose.screen.ThemeLocals.LocalThemeColors

@Composable
fun showStatRow(
    modifier: Modifier = Modifier,
    config: HeaderConfig
) {

    // A null text ends the composable before the Column is emitted, so the label and icon are
    // skipped too and the passed modifier takes no effect.
    val descriptionName = config.text ?: return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The label comes from a fixed string resource and does not depend on config, so it is
        // identical for every status.
        Text(
            text = stringResource(2131962154),
            color = LocalThemeColors.current.primaryText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = LocalPrimaryTypography.current.bodySmall
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is added only when config.icon is non-null. A null contentDescription
            // leaves the adjacent text as the only readable content.
            config.icon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(HeaderDimens.iconSize),
                    tint = config.color
                )
            }
            // The text is cut to one line with an ellipsis, so long values never push the row
            // taller.
            Text(
                text = descriptionName,
                color = config.color,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LocalTertiaryTypography.current.bodyLarge
            )
        }
    }
}
