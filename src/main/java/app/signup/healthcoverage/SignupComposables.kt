package app.signup.healthcoverage

import androidx.compose.runtime.internal.ComposableLambda


/**
 * Shared single instances, so every use reuses the same lambda objects.
 */
object SignupComposables {
    @JvmField
    val headerItem: ComposableLambda = ComposableLambda(-155704611, ItemSwitchLambda(0), false)

    @JvmField
    val formTitleContent: ComposableLambda = ComposableLambda(-2027672364, ColumnVisibilityLambda(0), false)
}
