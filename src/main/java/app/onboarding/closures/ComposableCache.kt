/*
 * Provides one shared composable that draws a theme-tinted icon, sized by Dimens2.iconSize,
 * centered in a square box of Dimens2.sizeTwelve.
 */
package app.onboarding.closures

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.common.Dimens2
import app.compose.screen.ThemeLocals

/**
 * Holding the lambda in an object field creates it once, so every caller reuses the same instance.
 */
object ComposableCache {
    /**
     * Icon centered inside a fixed-size box.
     */
    @JvmField val composable: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(Dimens2.sizeTwelve),
            contentAlignment = Alignment.Center,
        ) {
            // The tint is read from ThemeLocals during composition, so it follows the current
            // theme colors.
            Icon(
                painter = painterResource(2131231279),
                contentDescription = "",
                modifier = Modifier.size(Dimens2.iconSize),
                tint = ThemeLocals.colors.current.textSecondary,
            )
        }
    }
}
