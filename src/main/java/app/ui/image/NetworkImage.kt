package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale

/**
 * The picture at [model] (a URL, or null for none), clipped to [shape], with [placeholder] while it loads and
 * [error] when it can't: [AsyncImage] under the name its callers use.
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
    AsyncImage(
        modifier = modifier,
        model = model,
        shape = shape,
        contentScale = contentScale,
        loadingContent = placeholder,
        placeholderContent = error,
    )
}
