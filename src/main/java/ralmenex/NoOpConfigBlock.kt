/*
 * A private function object over ComposeContext whose invocation does nothing.
 */
package ralmenex

import app.compose.ComposeContext

private object NoOpConfigBlock : (ComposeContext) -> Unit {
    override fun invoke(context: ComposeContext) = Unit
}
