/*
 * Renders a tappable thumbnail card for an image item. It loads the item's thumbnail with Coil at
 * thumbnail pixel size, then rescales and re-encodes the loaded image into a bitmap kept in
 * remembered state. A centered square crop of that bitmap is shown, with corner shapes that depend
 * on whether a non-blank title exists. The bitmap, crop, shapes, size states and click action are
 * passed to ReaderScreenContent inside a clickable Surface. Remembered values sit in composer
 * slots, so the order of cache calls and replace groups must stay the same across recompositions.
 */
package app.blur

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import chat.sendbird.domain.SendbirdCustomMetaData
import graphics.drawableToBitmap
import app.ui.image.PlaceholderIcon
import message.MessageActions.PerformClickAction
import shape.ShapeTokens
import spec.Dimens
import app.ui.support.BitmapUtils
import app.compose.screen.ThemeLocals
import units.spToPx
import java.io.ByteArrayOutputStream

@OptIn(InternalComposeApi::class)
class AsyncImageContent(
    val imageSource: SendbirdCustomMetaData,
    val targetSize: Dp,
    val modifier: PerformClickAction,
    val contentDescription: String,
    val onStateChange: Function1<Any, Unit>
) : Function2<Composer, Int, Unit> {
    /**
     * Composable body: the caller passes the composer and change bits, and every remembered value
     * here is stored by slot position.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the change bits report no parameter changes and the composer allows
        // skipping; otherwise control jumps to skipToGroupEnd below.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Cached with a false invalidation flag, so each state holder is created once and kept
            // across recompositions; the two size states are only handed on to
            // ReaderScreenContent.
            val bitmapState = composer.cache(false) { mutableStateOf<Bitmap?>(null) }
            val imageSizeState = composer.cache(false) { mutableStateOf(IntSize.Zero) }
            val titleSizeState = composer.cache(false) { mutableStateOf(IntSize.Zero) }
            val widthPx = spToPx(Dimens.thumbnailWidth, composer)
            val heightPx = spToPx(Dimens.thumbnailHeight, composer)
            // The request asks Coil for the thumbnail already sized to the thumbnail pixel bounds,
            // which keeps decoded images small.
            val request = ImageRequest.Builder(composer.consume(LocalContext))
                .data(imageSource.thumbnail)
                .size(widthPx.toInt(), heightPx.toInt())
                .build()
            // Each painter state change recomposes this body and selects one of the branches
            // below.
            val state = rememberAsyncImagePainter(request, composer).state
            when (state) {
                is AsyncImagePainter.State.Success -> {
                    // Each branch opens its own replace group with a distinct key, so slots cached
                    // in one branch are not reused by another.
                    composer.startReplaceGroup(-318673021)
                    // The decode runs only when the painter state changes, so recomposition reuses
                    // the same bitmap.
                    bitmapState.value = composer.cache(composer.changed(state)) {
                    try {
                        // Fit the loaded image into the thumbnail bounds and re-decode it from its compressed bytes.
                        val decoded = drawableToBitmap(state.result.drawable)
                        val scaled = if (decoded != null) {
                            // Taking the smaller ratio fits the whole image inside the bounds
                            // while keeping its aspect. For a 1200x600 image and 300x200 bounds,
                            // the ratios are 0.25 and 0.333, so the result is 300x150.
                            val scale = Math.min(widthPx / decoded.width, heightPx / decoded.height)
                            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
                        } else {
                            null
                        }
                        val stream = ByteArrayOutputStream()
                        // If compression reports failure, or there was no drawable bitmap, the
                        // stored bitmap becomes null rather than an unscaled copy.
                        if (scaled != null && BitmapUtils.compressToJpeg(scaled, stream)) {
                            BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                    }
                    composer.endReplaceGroup()
                }
                is AsyncImagePainter.State.Error, AsyncImagePainter.State.Empty -> {
                    composer.startReplaceGroup(-317721011)
                    composer.endReplaceGroup()
                    // Error and Empty clear the bitmap, so an image from an earlier request is not
                    // kept on screen.
                    bitmapState.value = null
                }
                is AsyncImagePainter.State.Loading -> {
                    composer.startReplaceGroup(-317607024)
                    // While loading, the placeholder is drawn and bitmapState keeps whatever value
                    // it already had.
                    PlaceholderIcon(null, 0.0f, 0L, null, composer, 0, 15)
                    composer.endReplaceGroup()
                }
            }
            val sizePx = spToPx(targetSize, composer)
            // The crop is recomputed only when the bitmap instance changes; a null bitmap gives a
            // null crop.
            val croppedBitmap = composer.cache(composer.changed(bitmapState.value)) {
                bitmapState.value?.let { BitmapUtils.cropCenterSquare(it, sizePx) }
            }
            val title = imageSource.title
            // With a title the image takes the top corners and the title the bottom ones.
            val shapes: Pair<Shape, RoundedCornerShape?>
            // A null, empty or whitespace-only title falls through to the single-shape case.
            if (title != null && !title.isBlank()) {
                composer.startReplaceGroup(-317123920)
                composer.endReplaceGroup()
                val radius = ShapeTokens.cornerRadius
                shapes = Pair(
                    RoundedCornerShape(topStart = radius, topEnd = radius),
                    RoundedCornerShape(bottomEnd = radius, bottomStart = radius)
                )
            } else {
                // Without a title, the theme's radiusM shape covers the whole image and there is
                // no title shape.
                composer.startReplaceGroup(-317255732)
                val shape = composer.consume(ThemeLocals.LocalShapes).radiusM
                shapes = Pair(shape, null)
                composer.endReplaceGroup()
            }
            val imageShape = shapes.first
            val titleShape = shapes.second
            // The same interaction source feeds both the clickable modifier and
            // ReaderScreenContent, so press feedback is shared.
            val interactionSource = composer.cache(false) { MutableInteractionSource() }
            val density = composer.consume(LocalDensity)
            val shapesLocal = ThemeLocals.LocalShapes
            // The card is fixed to the thumbnail width and is both clipped and filled using the
            // theme card shape.
            val containerModifier = Modifier.width(Dimens.thumbnailWidth)
                .clip(composer.consume(shapesLocal).cardShape)
                .background(composer.consume(ThemeLocals.LocalColors).cardBackground, composer.consume(shapesLocal).cardShape)
            val indication = composer.consume(LocalIndication)
            // The stored click action doubles as the Surface click handler and is also passed to
            // the content lambda.
            val onClick = modifier
            Surface(
                containerModifier.clickable(interactionSource, indication, onClick = onClick),
                null, 0L, 0L, 0.0f, 0.0f, null,
                rememberComposableLambda(
                    -1091662913,
                    ReaderScreenContent(
                        contentDescription, imageSource, bitmapState, croppedBitmap, imageShape, titleShape,
                        imageSizeState, density, onClick, onStateChange, titleSizeState, interactionSource
                    ),
                    composer
                ),
                composer, 12582912, 126
            )
        } else {
            // Skipping keeps all slots from the previous composition untouched.
            composer.skipToGroupEnd()
        }
    }
}
