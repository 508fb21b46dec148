/*
 * Deep-link builder callback whose invoke leaves the builder unchanged.
 */
package app.navigation.routes4

import androidx.navigation.NavDeepLinkDslBuilder

private object NavigationNoopBuilder : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
    }
}
