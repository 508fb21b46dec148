/*
 * A ComposeContext callback that does nothing, for places that require a consumer.
 */
package util.noop

import compose.ComposeContext

object NoOpConsumer : (ComposeContext) -> Unit {
    override fun invoke(context: ComposeContext) {
        // NO OP
    }
}
