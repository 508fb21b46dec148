/*
 * Holds the name, description, duration, session type and image URL that the preview Content
 * renders.
 */
package session.preview

import uistate.UiState
import com.talratix.guarda.domain.session.BloomSessionType

data class OtherWelsaRoUiState(
    val name: String,
    val description: String,
    val duration: Int,
    val sessionType: BloomSessionType,
    val imageUrl: String
) : UiState() {
    /**
     * Gives empty strings, zero and MINDFULNESS, and the view model's uiState getter returns this
     * state.
     */
    constructor() : this("", "", 0, BloomSessionType.MINDFULNESS, "")
}
