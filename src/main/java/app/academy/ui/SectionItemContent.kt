/*
 * Renders a fixed-size clickable tile: a cropped remote thumbnail fills the box, and the title
 * sits over a vertical gradient at the bottom. renderSectionItem sizes and clips the tile and
 * forwards taps. renderItemImage draws the thumbnail and renderItemHeader draws the title band.
 */
package app.academy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.talratix.guarda.domain.academy.MediaOrigin
import dimens.AcademyDimens
import image.ImageLoadingStrategy
import image.RemoteImage
import academy3.AcademySection
import academy3.AcademyShortsSectionItem
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalBoldTypography

/**
 * A tap calls onClick with the section, the item and always a null origin. When onClick is null,
 * the tile still takes taps but does nothing.
 */
@Composable
fun renderSectionItem(
    section: AcademySection?,
    sectionItemData: AcademyShortsSectionItem,
    onClick: ((
        section: AcademySection?,
        sectionItemData: AcademyShortsSectionItem,
        origin: MediaOrigin?,
    ) -> Unit)?,
) {
    // Children align to the bottom start by default, and later children draw over earlier ones, so
    // the header sits on top of the thumbnail.
    Box(
        modifier = Modifier
            .size(AcademyDimens.shortItemWidth, AcademyDimens.shortItemHeight)
            .clip(LocalAppShapes.current.card)
            .clickable { onClick?.invoke(section, sectionItemData, null) },
        contentAlignment = Alignment.BottomStart,
    ) {
        /** Thumbnail */
        renderItemImage(sectionItemData.thumbnailUrl)
        renderItemHeader(
            modifier = Modifier.align(Alignment.BottomCenter),
            title = sectionItemData.title,
        )
    }
}

/**
 * Crop scaling fills the whole tile and cuts off whatever overflows its aspect ratio.
 */
@Composable
fun renderItemImage(imageUrl: String) {
    RemoteImage(
        modifier = Modifier.fillMaxSize().clip(LocalAppShapes.current.image),
        url = imageUrl,
        loadingStrategy = ImageLoadingStrategy.Default,
        contentScale = ContentScale.Crop,
        placeholder = {},
    )
}

/**
 * The passed modifier goes to the Text inside the column, not to the column. The gradient runs
 * from transparent at the top to textPrimary at the bottom. The minimum height and bottom
 * arrangement keep short titles at the lower edge.
 */
@Composable
fun renderItemHeader(modifier: Modifier, title: String) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .background(Brush.verticalGradient(listOf(colors.gradientTransparent, colors.textPrimary)))
            .padding(start = Spacing.small, top = Spacing.large, end = Spacing.small, bottom = Spacing.medium)
            .heightIn(min = AcademyDimens.shortHeaderMinHeight),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Text(
            text = title,
            modifier = modifier.fillMaxWidth(),
            color = colors.neutralLight,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalBoldTypography.current.textSmall,
        )
    }
}
