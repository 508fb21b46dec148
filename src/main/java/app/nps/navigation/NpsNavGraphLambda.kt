/*
 * Supplies a navigation graph builder that registers nothing when invoked.
 */
package app.nps.navigation

import app.compose.ComposeContext

internal object NpsNavGraphLambda : (ComposeContext) -> Unit {

    override fun invoke(receiver: ComposeContext) {
        // Nothing to configure.
    }
}
