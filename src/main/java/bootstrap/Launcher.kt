/*
 * Each construction registers a new SessionQueryFunction built with 6 in StateFlows.
 */
package bootstrap

import app.flows.StateFlows
import app.sessions.SessionQueryFunction

class Launcher(
    value: Int
) {

    init {
        StateFlows.register(SessionQueryFunction(6))
    }

}
