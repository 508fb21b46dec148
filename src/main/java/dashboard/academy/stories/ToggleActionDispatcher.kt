/*
 * Dispatches zero-argument toggle and close actions for several screens: invoke casts the bound
 * receiver to the view model that caseIndex selects and performs that screen's action. The music
 * toggle does the most work. It reads the member's music preference and sends one analytics event,
 * whose name depends on that preference and on whether workout tracking is enabled. It then
 * updates state and launches a mute coroutine. The release-notes case tracks a close event and
 * then finishes the activity. A receiver of the wrong type for its case throws ClassCastException
 * at the cast.
 */
package dashboard.academy.stories

import app.audio.player.StateUpdateLambda
import androidx.lifecycle.viewModelScope
import app.navigation18.NavDirection
import app.releasenotes3.ReleaseNotesTracker
import app.stories2.ReleaseNotesViewModel
import app.workout.whiteboard.MuteMusicCoroutine
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import common.CoroutineLauncher
import editprofile.EditProfileViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.questionnaire.LorraLiaQuestionnaireViewModel
import reminders.RemindersContinuation
import reminders.RemindersViewModel
import app.loki.ui2.BooleanUtils

// Function reference that runs one of several no-argument view-model actions, chosen by caseIndex.
class ToggleActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        // Cases 0 to 4 are explicit; every other index, including negative ones, is treated as the
        // release-notes close action.
        when (caseIndex) {
            0 -> {
                (receiver as AcademyStoryPlayerViewModel).showStoryInfo()
            }
            1 -> {
                val viewModel = receiver as RemindersViewModel
                // No state is changed here before RemindersContinuation is launched in
                // viewModelScope.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    RemindersContinuation(viewModel, null),
                    3
                )
            }
            2 -> {
                val viewModel = receiver as WhiteboardWorkoutViewModel
                val analytics = viewModel.analytics
                val voiceCoach = viewModel.exercisePlayer
                val currentState = viewModel.state.value

                // The preference is read once here, before the state update below, so the
                // analytics branch reflects its value at the start of the click.
                val isMusicEnabled = viewModel.memberPreferences.isMusicEnabled

                // A true preference logs the music_on or MA_activities_turn_on_music event, and
                // false logs the matching off event; both branches gather the same values.
                if (isMusicEnabled) {
                    val exerciseId = voiceCoach.exerciseId().value
                    val time = viewModel.currentTime()
                    val iconName = currentState.workoutInfo?.iconName
                    val workoutTitle = currentState.workoutInfo?.title
                    val session = currentState.sessionId
                    val slug = currentState.workoutInfo?.slug
                    val sessionType = currentState.sessionType
                    val music = currentState.music
                    // orFalse maps a missing workoutInfo or a null blur flag to false.
                    val isBlur = BooleanUtils.orFalse(currentState.workoutInfo?.isExerciseBlur)
                    val category = currentState.category

                    // When workout tracking is enabled, the detailed player event with workout
                    // metadata is sent. Otherwise a generic event carries only the session id,
                    // exercise id, time and the fixed screen name player.
                    if (analytics.isWorkoutTrackingEnabled()) {
                        analytics.trackPlayerEvent(
                            iconName,
                            workoutTitle,
                            session,
                            slug,
                            sessionType,
                            music,
                            "music_on",
                            isBlur,
                            category
                        )
                    } else {
                        analytics.track(
                            "MA_activities_turn_on_music",
                            mapOf(
                                Pair("activity_id", session),
                                Pair("exercise_id", exerciseId),
                                Pair("time", time),
                                Pair("screen", "player")
                            )
                        )
                    }

                } else {
                    val exerciseId = voiceCoach.exerciseId().value
                    val time = viewModel.currentTime()
                    val iconName = currentState.workoutInfo?.iconName
                    val workoutTitle = currentState.workoutInfo?.title
                    val session = currentState.sessionId
                    val slug = currentState.workoutInfo?.slug
                    val sessionType = currentState.sessionType
                    val music = currentState.music
                    val isBlur = BooleanUtils.orFalse(currentState.workoutInfo?.isExerciseBlur)
                    val category = currentState.category

                    if (analytics.isWorkoutTrackingEnabled()) {
                        analytics.trackPlayerEvent(
                            iconName,
                            workoutTitle,
                            session,
                            slug,
                            sessionType,
                            music,
                            "music_off",
                            isBlur,
                            category
                        )
                    } else {
                        analytics.track(
                            "MA_activities_turn_off_music",
                            mapOf(
                                Pair("activity_id", session),
                                Pair("exercise_id", exerciseId),
                                Pair("time", time),
                                Pair("screen", "player")
                            )
                        )
                    }
                }

                // State is updated only after the analytics call, and the mute coroutine is
                // launched only after that update.
                viewModel.updateState(StateUpdateLambda(viewModel, 4))

                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    MuteMusicCoroutine(viewModel, null),
                    3
                )
            }
            3 -> {
                val viewModel = receiver as EditProfileViewModel
                val stateHolder = viewModel.state
                val state = stateHolder.value
                val current = stateHolder.value.value

                // Only sets the retry flag; no upload is started here.
                state.value = current.copy(
                    uploadProfileAvatarRetry = true
                )
            }
            4 -> {
                (receiver as LorraLiaQuestionnaireViewModel).clearQuestionnaireData()
            }
            else -> {
                val viewModel = receiver as ReleaseNotesViewModel
                val tracker = viewModel.releaseNotesTracker
                val version = viewModel.version

                // The close event is tracked with the release version before navigating, so it is
                // recorded before the activity is told to finish.
                ReleaseNotesTracker.trackReleaseNotes(
                    tracker,
                    "MA_release_notes_tap_close",
                    version
                )

                viewModel.navigateTo(NavDirection.FinishActivity)
            }
        }
    }
}
