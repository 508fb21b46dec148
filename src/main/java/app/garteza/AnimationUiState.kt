/*
 * Immutable state for an animation overlay; each instance gets a fresh random UUID and starts
 * hidden in phase NONE.
 */
package app.garteza

import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase
import java.util.UUID

data class AnimationUiState(
    val id: UUID = UUID.randomUUID(),
    val isVisible: Boolean = false,
    val phase: AnimationPhase = AnimationPhase.NONE,
    val phaseEventId: Int = 0,
)
