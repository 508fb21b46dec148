/*
 * Supplies a deep-link builder action that leaves the builder untouched.
 */
package app.navigation15

import androidx.navigation.NavDeepLinkDslBuilder

object NoOpReceiverAction : Function1<NavDeepLinkDslBuilder, Unit> {
    override fun invoke(context: NavDeepLinkDslBuilder) {
    }
}
