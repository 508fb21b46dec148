/*
 * Holds an AnimatedVisibility content lambda that shows the kind 0 content of SessionSetupSlot.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object SessionSetupComposables2 {

    /**
     * Content shown inside an AnimatedVisibility.
     */
    @JvmField
    val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        SessionSetupSlot(0).Content()
    }
}
