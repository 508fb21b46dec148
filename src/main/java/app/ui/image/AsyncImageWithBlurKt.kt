package app.ui.image

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import density.pxToDp
import device.BlurSupport
import app.ui.dimens11.Dimens
import imaging.blurred
import palette.contentBackground
import palette.emptyOrErrorOverlay
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes

/**
 * A composable that displays an async image with a blurred preview overlay.
 *
 * @param modifier The modifier for the composable
 * @param model The image model
 * @param blurRadius The radius used to blur the loaded bitmap
 * @param onUpdateContentBackgroundColor Callback to update the content background color
 * @param contentEmptyOrErrorLambda The content to show when the image is empty or failed to load
 * @param content The content to show when the image is not loading
 */
@Composable
fun AsyncImageWithBlur(
    modifier: Modifier,
    model: String?,
    blurRadius: Float,
    onUpdateContentBackgroundColor: (Color) -> Unit,
    contentEmptyOrErrorLambda: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val contentDimColor = LocalAppColors.current.contentBackground()
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // Keyed on the bitmap instance and the radius, so the blur reruns only when either changes. It is null
    // while there is no copy.
    val blurredBitmap = remember(bitmapState.value, blurRadius) {
        bitmapState.value?.blurred(blurRadius)
    }
    // Read once and kept for the life of this composable.
    val blurEnabled = remember { BlurSupport.isSupported }

    val ctx = LocalContext.current
    val req = ImageRequest.Builder(ctx)
        .data(model)
        .size(1280, 720)
        .build()
    val p = rememberAsyncImagePainter(model = req)
    val asyncImage = p.state

    val loading = asyncImage is AsyncImagePainter.State.Loading
    val empty_or_error = asyncImage is AsyncImagePainter.State.Empty || asyncImage is AsyncImagePainter.State.Error

    // The painter state is the key, so each state change relaunches the copy. remember(asyncImage)
    // hands back the same block while the state is unchanged.
    LaunchedEffect(asyncImage, remember(asyncImage) { BitmapCopyEffect(asyncImage, bitmapState) })

    // Only a change in blurEnabled or empty_or_error relaunches. A new callback or color by itself
    // does not run the block again.
    LaunchedEffect(
        blurEnabled,
        empty_or_error,
        remember(onUpdateContentBackgroundColor, empty_or_error, contentDimColor) {
            BlurUpdateEffect(blurEnabled, empty_or_error, onUpdateContentBackgroundColor, contentDimColor)
        }
    )

    // The Unit key means disposal happens only when this leaves composition.
    DisposableEffect(Unit) { BitmapRecycleEffect(bitmapState) }

    // This branch is checked first, so an earlier copy stays on screen while a newer request
    // loads.
    val loaded = bitmapState.value != null

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        when {
            loaded -> {
                bitmapState.value?.let { bitmap ->
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            loading -> {
                Box(
                    modifier = Modifier
                        .padding(Dimens.loadingOverlayPadding)
                        .clip(LocalAppShapes.current.imageShape)
                        .fillMaxSize()
                        .background(LocalAppColors.current.loadingOverlay),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(Dimens.progressIndicatorSize),
                        color = LocalAppColors.current.onLoadingOverlay,
                        strokeWidth = Dimens.progressIndicatorStrokeWidth
                    )
                }
            }

            // The overlay Box comes after the lambda, so Box stacking draws it on top of that
            // content.
            empty_or_error -> {
                contentEmptyOrErrorLambda()
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppColors.current.emptyOrErrorOverlay())
                )
            }

            else -> {}
        }

        // Blurred preview of the loaded bitmap
        if (blurEnabled && blurredBitmap != null) {
            // Drawn after the state branch, so the preview sits above it. It needs both blur
            // support and a copied bitmap.
            Box(
                modifier = Modifier
                    .size(Dimens.blurPreviewSize + Dimens.blurPreviewInset)
                    .clip(LocalAppShapes.current.imageShape)
                    .blur(30f.pxToDp())
            ) {
                Image(
                    bitmap = blurredBitmap.asImageBitmap(),
                    contentDescription = null
                )
            }
        }

        // This is drawn last and sits on top of everything. It is hidden only during Loading.
        if (!loading) {
            content()
        }
    }
}
