/*
 * A no-op deep-link configuration for callers that require a builder callback.
 */
package academy.navigation

import androidx.navigation.NavDeepLinkDslBuilder

object EmptyLambda : Function1<NavDeepLinkDslBuilder, Unit> {
    override fun invoke(p1: NavDeepLinkDslBuilder) {}
}
