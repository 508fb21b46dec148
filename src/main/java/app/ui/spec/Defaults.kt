/*
 * Default DimensionSpec plus a static composition local that falls back to it when nothing is
 * provided higher in the tree.
 */
package app.ui.spec

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf


object Defaults {
    val defaultSpec: DimensionSpec =
        DimensionSpec()

    val defaultShape: ProvidableCompositionLocal<DimensionSpec> = staticCompositionLocalOf { defaultSpec }
}
