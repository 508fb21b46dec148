/*
 * Holds the other-session video screen's state: the video URL, its orientation and a playback
 * position.
 */
package app.othersession.ui

import com.talratix.guarda.session.logic.programs.nextsession.Orientation
import uistate.UiState

data class OtherSessionVideoUiState(
    val videoUrl: String,
    val orientation: Orientation,
    val lastCurrentPosition: Long
) : UiState() {
    /**
     * Default state: no video URL yet, vertical orientation, position zero.
     */
    constructor() : this("", Orientation.VERTICAL, 0L)
}
