/*
 * Does nothing when invoked with a ComposeContext; a ready no-op action.
 */
package app.streaks.intro2

import app.compose.ComposeContext

object NoopReceiverAction : Function1<ComposeContext, Unit> {
    override fun invoke(composeContext: ComposeContext) {}
}
