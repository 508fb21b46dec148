/*
 * Composables that build an image card with a blurred, tinted backdrop behind the picture.
 * ImageCard chooses the layers to draw. With no bitmap it draws BlurredBackground, a solid-color
 * placeholder. With both a bitmap and a blur source it draws BlurredOverlay. Either way the layers
 * finish with TintedBox and BlurredImage stacked on top. Below API 31 the pixels are blurred up
 * front with the RenderScript toolkit at radius 10. From API 31 the bitmap is passed on unblurred
 * and BlurredImage blurs it while drawing.
 */
package app.blur

import com.talratix.guarda.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.google.android.renderscript.Toolkit
import app.ui.dimens11.Dimens
import palette.blurOverlay
import palette.blurTint
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import units.dpToPx
import units.pxToDp
import kotlin.math.roundToInt

@Composable
fun BoxScope.BlurredBackground(
    width: Dp = Dimens.imageWidth,
    height: Dp = Dimens.imageHeight,
    color: Color = LocalAppColors.current.placeholder,
    shape: Shape,
) {
    val measuredSize = remember { mutableStateOf(IntSize.Zero) }
    val widthPx = dpToPx(width)
    val heightPx = dpToPx(height)
    // Placeholder bitmap filled with a single color
    val bitmap = Bitmap.createBitmap(widthPx.roundToInt(), heightPx.roundToInt(), Bitmap.Config.ARGB_8888)
    // The bitmap size is rounded, but drawRect uses the unrounded floats. A width of 100.4px gives
    // a 100px bitmap, and the part of the rect past its edge is clipped.
    val paint = Paint()
    paint.color = color.toArgb()
    Canvas(bitmap).drawRect(0f, 0f, widthPx, heightPx, paint)
    // Below API 31 the bitmap itself is blurred with the toolkit
    val blurredBitmap: Bitmap? = if (Build.VERSION.SDK_INT < 31) {
        // If the toolkit throws, the result is null. BlurredImage then skips only its image layer
        // and still draws the tint, overlay and noise layers.
        try {
            Toolkit.blur(bitmap, 10)
        } catch (e: Exception) {
            null
        }
    } else {
        // From API 31 no pixel blur happens here. Modifier.blur inside BlurredImage does the
        // blurring at draw time.
        bitmap
    }
    // The sizes are taken from the rounded bitmap pixels, so the layers below match the bitmap
    // rather than the requested dp.
    val bitmapWidth = pxToDp(bitmap.width)
    val bitmapHeight = pxToDp(bitmap.height)
    // Every child of the receiver BoxScope stacks in call order. This solid box is the bottom
    // layer, with the tint box and blurred image drawn over it.
    Box(
        Modifier.size(bitmapWidth, bitmapHeight)
            .clip(shape)
            .background(color, shape)
            .onSizeChanged { measuredSize.value = it }
    )
    TintedBox(width = pxToDp(bitmap.width), height = pxToDp(bitmap.height), shape = shape)
    BlurredImage(blurredBitmap)
}

@Composable
fun BoxScope.BlurredImage(
    bitmap: Bitmap?,
    size: Dp = Dimens.blurredImageSize,
    contentScale: ContentScale = ContentScale.Crop,
    shape: Shape = LocalAppShapes.current.blurredImage,
    tintColor: Color = LocalAppColors.current.blurTint,
    overlayColor: Color = LocalAppColors.current.blurOverlay,
    blurRadius: Dp = Dimens.blurRadius,
) {
    // A null bitmap leaves out only this layer.
    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.size(size).clip(shape).blur(blurRadius, BlurredEdgeTreatment.Rectangle),
            contentScale = contentScale,
        )
    }
    // The tint is drawn before the overlay, so the overlay color sits on top of it.
    TintedBox(width = size, height = size, shape = shape, color = tintColor)
    TintedBox(width = size, height = size, shape = shape, color = overlayColor)
    // The noise texture is drawn last, at its intrinsic size, and recolored with iconTint.
    Image(
        painter = painterResource(R.drawable.ic_noise),
        contentDescription = null,
        colorFilter = ColorFilter.tint(LocalAppColors.current.iconTint),
    )
}

@Composable
fun Caption(modifier: Modifier, text: String, shape: Shape?) {
    // A null shape falls back to RectangleShape, giving square corners.
    Box(modifier.background(LocalAppColors.current.captionBackground, shape ?: RectangleShape)) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = Spacing.captionHorizontal, vertical = Spacing.captionVertical),
            color = LocalAppColors.current.captionText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalAppTypography.current.caption,
        )
    }
}

@Composable
fun ImageCard(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    bitmap: Bitmap?,
    blurSource: Bitmap?,
    imageShape: Shape,
    captionShape: Shape?,
    imageSize: IntSize,
    onImageSizeChanged: (IntSize) -> Unit,
    onCaptionSizeChanged: (IntSize) -> Unit,
    onTitleAction: (String) -> Unit,
    onTitleSecondaryAction: (String) -> Unit,
) {
    // Below API 31 the blur source is blurred with the toolkit
    val blurredBitmap: Bitmap? = if (bitmap != null && blurSource != null) {
        // blurSource is used only below API 31. From API 31 the displayed bitmap itself is handed
        // to BlurredImage, and Modifier.blur blurs it.
        if (Build.VERSION.SDK_INT < 31) {
            try {
                Toolkit.blur(blurSource, 10)
            } catch (e: Exception) {
                null
            }
        } else {
            bitmap
        }
    } else {
        // Null when either bitmap or blurSource is missing.
        null
    }
    Column(modifier) {
        Box(contentAlignment = Alignment.Center) {
            // A null bitmap shows the placeholder. A non-null bitmap with a null blurSource draws
            // nothing in this Box.
            if (bitmap == null) {
                BlurredBackground(shape = imageShape)
            } else if (blurSource != null) {
                BlurredOverlay(bitmap, imageShape, onImageSizeChanged, imageSize, blurredBitmap)
            }
        }
        if (subtitle != null) {
            Caption(Modifier.onSizeChanged { onCaptionSizeChanged(it) }, subtitle, captionShape)
        }
        // A title of only whitespace, such as "  ", counts as blank and hides the title row.
        if (title.isNotBlank()) {
            ImageCardTitle(title, 0, onTitleSecondaryAction, onTitleAction)
        }
    }
}

@Composable
fun TintedBox(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    shape: Shape,
    color: Color = LocalAppColors.current.blurTint,
) {
    // Clipping happens before background, so the fill and anything drawn later stay inside the
    // shape.
    Box(modifier.size(width, height).clip(shape).background(color, shape))
}

@Composable
fun BoxScope.BlurredOverlay(
    bitmap: Bitmap,
    shape: Shape,
    onImageSizeChanged: (IntSize) -> Unit,
    size: IntSize,
    blurredBitmap: Bitmap?,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // The bitmap is drawn at the fixed Dimens size, and its measured pixel size is passed to the
    // caller through onImageSizeChanged.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.size(Dimens.imageWidth, Dimens.imageHeight)
            .clip(shape)
            .onSizeChanged { onImageSizeChanged(it) },
        contentScale = contentScale,
    )
    // The tint layer is sized from the caller's pixel size, converted to dp, not from the image
    // above.
    TintedBox(width = pxToDp(size.width), height = pxToDp(size.height), shape = shape)
    BlurredImage(blurredBitmap)
}
