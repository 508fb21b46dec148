/*
 * Returns a suspending handler that accepts the boundary-warning-shown event and does nothing.
 */
package session.ui

import app.choice.Event2

val UiListener.onBoundaryWarningShownEventHandler2: suspend (Event2.UiOnBoundaryWarningShown) -> Unit
    get() = { receivedEvent ->
        //  Noop
    }
