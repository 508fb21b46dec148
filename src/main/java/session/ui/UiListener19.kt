/*
 * Hands the tip event's type and id, in that order, to onTipShown.
 */
package session.ui

import app.choice.Event2

val UiListener.onCorrectMovementEventHandler2: suspend (Event2.UiOnRepetitionTipAvailable) -> Unit
    get() = { receivedEvent ->
        onTipShown(receivedEvent.tipType, receivedEvent.tipId)
    }
