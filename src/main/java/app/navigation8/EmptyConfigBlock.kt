package app.navigation8

import androidx.navigation.NavDeepLinkDslBuilder

// Deep link builder that adds nothing beyond the base path.
object EmptyConfigBlock : Function1<NavDeepLinkDslBuilder, Unit> {
    /**
     * A shared singleton means no new builder lambda is allocated for each deep link.
     */
    override fun invoke(p: NavDeepLinkDslBuilder) {
    }
}
