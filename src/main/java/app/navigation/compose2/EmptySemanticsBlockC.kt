package app.navigation.compose2

import androidx.navigation.NavDeepLinkDslBuilder

/**
 * Stateless singleton for callers that need a (NavDeepLinkDslBuilder) -> Unit which does nothing with its argument.
 */
object EmptySemanticsBlockC : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(p1: NavDeepLinkDslBuilder) {
        /* no-op */
    }
}
