/*
 * Returns a suspending handler that accepts the person-lost event and does nothing.
 */
package session.ui

import app.choice.Event2

val UiListener.onPersonLostEventHandler2: suspend (Event2.UiOnPersonLost) -> Unit
    get() = { receivedEvent ->
        //  Noop
    }
