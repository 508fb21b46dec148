/*
 * Holds spacing defaults: a composition local for SpacingSpec, the plain spec and a compact
 * variant whose gaps depend on an item count.
 */
package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ThemeDefaults {

    val baseSpec =
        staticCompositionLocalOf<SpacingSpec> {
            // Reading baseSpec without a provider throws IllegalStateException.
            error("SpacingSpec is not provided")
        }

    val defaultTheme = SpacingSpec()

    // Keeps the base gaps up to the threshold and switches to fixed gaps above it.
    val compactSpacing =
        object : SpacingSpec() {
            // At 6 items the base gaps stay; at 7 they become min 0.dp, small 5.dp, medium 25.dp
            // and large 30.dp.
            private val threshold = 6
            private val minSpacing = 0.dp
            private val maxSpacing = 30.dp
            private val smallSpacing = 5.dp
            private val midSpacing = 25.dp

            override fun smallGapFor(count: Int): Dp = if (count <= threshold) smallGap else smallSpacing

            override fun minGapFor(count: Int): Dp = if (count <= threshold) minGap else minSpacing

            override fun largeGapFor(count: Int): Dp = if (count <= threshold) largeGap else maxSpacing

            override fun mediumGapFor(count: Int): Dp = if (count <= threshold) mediumGap else midSpacing
        }
}
