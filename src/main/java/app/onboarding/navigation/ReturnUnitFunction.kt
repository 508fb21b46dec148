/*
 * A shared no-op callback: invoking it with any ComposeContext does nothing.
 */
package app.onboarding.navigation

import app.compose.context.ComposeContext

object ReturnUnitFunction : (ComposeContext) -> Unit {
    override operator fun invoke(context: ComposeContext) = Unit
}
