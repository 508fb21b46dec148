/*
 * Draws a padded vertical card body: an icon loaded from a drawable resource id, then a bold h2
 * heading and a regular-weight h2Copy line, both in the theme's primary text color.
 */
package app.streaks.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

@Composable
fun BoxScope.CardContentLambda(
    icon: Int,
    h2: String,
    h2Copy: String,
) {
    // The padding wraps the whole column, so the icon and both texts share the same inset from the
    // card edges.
    Column(
        modifier = Modifier.padding(Dimens.sizeSixteen),
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = ""
        )

        // Using Dimens.sizeEight here and Dimens.sizeFour below keeps the icon-to-heading gap
        // separate from the heading-to-body gap.
        Spacer(modifier = Modifier.height(Dimens.sizeEight))

        Text(
            text = h2,
            color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalBoldTypography.current.bodyMedium
        )

        Spacer(modifier = Modifier.height(Dimens.sizeFour))

        // The color matches the heading, so only the typography weight sets h2Copy apart from h2.
        Text(
            text = h2Copy,
            color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalRegularTypography.current.bodyMedium
        )
    }
}
