package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

/**
 * The picture at [url], with [placeholder] in its place until it has loaded (or when it can't).
 */
@Composable
fun NetworkImage(
    modifier: Modifier,
    url: String,
    contentScale: ContentScale,
    placeholder: @Composable () -> Unit,
) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
        loading = { placeholder() },
        error = { placeholder() },
    )
}
