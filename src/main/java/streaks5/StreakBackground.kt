package streaks5

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.talratix.guarda.domain.streaks.BackgroundType

/**
 * Modifies the background of a composable based on the given [BackgroundType].
 *
 * This extension function sets a complete or progressive background, typically
 * used to visually represent streaks or progress.
 *
 * @param backgroundType The type of background to apply (e.g., complete or progressive).
 * @return A modified [Modifier] with the specified background applied.
 */
fun Modifier.background(backgroundType: BackgroundType): Modifier {
    // composed defers building the background until the modifier is applied to a composable.
    return this.composed {
        // The when has no else branch, so adding a BackgroundType subtype fails compilation until
        // it is handled here.
        val gradientBrush = when (backgroundType) {
            is BackgroundType.CompleteProgress -> {
                backgroundType.brush
            }

            is BackgroundType.ProgressiveBackground -> {
                backgroundType.brush
            }
        }

        // This resolves to the foundation background taking a Brush, not to this extension.
        this.background(gradientBrush)
    }
}
