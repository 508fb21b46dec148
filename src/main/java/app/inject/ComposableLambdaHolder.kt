/*
 * Holds one shared ComposableLambda instance, created once when the object loads.
 */
package app.inject

import androidx.compose.runtime.internal.ComposableLambda
import C0.f_2
internal object ComposableLambdaHolder {
    @JvmField
    val composableLambda = ComposableLambda(1640796768, f_2(1), false)
}
