/*
 * A result handler that accepts a compose context and deliberately does nothing.
 */
package app.assessment.session

import app.compose.ComposeContext

internal object IgnoreResultAction : (ComposeContext) -> Unit {
    override fun invoke(context: ComposeContext) {
        // Intentionally does nothing
    }
}
