/*
 * A shared callback that accepts a ComposeContext and does nothing.
 */
package app.ui.nav

import compose.ComposeContext

object NoOpAction : (ComposeContext) -> Unit {
    override fun invoke(p1: ComposeContext) = Unit
}
