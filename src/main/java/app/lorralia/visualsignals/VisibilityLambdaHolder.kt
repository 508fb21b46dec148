/*
 * Exposes VisibilityLambda through a @JvmField, giving Java code a plain static field to read.
 */
package app.lorralia.visualsignals

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object VisibilityLambdaHolder {
        @JvmField val value: @Composable AnimatedVisibilityScope.() -> Unit =
            VisibilityLambda

    }
