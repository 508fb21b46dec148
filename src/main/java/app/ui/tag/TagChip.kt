/*
 * Draws a one-line tag chip: an optional tinted icon followed by text, in a row whose height,
 * shape and text style come from TagStyle and whose colors come from TagColors. The icon and the
 * text share the one content color, so both always match. Long text is cut with an ellipsis rather
 * than wrapping.
 */
package app.ui.tag

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens11.Dimens

@Composable
fun TagChipContent(
    modifier: Modifier = Modifier,
    tagText: String,
    tagStyle: TagStyle,
    tagColors: TagColors,
    @DrawableRes iconResId: Int? = null
) {
    // The background is painted in the shape before padding is applied, so the colored area also
    // covers the padding. The clip keeps children inside the same shape.
    Row(
        modifier = modifier
            .height(tagStyle.size.height)
            .background(tagColors.backgroundColor, tagStyle.shape)
            .clip(tagStyle.shape)
            .padding(
                horizontal = Dimens.spacingXs,
                vertical = Dimens.spacingTiny
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconResId != null) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(Dimens.sizeTwelve),
                colorFilter = ColorFilter.tint(tagColors.contentColor),
            )
        }

        // A weight with fill = false caps the text at the width left after the icon without
        // stretching short text, which lets the ellipsis take effect.
        Text(
            text = tagText,
            modifier = Modifier.weight(1f, fill = false),
            color = tagColors.contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = tagStyle.textStyle
        )
    }
}
