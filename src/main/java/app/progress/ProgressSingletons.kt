/*
 * Makes the internal header lambda public by sharing that same instance.
 */
package app.progress

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ProgressSingletons {
    val headerItem: @Composable LazyItemScope.() -> Unit = ProgressContentLambda.header
}
