/*
 * Holds two shared composable lambdas, each built once with tracked set to false: the list header
 * (ItemSwitchLambda kind 0) and the form title (ColumnVisibilityLambda kind 0). Neither lambda
 * captures any values.
 */
package app.signup.healthcoverage

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance


object SignupComposables {
    @JvmField
    val headerItem: ComposableLambda = composableLambdaInstance(-155704611, false, ItemSwitchLambda(0))

    @JvmField
    val formTitleContent: ComposableLambda = composableLambdaInstance(-2027672364, false, ColumnVisibilityLambda(0))
}
