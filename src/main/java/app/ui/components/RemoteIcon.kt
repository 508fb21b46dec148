package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.image.AsyncImage

/**
 * An icon loaded from [url], [size] square on a [backgroundColor] tile of [shape], inset by
 * [padding]; [placeholder] shows while it loads or when it fails.
 */
@Composable
fun RemoteIcon(
    modifier: Modifier = Modifier,
    url: String,
    size: Dp,
    padding: Dp,
    shape: Shape,
    backgroundColor: Color,
    placeholder: @Composable () -> Unit,
) {
    Box(modifier.size(size).clip(shape).background(backgroundColor).padding(padding)) {
        AsyncImage(model = url, loadingContent = placeholder, placeholderContent = placeholder)
    }
}
