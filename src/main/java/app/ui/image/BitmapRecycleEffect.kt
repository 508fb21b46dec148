/*
 * Recycles the shared bitmap when the composition leaves, as the result of a DisposableEffect
 * keyed on Unit.
 */
package app.ui.image

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

data class BitmapRecycleEffect(
    private val bitmapState: MutableState<Bitmap?>,
) : DisposableEffectResult {

    override fun dispose() {
        val bitmap = bitmapState.value
        if (bitmap != null) {
            bitmap.recycle()
        }
        // Cleared after recycling so the recycled bitmap is not drawn again.
        bitmapState.value = null
    }
}
