/*
 * Holds one shared composable lambda that wraps DispatchFunction kind 0.
 */
package app.ui

import androidx.compose.runtime.internal.ComposableLambda


object SpecHolder {
    @JvmField
    val spec: ComposableLambda =
        ComposableLambda(-291093138, DispatchFunction(0.toByte(), 0), false)
}
