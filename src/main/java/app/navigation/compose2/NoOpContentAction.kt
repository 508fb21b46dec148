package app.navigation.compose2

import androidx.navigation.NavDeepLinkDslBuilder

/**
 * Stateless singleton for callers needing a (NavDeepLinkDslBuilder) -> Unit that configures nothing.
 */
object NoOpContentAction : (NavDeepLinkDslBuilder) -> Unit {

    override fun invoke(receiver: NavDeepLinkDslBuilder) {
        // Intentionally configures nothing.
    }
}
