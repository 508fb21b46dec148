package app.ui.image

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

data class BlurUpdateEffect(
    private val blurEnabled: Boolean,
    private val emptyOrError: Boolean,
    private val onUpdate: (Color) -> Unit,
    private val backgroundColor: Color,
) : suspend (CoroutineScope) -> Unit {

    /**
     * With blur enabled and an image present, the callback is not called at all. The caller keeps
     * whatever color it last set.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Without blur, or without an image, the content gets the plain background color
        if (!blurEnabled || emptyOrError) {
            onUpdate(backgroundColor)
        }
    }
}
