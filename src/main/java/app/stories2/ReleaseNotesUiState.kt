/*
 * Holds the release notes screen's state; the defaults describe a screen that is still loading and
 * has no notes yet.
 */
package app.stories2

import extensions.orZero
import app.releasenotes.ReleaseNotes
import com.talratix.guarda.R
import uistate.UiState

data class ReleaseNotesUiState(
    val title: Int = R.string.settings_menu_release_notes_title,
    val physicalTherapistPictureUrl: String = "",
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val activeTimeRes: Int = 0,
    val releaseNotes: ReleaseNotes? = null
) : UiState() {
    val releaseNotesCount: Int = releaseNotes?.notes?.size.orZero()
}
