/*
 * Draws a badge image and, for the gift decoration type only, lays a small gift icon over its
 * top-end corner inside the same Box. The Box wraps its content, so the image decides its size and
 * the icon sits within those bounds.
 */
package app.ui.badge2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.R
import app.ui.theme.shape.BadgeDimensions
import com.talratix.guarda.badges.logic.badgeslist.BadgeDecorationType

@Composable
fun BadgeWithDecoration(
    imageUrl: String,
    showIcon: Boolean = false,
    decorationType: String,
    useAltIcon: Boolean,
    imageSize: Dp = BadgeDimensions.imageSize,
    decorationSize: Dp = BadgeDimensions.decorationSize
) {
    Box(modifier = Modifier.wrapContentSize()) {
        BadgeImage(imageUrl, imageSize, showIcon)
        // Only the gift type string matches here; any other decorationType draws the plain image
        // with no overlay.
        if (decorationType == BadgeDecorationType.BADGE_DECORATION_GIFT.type) {
            val decorationModifier = Modifier
                .size(decorationSize)
                .align(Alignment.TopEnd)

            // The icon is drawn after BadgeImage, so it stacks above it; useAltIcon switches
            // between the alternate and the default gift drawable.
            Image(
                painter = painterResource(
                    when {
                        useAltIcon -> R.drawable.ic_gift_alt_24
                        else -> R.drawable.ic_gift_24
                    }
                ),
                contentDescription = "",
                modifier = decorationModifier
            )
        }
    }
}
