/*
 * Draws one-line metadata labels. titleWithIcon puts an optional tinted icon before a single line
 * of text, styled by a MetaInformationItemStyle. titleWithSubtitle places up to two such labels
 * side by side and skips any that is null. The default styles take typography and colors from
 * ThemeLocals.
 */
package activitycard.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
fun titleWithIcon(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes
    icon: Int? = null,
    style: MetaInformationItemStyle = MetaInformationItemStyle(
        textStyle = ThemeLocals.typography.bodySmall,
        textColor = ThemeLocals.colors.textSecondary,
        iconTintColor = ThemeLocals.colors.iconSecondary,
    )
) {
    // spacedBy adds the sizeTwo gap only between children, so a label without an icon has no
    // leading space.
    androidx.compose.foundation.layout.Row(
        modifier = modifier,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(Dimens.sizeTwo),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // When an icon is given, style.iconTintColor must be non-null, because the !! throws
        // otherwise.
        if (icon != null)
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .size(Dimens.sizeSixteen)
                    .padding(),
                colorFilter = ColorFilter.tint(style.iconTintColor!!),
            )

        // maxLines = 1 keeps longer titles to a single line rather than wrapping.
        Text(
            title,
            color = style.textColor,
            maxLines = 1,
            style = style.textStyle
        )

    }
}

/**
 * Both styles default to the same values, so callers override them independently. If title and
 * subtitle are both null, the Row is empty.
 */
@Composable
fun titleWithSubtitle(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    titleStyle: MetaInformationItemStyle = MetaInformationItemStyle(
        textStyle = ThemeLocals.typography.bodySmall,
        textColor = ThemeLocals.colors.textSecondary,
        iconTintColor = ThemeLocals.colors.iconSecondary,
    ),
    subtitleStyle: MetaInformationItemStyle = MetaInformationItemStyle(
        textStyle = ThemeLocals.typography.bodySmall,
        textColor = ThemeLocals.colors.textSecondary,
        iconTintColor = ThemeLocals.colors.iconSecondary,
    ),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (title != null)
            titleWithIcon(
                title = title,
                style = titleStyle
            )
        // Only the subtitle passes an icon id, so it is drawn with a tinted image before its text,
        // while the title is drawn as text alone.
        if (subtitle != null)
            titleWithIcon(
                title = subtitle,
                icon = 2131231534,
                style = subtitleStyle
            )
    }
}
