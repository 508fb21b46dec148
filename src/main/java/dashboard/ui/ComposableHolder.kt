/*
 * Holds one shared ComposableLambda wrapping variant 0 of ScreenContentLambda.
 */
package dashboard.ui

import androidx.compose.runtime.internal.ComposableLambda


object ComposableHolder {
    @JvmField
    val composable = ComposableLambda(-278615666, ScreenContentLambda(0), false)
}
