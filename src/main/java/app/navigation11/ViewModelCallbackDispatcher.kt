/*
 * Turns one of three view model actions into a one-argument callback chosen by kind. Kind 0 passes
 * a validation to the questionnaire view model. Kind 1 refreshes the home countdown from a seconds
 * value. Any other kind records a release-notes analytics event.
 */
package app.navigation11

import app.home.viewmodel.HomeViewModel
import app.stories2.ReleaseNotesViewModel
import countdown.toTimeParts
import questionnaire3.QuestionnaireValidation
import ui.questionnaire.LorraLiaQuestionnaireViewModel
import java.util.Date

private class ViewModelCallbackDispatcher(
    private val kind: Int,
    private val receiver: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (receiver as LorraLiaQuestionnaireViewModel).updateQuestionnaireValidation(
                value as QuestionnaireValidation,
            )
            1 -> {
                val vm = receiver as HomeViewModel
                val timeSeconds = (value as Number).toLong()
                val viewState = vm.homeViewState
                // Nothing is updated unless streaks and both of its dates are present.
                viewState.value.streaks?.let { streaks ->
                    streaks.startDate?.time?.let { startMs ->
                        streaks.endDate?.time?.let { endMs ->
                            val now = Date().time
                            var total = endMs - startMs
                            // A zero or negative window is clamped to 1 ms so the division below
                            // never divides by zero.
                            if (total < 1) total = 1

                            // Fraction of the start..end window still ahead of now
                            val progress = ((now - startMs) / total.toFloat()).coerceIn(0f, 1f)
                            // For example, start 0, end 1000 and now 250 give progress 0.25 and
                            // remaining 0.75; a now past the end gives 0.
                            val remaining = 1f - progress
                            viewState.value = viewState.value.copy(
                                countdownInSeconds = timeSeconds.toTimeParts().copy(progress = remaining),
                            )
                        }
                    }
                }
            }
            else -> (receiver as ReleaseNotesViewModel).let { vm ->
                val id = vm.versionName
                val analytics = vm.releaseNotesEvents
                // True records a tap on next and false records a page open; a value that is not a
                // Boolean throws ClassCastException.
                if (value as Boolean) analytics.trackReleaseNotes("MA_release_notes_tap_next", id)
                else analytics.trackReleaseNotes("MA_release_notes_open_page", id)
            }
        }
    }
}
