package plot

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset

/** Width (x) and line height (y), in pixels, of [text] drawn with a default [Paint]. */
fun measureString(text: String): Offset {
    val paint = Paint()
    val metrics = paint.fontMetrics
    return Offset(paint.measureText(text), metrics.descent - metrics.ascent)
}
