package ui.navigation2

import androidx.navigation.NavDeepLinkDslBuilder

/**
 * Deep link builder that adds nothing to the deep link.
 */
internal object EmptyScopeAction : (NavDeepLinkDslBuilder) -> Unit {
    /**
     * Leaves the builder untouched, so the deep link keeps only its URI pattern.
     */
    override fun invoke(builder: NavDeepLinkDslBuilder) = Unit
}
