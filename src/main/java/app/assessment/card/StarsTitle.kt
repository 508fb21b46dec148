/*
 * Draws a title label: a Box filled with the theme's title background and clipped to the title
 * shape, holding one Text. The text comes from a string resource and uses Dimens spacing, the
 * primary text color and the title typography. It takes no parameters, so every value comes from
 * theme locals, Dimens or resources.
 */
package app.assessment.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun renderTitle() {
    val background = LocalAppColors.current.titleBackground
    val shape = LocalAppShapes.current.title
    Box(
        Modifier
            .background(background, shape)
            .clip(LocalAppShapes.current.title)
    ) {
        // Padding applies only to the Text, so the background extends by the horizontal and
        // vertical spacing around the label.
        Text(
            text = stringResource(2131958623),
            modifier = Modifier.padding(
                horizontal = Dimens.spacingHorizontal,
                vertical = Dimens.spacingVertical
            ),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.textStyleTitle
        )
    }
}
