/*
 * Six session states, covering countdown, its cancellation, two pause kinds and finish.
 */
package com.talratix.guarda.no.pod.ui.session.model

enum class LorraLiaSessionState {
    STARTED,
    COUNTDOWN,
    COUNTDOWN_CANCELED,
    PAUSED,
    PAUSED_NO_UI,
    FINISHED,
}
