/*
 * Provides two small badge composables that SearchResultRow draws above its title. IconTitle shows
 * an optional tinted icon followed by text in label typography. LabelText shows text inside a
 * pill-shaped colored background. Both take their colors, shapes and typography from ThemeLocals
 * composition locals rather than from parameters.
 */
package app.search.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import academy.theme.ThemeTokens

@Composable
fun IconTitle(
    @DrawableRes icon: Int?,
    text: String?
){

    val appColors = ThemeLocals.LocalAppColors.current
    val typography = ThemeLocals.LocalAppLabelTypography.current

    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
        .padding(vertical = Dimens.sizeFour)) {
        // With a null icon, neither the image nor the spacer is emitted, so the text starts at the
        // row's edge.
        icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.size(ThemeTokens.iconSize),
                colorFilter = ColorFilter.tint(appColors.secondaryTextColor)
                )
            Spacer(modifier = Modifier.width(Dimens.sizeFour))}

         // Null text is shown as an empty label rather than skipped.
         Text(
             text ?:"",
             style = typography.labelMedium,
             color = appColors.secondaryTextColor
         )

    }
}

@Composable
fun LabelText(
    labelColor: Color,
    @StringRes text: Int? = null,
    content: String? = null
){
    val shapes = ThemeLocals.LocalAppShapes.current
    val shape = shapes.radiusFull

    // A given content string takes priority over the string resource. For example,
    // LabelText(color, R.string.audios_label, "Audios") shows "Audios". If both are null, the text
    // falls back to "" below.
    val title = content
        ?: text?.let { stringResource(it) }

    val appColors = ThemeLocals.LocalAppColors.current
    val typography = ThemeLocals.LocalAppTypography.current

    // Padding comes after background and clip in the chain, so the colored pill extends around the
    // padded text rather than hugging it.
    Text(
        title ?: "",
        modifier = Modifier
            .background(labelColor, shape )
            .clip(shape)
            .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeFour),
        style = typography.bodyLarge,
        color = appColors.labelColor
    )

}
