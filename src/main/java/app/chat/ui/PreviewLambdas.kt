/*
 * Holds two untracked composable lambdas, created once when the object initialises. One wraps
 * HeaderItem and the other ContentUpdater kind 0.
 */
package app.chat.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance


object PreviewLambdas {
    @JvmField
    val emptyContent = composableLambdaInstance(
        1898222367, false, HeaderItem()
    )

    @JvmField
    val loadingContent = composableLambdaInstance(
        -2125739289, false, ContentUpdater(0)
    )
}
