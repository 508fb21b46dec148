package ui.navigation

import androidx.navigation.NavDeepLinkDslBuilder

/**
 * No-op builder block; invoking it leaves the given NavDeepLinkDslBuilder untouched.
 */
object EmptyBlock : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        return
    }
}
