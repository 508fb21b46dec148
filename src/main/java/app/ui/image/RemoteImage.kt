package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale

/**
 * An image loaded from [url]: [placeholder] shows while it loads, [error] when the url is empty or
 * the load fails (the placeholder unless the caller gives another).
 */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    url: String?,
    shape: Shape? = null,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: @Composable () -> Unit = {},
    error: @Composable () -> Unit = placeholder,
    alignment: Alignment = Alignment.Center,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
) {
    AsyncImage(
        modifier = modifier,
        model = url,
        shape = shape,
        contentScale = contentScale,
        loadingContent = placeholder,
        placeholderContent = error,
        colorFilter = colorFilter,
        alignment = alignment,
        contentDescription = contentDescription,
    )
}
