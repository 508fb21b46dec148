/*
 * Fills the screen's title, header and slider-end labels from the loaded activity. A recap uses
 * the preview's name and description; a pulse uses the before-info texts for a start pulse and the
 * after-info texts otherwise. A fixed string resource is chosen alongside each text.
 */
package app.mood.session

import com.talratix.guarda.R
import app.activity3.ActivityDetails

class SessionDetailsStateUpdate(
    private val viewModel: MoodSessionViewModel,
    private val session: ActivityDetails,
    private val primaryValue: String?,
    private val secondaryValue: String?,
    ) : (MoodSessionUiState) -> MoodSessionUiState {
    override fun invoke(previousState: MoodSessionUiState): MoodSessionUiState {
        val title = if (viewModel.isMoodRecap) session.preview?.name else {
            if (viewModel.isStartActivity) viewModel.primaryTitle else viewModel.secondaryTitle
        }
        val titleStringRes = if (viewModel.isMoodRecap)  {
            R.string.mind_session_recap_mood_pulse_title
        } else {
            R.string.mood_activity_pulse_top_how_mind_session_make_you_feel
        }
        val header = if (viewModel.isMoodRecap) session.preview?.description else {
            if (viewModel.isStartActivity) viewModel.primaryDescription else viewModel.secondaryDescription
        }
        val headerStringRes = if (viewModel.isMoodRecap) {
            R.string.MOOD_RECAP_HEADER_STATIC
        } else {
            // Any non-start pulse, including an end pulse, gets the after-session header.
            when (viewModel.isStartActivity) {
                true -> R.string.MOOD_PULSE_HEADER_BEFORE_MIND_SESSION_STATIC
                else -> R.string.MOOD_PULSE_HEADER_AFTER_MIND_SESSION_STATIC
            }
        }

        // Only these text fields change. moodPulse and the selected description carry over, and
        // userFirstName is set to its own previous value.
        return previousState.copy(
            title = title,
            titleStringRes = titleStringRes,
            header = header,
            headerStringRes = headerStringRes,
            minimumLabel = primaryValue,
            maximumLabel = secondaryValue,
            userFirstName = previousState.userFirstName
        )
    }
}
