package app.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Modifier helpers for Java composable code (ConfirmDialogContent's buttons).
 */
object ModifierUtils {
    /**
     * The button's modifier: `base` filled to `fraction` of the width, placed `spacing` below the
     * content above it, then `modifier`'s own elements.
     */
    @JvmStatic
    @JvmName("sized")
    fun sized(modifier: Modifier, spacing: Dp, composer: Composer, base: Modifier, fraction: Float): Modifier =
        modifier.then(base.padding(top = spacing).fillMaxWidth(fraction))
}
