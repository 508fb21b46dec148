/*
 * Draws a full-width tappable row with text filling the free width and a trailing icon, which
 * defaults to a forward arrow. The whole outer Box handles clicks and calls the callback. Several
 * defaults chain from other parameters: verticalPadding falls back to horizontalPadding, and
 * iconHeight to iconWidth. So passing only horizontalPadding 8.dp pads 8.dp on every side, and an
 * iconWidth of 24.dp gives a 24 by 24 icon.
 */
package app.ui.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.R
import app.ui.dimens11.Dimens
import app.pair.testTagged
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun TextWithChevron(
    modifier: Modifier = Modifier,
    testTag: String = "",
    textRes: String,
    titleColor: Color = LocalAppColors.current.textPrimary,
    subtitleColor: Color = LocalAppColors.current.textSecondary,
    horizontalPadding: Dp = Dimens.spacingTinyThree,
    verticalPadding: Dp = horizontalPadding,
    @DrawableRes iconRes: Int = R.drawable.icon_arrow_forward,
    iconWidth: Dp = Dimens.sizeChevronWidth,
    iconHeight: Dp = iconWidth,
    onTextWithChevronOnTheEndClick: () -> Unit
) {
    // The caller's modifier comes first, followed by the test tag and then clickable. The
    // clickable area therefore covers whatever size the caller sets.
    Box(
        modifier =
            modifier
                .testTagged(testTag)
                .clickable { onTextWithChevronOnTheEndClick() }
    ) {
        // The padding is applied inside the clickable Box, so the padded margin also responds to
        // taps.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width the icon leaves free. Short text still keeps
            // the icon pinned at the end, and long text wraps instead of pushing the icon out.
            Text(
                text = textRes,
                modifier = Modifier.weight(1f),
                color = titleColor,
                style = LocalAppTypography.current.bodyMedium
            )
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier
                    .width(iconWidth)
                    .height(iconHeight)
            )
        }
    }
}
