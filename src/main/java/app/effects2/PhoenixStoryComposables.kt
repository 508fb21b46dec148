/*
 * Holds two shared composable lambdas, created once and exposed as static fields, which wrap a
 * SwitchLambda and an IconContent instance respectively.
 */
package app.effects2

import androidx.compose.runtime.internal.ComposableLambda
import app.home.pendingactions.SwitchLambda
import app.workout3.IconContent

internal object PhoenixStoryComposables {

    @JvmField
    val firstContent: ComposableLambda =
        ComposableLambda(1468642649, SwitchLambda(0.toByte(), 3), false)

    @JvmField
    val secondContent: ComposableLambda =
        ComposableLambda(1736461663, IconContent(0.toByte(), 3), false)


}
