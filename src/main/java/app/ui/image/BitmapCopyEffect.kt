/*
 * Copies a successful Coil load into the shared bitmap state as an immutable ARGB_8888 copy; an
 * instance remembered per painter state runs as a LaunchedEffect block.
 */
package app.ui.image

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.CoroutineScope

data class BitmapCopyEffect(
    private val result: AsyncImagePainter.State,
    private val bitmapState: MutableState<Bitmap?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading, Empty and Error states leave any earlier bitmap in place.
        if (result is AsyncImagePainter.State.Success) {
            try {
                val loadedBitmap = result.result.drawable.toBitmapOrNull()
                // Immutable ARGB_8888 copy of the loaded image
                val localBitmap = loadedBitmap?.copy(Bitmap.Config.ARGB_8888, false)
                bitmapState.value = localBitmap
            } catch (e: Exception) {
                // Any exception while converting or copying clears the bitmap instead of failing
                // the effect coroutine.
                bitmapState.value = null
            }
        }
    }
}
