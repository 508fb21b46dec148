package app.garteza

import java.util.UUID

/** One-off effects of the camera session's screen. */
sealed interface GarteZaEffect {
    data class MessageShown(val id: UUID) : GarteZaEffect
    data class MessageDismissed(val id: UUID) : GarteZaEffect
    data object HideFeedback : GarteZaEffect
}
