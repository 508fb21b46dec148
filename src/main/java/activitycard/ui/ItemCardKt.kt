/*
 * Renders one card row with a frame on the left sized to the card's own measured height, then a
 * title and an optional stars line, then a chevron only when a click handler exists. The height
 * comes from onSizeChanged, is stored in remembered state, converted with pxToDpInt and passed to
 * ActivityCardFrame. So the frame gets 0 on the first composition and the real size only after
 * layout and recomposition. A non-null onClick adds both a colored shadow and click handling.
 * While loading, a placeholder is drawn in the same corner shape.
 */
package activitycard.ui

import com.talratix.guarda.R
import activity.card.ActivityCardConfig
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import app.effects.drawColoredShadow
import app.placeholder.loadingPlaceholder
import app.theme.shape.RoundedCornerShapes
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.util.pxToDpInt

@Composable
fun ItemCard(
    modifier: Modifier,
    config: ActivityCardConfig,
    loading: Boolean,
    onClick: (() -> Unit)?
) {
    // Measured card height in px, used to size the frame on the left
    val starter = remember { mutableIntStateOf(0) }
    val colors = ThemeLocals.LocalColors.current
    val shapes = ThemeLocals.LocalShapes.current
    val typography = ThemeLocals.LocalTypography.current
    val cornerRadius = shapes.featured
    // The shadow is chained before clip, so the rounded clip further down does not cut it off.
    var modifier2: Modifier = modifier
    if (onClick != null) {
        modifier2 = modifier2.drawColoredShadow(
            colors.shadowColor,
            0.05f,
            RoundedCornerShapes.featured,
            CardShadowRadius,
            CardShadowOffset
        )
    }
    modifier2 = modifier2
        .fillMaxWidth()
        .heightIn(min = Dimens.cardMinHeight)
        .clip(cornerRadius)
        .background(colors.cardBackground)
        .loadingPlaceholder(loading, cornerRadius)
        .onSizeChanged { starter.intValue = it.height }
    if (onClick != null) {
        // clickable sits after clip, so its touch feedback stays inside the rounded shape.
        modifier2 = modifier2.clickable(onClick = onClick)
    }
    Row(modifier = modifier2, verticalAlignment = Alignment.CenterVertically) {
        val size = starter.intValue.pxToDpInt()
        ActivityCardFrame(config, size)
        // weight(1f) gives the text column the width left after the frame and the optional
        // chevron.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.cardHorizontalPadding, vertical = Dimens.sizeTwelve),
            verticalArrangement = Arrangement.spacedBy(Dimens.cardContentSpacing)
        ) {
            Text(
                text = config.title,
                style = typography.bodyMedium,
                color = colors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            val stars = config.stars
            // Null or empty stars hide this line, but a blank string still shows it.
            if (!stars.isNullOrEmpty()) {
                val icon = R.drawable.ic_stars
                titleWithIcon(title = stars, icon = icon)
            }
        }
        if (onClick != null) {
            ResourceIcon(
                iconRes = R.drawable.ic_chevron_right,
                modifier = Modifier.padding(end = Dimens.sizeTwelve)
            )
        }
    }
}
