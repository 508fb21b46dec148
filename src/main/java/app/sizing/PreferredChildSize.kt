/*
 * Immutable bundle of a crop rectangle and two sizes, compared by value because it is a data
 * class.
 */
package app.sizing

import android.graphics.Rect
import android.util.Size

data class PreferredChildSize(
    val cropRectBeforeScaling: Rect,
    val childSizeToScale: Size,
    val originalSelectedChildSize: Size
)
