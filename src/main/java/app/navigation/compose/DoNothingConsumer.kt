/*
 * Function object that accepts a deep-link builder and leaves it unchanged.
 */
package app.navigation.compose

import androidx.navigation.NavDeepLinkDslBuilder

/** Does nothing. */
object DoNothingConsumer : Function1<NavDeepLinkDslBuilder, Unit> {
    override fun invoke(p0: NavDeepLinkDslBuilder) {}
}
