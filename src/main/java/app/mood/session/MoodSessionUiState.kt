package app.mood.session

import androidx.annotation.StringRes
import app.strings.LocalizedStrings
import uistate.UiState

/**
 * moodDescriptionRes is fixed at construction and recomputed by copy(). A non-null moodPulse must
 * be a valid index into LocalizedStrings.stringResIds, the moods' descriptions.
 */
public data class MoodSessionUiState(
    public val isLoading: Boolean = false,
    public val isError: Boolean = false,
    public val title: String? = null,
    @param:StringRes public val titleStringRes: Int = 2131962166,
    public val header: String? = null,
    @param:StringRes public val headerStringRes: Int = 2131962170,
    public val minimumLabel: String? = null,
    public val maximumLabel: String? = null,
    public val moodPulse: Int? = null,
    public val selectedMoodDescription: String? = null,
    public val isToastVisible: Boolean = false,
    public val userFirstName: String = "",
    public val isToSendBroadcast: Boolean = false,
    public val showLeaveConfirmation: Boolean = false,
) : UiState() {
    // Description of the selected mood, or a generic one while no mood is picked.
    public val moodDescriptionRes: Int = if (moodPulse != null) LocalizedStrings.stringResIds[moodPulse] else 2131962186
    /**
     * Evaluated on each read, so it always agrees with moodPulse.
     */
    public val hasMoodPulse: Boolean get() = moodPulse != null
}
