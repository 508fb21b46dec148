/*
 * A composable that ignores its scope and returns k_2.d built from fixed arguments.
 */
package app.enrollment.ui3

import androidx.compose.runtime.Composable
import app.animation.g0_2
import app.animation.k_2
import app.animation.o0_2

object DefaultSpacingProvider {

    @Composable
    operator fun invoke(scope: o0_2.b_2): g0_2 = k_2.d(0.0f, 0.0f, null, 7)
}
