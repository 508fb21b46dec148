/*
 * Lays out a column of optional parts on a rounded background, spaced by the small spacing: the
 * icon if given, then the title if given, then every item composable in list order. The content
 * padding serves both as the corner radius and as the inner padding.
 */
package cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens

/** A card with an optional icon and title above its rows. */
@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    backgroundColor: Color = LocalAppColors.current.surface,
    icon: Int? = null,
    items: List<@Composable () -> Unit>,
) {
    // background comes before padding, so the colour and rounded shape also fill the padded edge.
    Column(
        modifier = modifier.background(backgroundColor, RoundedCornerShape(Dimens.contentPadding)).padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
    ) {
        // contentDescription is null, so accessibility services skip the icon.
        icon?.let { Image(painter = painterResource(it), contentDescription = null) }
        title?.let { Text(text = it, color = LocalAppColors.current.textPrimary) }
        // Items compose in list order; with an empty list only the icon and title remain.
        items.forEach { it() }
    }
}
