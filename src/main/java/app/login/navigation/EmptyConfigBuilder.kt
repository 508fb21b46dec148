package app.login.navigation

import androidx.navigation.NavDeepLinkDslBuilder

/** Deep link builder that adds no options. */
object EmptyConfigBuilder : (NavDeepLinkDslBuilder) -> Unit {
    /**
     * Sets nothing, so deep links built with it carry no action or MIME type.
     */
    override fun invoke(builder: NavDeepLinkDslBuilder) {
    }
}
