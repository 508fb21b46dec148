/*
 * Provides a deep-link configuration action that ignores the builder it is given and leaves it
 * unchanged.
 */
package app.navigation4

import androidx.navigation.NavDeepLinkDslBuilder

object NoOpConfigAction : (NavDeepLinkDslBuilder) -> Unit {
    override operator fun invoke(builder: NavDeepLinkDslBuilder) = Unit
}
