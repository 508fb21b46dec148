/*
 * Holds the minutes and session type for the complete screen, defaulting to zero and mindfulness.
 */
package other.session.complete

import uistate.UiState
import com.talratix.guarda.domain.session.BloomSessionType

data class OtherSessionCompleteUiState(val duration: Int = 0, val sessionType: BloomSessionType = BloomSessionType.MINDFULNESS) : UiState()
