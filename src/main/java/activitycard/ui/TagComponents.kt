/*
 * Renders tag labels as rounded chips. tagChip draws one chip from a TagStyle and a selected flag.
 * noTagsLabel and tagChipList both build on it: the first shows a single placeholder chip, the
 * second lays out a short row of tag chips. Colors, shapes and typography come from ThemeLocals,
 * so every function here must run inside composition.
 */
package activitycard.ui

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

/**
 * Shows the localized no-tags text as one unselected chip, so no check icon appears. Its
 * background is a linear gradient between the theme's two no-tags colors. The caller's modifier
 * applies to the wrapping Box, not to the chip itself.
 */
@Composable
fun noTagsLabel(
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        val text = stringResource(R.string.no_tags)
        val style = TagStyle(
            Brush.linearGradient(listOf(ThemeLocals.colors.noTagsGradientStart, ThemeLocals.colors.noTagsGradientEnd)),
            ThemeLocals.colors.tagTint
        )
        tagChip(text = text, selected = false, style = style)
    }
}

@Composable
fun tagChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    style: TagStyle
) {
    // The height is fixed at tagMinSize, and the width starts at tagMinSize and grows with the
    // text. Clipping comes before background, so the fill takes the chip shape. Padding comes
    // after background, so it insets the content inside the colored area.
    Row(
        modifier = modifier
            .widthIn(min = Dimens.tagMinSize)
            .height(Dimens.tagMinSize)
            .clip(ThemeLocals.shapes.chip)
            .background(style.background)
            .padding(horizontal = Dimens.sizeEight, vertical = Dimens.sizeTwo),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A selected chip puts a check icon before the text, tinted with the same color as the
        // text, and then a sizeEight gap.
        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_item_check),
                contentDescription = "",
                modifier = Modifier.size(Dimens.tagIconSize),
                colorFilter = ColorFilter.tint(style.tint)
            )
            Spacer(Modifier.width(Dimens.sizeEight))
        }
        Text(
            text,
            color = style.tint,
            style = ThemeLocals.secondaryTypography.bodySmall
        )
    }
}

/**
 * By default chips get a solid tagBackground with textSecondary text and are selected, so each
 * shows the check icon unless the caller passes false. For example, ["a","b","c"] renders chips a
 * and b, and an empty list renders an empty Row.
 */
@Composable
fun tagChipList(
    modifier: Modifier = Modifier, tagList: List<String>, style: TagStyle = TagStyle(
        SolidColor(ThemeLocals.colors.tagBackground),
        ThemeLocals.colors.textSecondary
    ), selected: Boolean = true
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first two tags are shown.
        tagList.take(2).forEach { tag ->
            tagChip(text = tag, style = style, selected = selected)
        }
    }
}
