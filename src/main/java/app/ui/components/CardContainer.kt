/*
 * Draws a full-width rounded card, inset at the sides by content padding, holding one row with a
 * fixed icon followed by the text of the given string resource. The card takes the theme's card
 * background, and both icon and text take its primary text color.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.ui.card.CardWithRoundedCorners
import app.ui.dimens11.Dimens

@Composable
fun CardContainer(@StringRes stringResId: Int) {
    CardWithRoundedCorners(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding),
        ThemeLocals.LocalColors.current.cardBackground
    ) {
        // Inner padding keeps the row off the card edges, and centering keeps icon and text on one
        // midline even when the text wraps to several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null content description, accessibility services skip the icon and read only
            // the text.
            Icon(
                painter = painterResource(2131231235),
                contentDescription = null,
                tint = ThemeLocals.LocalColors.current.textPrimary
            )
            Spacer(modifier = Modifier.width(Dimens.iconTextSpacing))
            // Weight 1f gives the text all width left after the icon and spacer, so long text
            // wraps inside the card rather than pushing the icon out.
            Text(
                text = stringResource(stringResId),
                modifier = Modifier.weight(1f),
                color = ThemeLocals.LocalColors.current.textPrimary,
                textAlign = TextAlign.Start,
                style = ThemeLocals.LocalBody.current.regular
            )
        }
    }
}
