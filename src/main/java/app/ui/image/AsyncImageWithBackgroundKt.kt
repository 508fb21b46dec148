package app.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.talratix.guarda.common.ui.components.asyncimage.AsyncImageWithBackgroundState
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * A composable that displays an async image with a background color that changes based on loading state.
 *
 * @param modifier The modifier for the composable
 * @param model The image model
 * @param size The size of the background wrapper
 * @param imageSize The size of the image
 * @param shape The shape of the background
 * @param loadingBackgroundColor The background color while loading
 * @param errorBackgroundColor The background color when the image is empty or failed
 * @param successBackgroundColor The background color when the image loaded
 * @param placeholderLambda The content to show during loading
 * @param placeholderSize The size of the error placeholder
 * @param errorLambda The content to show when the image is empty or failed
 * @param footerLambda The content to show when the image loaded
 */
@Composable
fun AsyncImageWithBackground(
    modifier: Modifier = Modifier,
    model: Any?,
    placeholderRes: Int = 2131231339,
    size: Dp,
    imageSize: Dp,
    shape: Shape,
    loadingBackgroundColor: Color = LocalAppColors.current.imageLoadingBackground,
    errorBackgroundColor: Color = LocalAppColors.current.imageErrorBackground,
    successBackgroundColor: Color,
    placeholderLambda: @Composable () -> Unit = ItemLambdas.itemLambda,
    placeholderSize: PlaceholderSize = PlaceholderSize.Large,
    errorLambda: @Composable () -> Unit = {
        PlaceholderImage(
            modifier = Modifier.size(imageSize),
            placeholderConfig = placeholderSize,
            resId = placeholderRes,
        )
    },
    footerLambda: @Composable SubcomposeAsyncImageScope.() -> Unit = ItemLambdas.footerLambda,
) {
    // Starts as NONE, which gets the loading color, so the first frame before the painter reports
    // a state already shows the loading background.
    var state by remember { mutableStateOf(AsyncImageWithBackgroundState.NONE) }

    // NONE and LOADING share the loading color. Only a painter Success or Error switches away from
    // it.
    val backgroundColor = when (state) {
        AsyncImageWithBackgroundState.LOADING -> loadingBackgroundColor
        AsyncImageWithBackgroundState.SUCCESS -> successBackgroundColor
        AsyncImageWithBackgroundState.EMPTY_OR_ERROR -> errorBackgroundColor
        AsyncImageWithBackgroundState.NONE -> loadingBackgroundColor
    }

    Box(
        modifier = modifier
            .size(size)
            .background(backgroundColor, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        val ctx = LocalContext.current
        // The request is rebuilt on each recomposition of the Box. The SVG decoder factory lets
        // vector sources decode alongside raster ones.
        val req = ImageRequest.Builder(ctx)
            .data(model)
            .decoderFactory(SvgDecoder.Factory())
            .build()
        SubcomposeAsyncImage(
            model = req,
            contentDescription = "",
            modifier = Modifier.size(imageSize),
        ) {
            // Writing this state inside the subcomposed content recomposes the outer Box, so the
            // background follows the painter. A painter in the Empty state falls to the else
            // branch and becomes NONE.
            state = when (painter.state) {
                is AsyncImagePainter.State.Success -> AsyncImageWithBackgroundState.SUCCESS
                is AsyncImagePainter.State.Error -> AsyncImageWithBackgroundState.EMPTY_OR_ERROR
                is AsyncImagePainter.State.Loading -> AsyncImageWithBackgroundState.LOADING
                else -> AsyncImageWithBackgroundState.NONE
            }
            // This reads the value just assigned, so the content matches this frame's painter
            // state. NONE and LOADING both show the placeholder.
            when (state) {
                AsyncImageWithBackgroundState.SUCCESS -> footerLambda()
                AsyncImageWithBackgroundState.EMPTY_OR_ERROR -> errorLambda()
                else -> placeholderLambda()
            }
        }
    }
}
