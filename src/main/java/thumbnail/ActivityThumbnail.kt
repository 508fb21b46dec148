package thumbnail

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.ui.image.AsyncImageWithPlaceholder

/**
 * The activity's picture across the top of its preview (ThumbnailTopBarLambda), the placeholder
 * while it loads or when it has none.
 */
@Composable
fun ActivityThumbnail(modifier: Modifier, activityThumbnailUrl: String) {
    AsyncImageWithPlaceholder(
        modifier = modifier.fillMaxWidth().aspectRatio(16f / 9f),
        model = activityThumbnailUrl,
        shape = RectangleShape,
        contentScale = ContentScale.Crop,
    )
}
