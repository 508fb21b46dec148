/*
 * Loads an image from any model through Coil and swaps composable slots by load state. AsyncImage
 * builds an ImageRequest from the current Android context, optionally with a fixed size, and hands
 * it to SubcomposeAsyncImage. That call's content lambda reads the painter state and renders the
 * loading, placeholder or success slot. AsyncImageWithPlaceholder only fills in theme defaults and
 * a default placeholder before delegating to AsyncImage.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.request.ImageRequest
import coil.size.Size

/**
 * Async image wrapper that shows [loadingContent] while loading, [placeholderContent] when empty
 * or on error, and [successContent] once loaded.
 * Uses Coil's SubcomposeAsyncImage for loading.
 */
@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    model: Any?,
    shape: Shape? = null,
    contentScale: ContentScale = ContentScale.Fit,
    loadingContent: @Composable () -> Unit = {},
    placeholderContent: @Composable () -> Unit,
    colorFilter: ColorFilter? = null,
    alignment: Alignment = Alignment.Center,
    successContent: @Composable SubcomposeAsyncImageScope.() -> Unit = { SubcomposeAsyncImageContent(contentScale = contentScale) },
    size: Size? = null,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(model)
    // Crossfade is switched off on every request built here, whatever the caller passes.
    imageRequest.crossfade(false)
    // An explicit size is applied only when one is given; with null the request keeps the
    // builder's own size handling.
    if (size != null) {
        imageRequest.size(size)
    }

    SubcomposeAsyncImage(
        model = imageRequest.build(),
        contentDescription = contentDescription,
        modifier = if (shape != null) modifier.clip(shape) else modifier,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
    ) {
        // Empty and Error share the placeholder slot. Loading shows loadingContent, which draws
        // nothing by default, so the area stays blank until the load succeeds or fails.
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> loadingContent()
            is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Error -> placeholderContent()
            is AsyncImagePainter.State.Success -> successContent()
        }
    }
}

/**
 * Convenience wrapper that shows an icon placeholder while the image is empty or failed to load.
 */
@Composable
fun AsyncImageWithPlaceholder(
    modifier: Modifier,
    model: Any?,
    placeholderIcon: Int = 2131231339,
    placeholderStyle: PlaceholderStyle = PlaceholderStyle.Default,
    placeholderTint: Color = LocalAppColors.current.neutral,
    shape: Shape = LocalAppShapes.current.medium,
    contentScale: ContentScale = ContentScale.Fit,
    loadingContent: @Composable () -> Unit = {},
    placeholder: @Composable () -> Unit = { ImagePlaceholder(placeholderStyle, placeholderIcon, shape, placeholderTint) },
    colorFilter: ColorFilter? = null,
    alignment: Alignment = Alignment.Center,
    successContent: @Composable SubcomposeAsyncImageScope.() -> Unit = { SubcomposeAsyncImageContent(contentScale = contentScale) },
    contentDescription: String? = null,
) {
    // The shape passed on is never null, so the image is always clipped, by default to the theme's
    // medium shape. size is fixed to null, so no explicit request size is set through this
    // wrapper.
    AsyncImage(
        modifier = modifier,
        model = model,
        shape = shape,
        contentScale = contentScale,
        loadingContent = loadingContent,
        placeholderContent = placeholder,
        colorFilter = colorFilter,
        alignment = alignment,
        successContent = successContent,
        size = null,
        contentDescription = contentDescription,
    )
}
