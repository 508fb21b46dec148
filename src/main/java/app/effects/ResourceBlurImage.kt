package app.effects

import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.renderscript.Toolkit

/**
 * Loads a drawable resource as a bitmap and shows it as a blurred, optionally tinted Image. From
 * Android 12 the blur modifier does the blurring. On older versions the blur modifier has no
 * effect, so Toolkit blurs the bitmap on the CPU first. A missing drawable or a failed blur draws
 * nothing.
 */
@Composable
fun blurredIcon(
    modifier: Modifier,
    @DrawableRes resId: Int,
    colorFilter: ColorFilter?,
    alpha: Float,
    blurRadius: Int
) {
    // Nothing here is remembered, so the drawable is loaded, converted and, before S, blurred
    // again on every recomposition.
    val context = LocalContext.current

    val drawable = ContextCompat.getDrawable(context, resId)

    // Resource als Bitmap laden
    val bitmap: Bitmap? = drawable?.toBitmap()

    val blurredImageBitmap: ImageBitmap? = if (bitmap != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Ab Android 12 zeichnet der Blur-Modifier weich
            bitmap.asImageBitmap()
        } else {
            try {
                // Any exception from the Toolkit blur turns into null, which skips the Image
                // below.
                Toolkit.blur(bitmap, blurRadius).asImageBitmap()
            } catch (e: Exception) {
                null
            }
        }
    } else {
        null
    }

    if (blurredImageBitmap != null) {
        Image(
            bitmap = blurredImageBitmap,
            contentDescription = null,
            modifier = modifier.blur(blurRadius.dp, BlurredEdgeTreatment.Unbounded),
            alpha = alpha,
            colorFilter = colorFilter
        )
    }
}
