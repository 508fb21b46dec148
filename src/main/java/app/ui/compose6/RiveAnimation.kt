package app.ui.compose6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A Rive animation from [url], with the image assets the animation names replaced by [imageAssets]
 * (asset name to picture): the animation file is not fetched here, so its slot shows a plain
 * placeholder, a solid green circle.
 */
@Composable
fun RiveAnimation(modifier: Modifier, url: String, imageAssets: Map<String, String>) {
    Box(modifier.background(Color(0xFF00A383), CircleShape))
}
