/*
 * Holds one composable lambda built from ContentLambda(1), created once when the object loads and
 * exposed as a static JVM field.
 */
package app.ui.text

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.widgets.ContentLambda

object ComposableSingletons {
    @JvmField
    val cachedLambda: ComposableLambda = composableLambdaInstance(
        -627763859,
        false,
        ContentLambda(1)
    )
}
