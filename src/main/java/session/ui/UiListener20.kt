/*
 * Returns a suspending handler that accepts the repetition-count event and does nothing.
 */
package session.ui

import app.choice.Event2

val UiListener.onRepetitionCountChangedEventHandler2: suspend (Event2.UiOnRepetitionCountChanged) -> Unit
    get() = { receivedEvent ->
        //  Noop
    }
