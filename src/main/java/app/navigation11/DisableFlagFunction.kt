/*
 * Adapts the session view model into a no-argument function calling resumeSession(true).
 */
package app.navigation11

import app.lorralia.session.LorraLiaSessionViewModel

private class DisableFlagFunction(private val receiver: LorraLiaSessionViewModel) : () -> Unit {
    override fun invoke() = receiver.resumeSession(true)
}
