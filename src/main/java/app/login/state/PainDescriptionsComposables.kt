/*
 * Keeps one kind-0 header instance, so the lazy column's first item reuses the same lambda on
 * every build.
 */
package app.login.state

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PainDescriptionsComposables {
    private val header = PainAreaItemLambda(0)

    val lambda: @Composable LazyItemScope.() -> Unit = { header(this) }
}
