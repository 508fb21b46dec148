/*
 * Adapts the session view model into a no-argument function calling pauseSession(true).
 */
package app.navigation11

import app.lorralia.session.LorraLiaSessionViewModel

private class EnableFlagFunction(private val receiver: LorraLiaSessionViewModel) : () -> Unit {
    override fun invoke() = receiver.pauseSession(true)
}
