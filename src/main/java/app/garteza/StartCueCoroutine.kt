package app.garteza

import com.talratix.guarda.cv.session.logic.model.Direction
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the start cue text in the UI state.
 */
class StartCueCoroutine(
    private val cvSession: GarteZaViewModel,
    private val directionMapping: Direction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Writes the shared warning state, replacing any warning already shown with the start cue
        // text.
        cvSession.uiStateHolder.warning.value = directionMapping.copyStartMovement
    }
}
