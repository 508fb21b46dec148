/*
 * Draws a box of fixed aspect ratio that stacks a cropped background image, a brush overlay and
 * optional caller content, each filling the box. Later children draw over earlier ones, so the
 * brush tints the image and the content sits on top.
 */
package app.mindfulness.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import app.ui.image.AsyncImageWithPlaceholder

@Composable
fun drawContentBox(
    modifier: Modifier,
    aspectRatio: Float = 1.52f,
    brush: Brush,
    content: (@Composable BoxScope.() -> Unit)?
) {
    val placeholder = 2131231771 // image resource shown in AsyncImageWithPlaceholder
    // The default ratio of 1.52 sets the height from the width, so a 304-wide box is 200 tall.
    Box(
        modifier = modifier.aspectRatio(aspectRatio)
    ) {
        // Compose the background image
        AsyncImageWithPlaceholder(
            modifier = Modifier.matchParentSize(),
            model = placeholder,
            contentScale = ContentScale.Crop
        )
        // Brush overlay drawn over the image
        Box(modifier = Modifier.matchParentSize().background(brush))
        // Compose the content overlay
        Box(modifier = Modifier.matchParentSize()) {
            content?.invoke(this)
        }
    }
}
