/*
 * Draws an information card as a single row. The row holds an optional tinted icon, then a column
 * with a title and a horizontal list of detail items, then any trailing content the caller
 * supplies. InfoCard looks up the icon drawable by name at composition time. It then hands off to
 * InfoIcon, InfoTitle and InfoList for each part. Colors, shapes and type styles come from
 * ThemeLocals composition locals, so they follow the current theme.
 */
package app.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.assessment.card.StarsSection
import app.assessment.card.StarsTitle
import app.referral.ui.ResourceTimeUtils
import exercise.info.ExerciseAdditionalInfoItem

/**
 * The color default is read from the theme when the call is composed, so callers get the current
 * icon tint unless they pass their own. nameRes and iconRes are resource names, not integer ids.
 */
@Composable
fun InfoCard(
    iconRes: String,
    color: Color = ThemeLocals.colors.current.iconTint,
    nameRes: String,
    showIndicator: Boolean = false,
    additionalInfoItems: List<ExerciseAdditionalInfoItem>,
    content: @Composable RowScope.() -> Unit = InfoDefaults.defaults,
) {
    Row(
        modifier = Modifier
            .background(
                ThemeLocals.colors.current.cardBackground,
                shape = ThemeLocals.shapes.current.radiusL
            )
            .padding(Dimens.sizeSixteen),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // Icons are looked up by name among the drawables, prefixed with "il_"
        val resourceId = context.resources.getIdentifier("il_$iconRes", "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable matches (for example, iconRes "run" with no
        // il_run drawable). In that case both the icon and its 12dp spacer are left out, and the
        // text column starts at the card's padded edge.
        if (resourceId != 0) {
            InfoIcon(iconResId = resourceId, color = color)
            Spacer(modifier = Modifier.width(Dimens.sizeTwelve))
        }
        // weight(1f) gives the column all the width left after the icon and the trailing content,
        // which keeps the trailing content at the row's right end.
        Column(modifier = Modifier.weight(1f)) {
            InfoTitle(nameRes = nameRes, showIndicator = showIndicator)
            Spacer(modifier = Modifier.height(Dimens.sizeTwo))
            InfoList(infoItems = additionalInfoItems)
        }
        // content runs in RowScope, so callers can use weight or align on their composables; the
        // default from InfoDefaults draws nothing.
        content()
    }
}

@Composable
fun InfoIcon(iconResId: Int, color: Color = ThemeLocals.colors.current.iconTint) {
    // The icon box is a fixed InfoDimens.iconSize square drawn with the small radius shape. The
    // image is centered inside it and has no content description, so accessibility services skip
    // it.
    StarsSection.renderStarsSection(
        modifier = Modifier.size(InfoDimens.iconSize),
        color = color,
        shape = ThemeLocals.shapes.current.radiusS,
        content = {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
    )
}
@Composable
fun InfoTitle(nameRes: String, showIndicator: Boolean) {
    Row(
        modifier = Modifier
    ) {
        // nameRes is a resource name, not an id, and ResourceTimeUtils turns it into the displayed
        // text.
        val originalText = ResourceTimeUtils.getStringResource(nameRes)
        Text(
            text = originalText,
            color = ThemeLocals.colors.current.subtitleColor,
            style = ThemeLocals.typography.current.bodyMedium
        )
        // The indicator and its 8dp gap appear only when showIndicator is true; otherwise the
        // title stands alone.
        if (showIndicator) {
            Spacer(modifier = Modifier.width(Dimens.sizeEight))
            StarsTitle.renderTitle()
        }
    }
}
