package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale

/**
 * The picture at [model] (a URL, a Uri, or null for none), clipped to [shape], with [loading] (by default
 * [placeholder]) while it loads and [error] when it can't: [AsyncImage] under the name its callers use.
 */
@Composable
fun NetworkImage(
    modifier: Modifier,
    model: Any?,
    shape: Shape = RectangleShape,
    contentScale: ContentScale,
    placeholder: @Composable () -> Unit = {},
    loading: @Composable () -> Unit = placeholder,
    error: @Composable () -> Unit,
    contentDescription: String? = null,
) {
    AsyncImage(
        modifier = modifier,
        model = model,
        shape = shape,
        contentScale = contentScale,
        loadingContent = loading,
        placeholderContent = error,
        contentDescription = contentDescription,
    )
}
