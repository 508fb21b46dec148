/*
 * Builder action that ignores its ComposeContext and does nothing when invoked.
 */
package app.navigation.compose2

import app.navigation.compose.ComposeContext

object NoOpNavBuilderAction : (ComposeContext) -> Unit {
    override fun invoke(context: ComposeContext) = Unit
}
