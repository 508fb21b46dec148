/*
 * Shares one default Dimensions instance, which also serves as the default value of a static
 * composition local.
 */
package app.ui.dimens6

import androidx.compose.runtime.staticCompositionLocalOf

object SharedDefaults {
    val defaultDimensions = Dimensions()

    val cache =
        staticCompositionLocalOf {
            defaultDimensions
        }
}
