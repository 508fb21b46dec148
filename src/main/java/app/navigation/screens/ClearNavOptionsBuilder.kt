/*
 * Internal deep-link builder callback whose invoke leaves the builder untouched.
 */
package app.navigation.screens

import androidx.navigation.NavDeepLinkDslBuilder

internal object ClearNavOptionsBuilder : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
    }
}
