/*
 * Draws the support contact row that showNotice places at the bottom of the connection notice,
 * taking its background, text color, shape and typography from the theme locals.
 */
package app.help.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.compose.screen.ThemeLocals.LocalShapes

/**
 * Row with an icon and the support contact text on a tinted, rounded background.
 */
@Composable
fun showHeader() {
    // The background comes before the padding, so the tint and the rounded shape cover the padded
    // area around the icon and the text.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(LocalColors.current.surfaceSecondary, LocalShapes.current.medium)
                .padding(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Because contentDescription is null, accessibility services skip the icon and read only
        // the text beside it.
        Image(
            painter = painterResource(R.drawable.ic_support_contact),
            contentDescription = null,
        )
        Spacer(Modifier.width(Dimens.contentPadding))
        // fillMaxWidth gives the text whatever width the icon and spacer leave, so long text wraps
        // inside the row.
        Text(
            text = stringResource(R.string.support_contact),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalLabelTypography.current.medium,
        )
    }
}
