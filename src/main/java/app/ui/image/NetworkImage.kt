package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

/**
 * The picture at [model] (a URL, or null for none), clipped to [shape], with [placeholder] while it loads and
 * [error] when it can't.
 */
@Composable
fun NetworkImage(
    modifier: Modifier,
    model: Any?,
    shape: Shape = RectangleShape,
    contentScale: ContentScale,
    placeholder: @Composable () -> Unit,
    error: @Composable () -> Unit,
) {
    SubcomposeAsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier.clip(shape),
        contentScale = contentScale,
        loading = { placeholder() },
        error = { error() },
    )
}
