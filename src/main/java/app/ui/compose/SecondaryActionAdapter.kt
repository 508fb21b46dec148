/*
 * Supplies one no-argument callback class covering nine view model actions, each picked by kind
 * and applied to receiver. The short constructor fills the FunctionReferenceImpl metadata from the
 * companion's ownerOf and nameOf, and only invoke decides which action runs. Those tables give
 * their own entries only to kinds 4 and 5. Every other kind reports ToastViewModel and
 * onHideToast.
 */
package app.ui.compose

import academy.ui2.AcademyViewModel
import app.home.viewmodel.HomeViewModel
import app.loki.ui2.BooleanUtils
import app.releasenotes3.ReleaseNotesTracker
import app.stories2.ReleaseNotesViewModel
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import com.talratix.guarda.bloom.navigation.Destinations
import enrollment.forms.EnrollmentFormsViewModel
import java.util.HashMap
import kotlin.jvm.internal.FunctionReferenceImpl
import pelvic.profile.questions.JalnoVanSessionQuestionsViewModel
import session.logging.SessionEvents
import support.SupportScreen
import time.TimeUtils
import timer.TimerProgress
import toast.ToastViewModel
import tutorial.VDismissTutorialRef
import ui.membereligible.MemberEligibleViewModel

// Bound function reference that runs one of several view model actions, selected by [kind].
internal class SecondaryActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Arity and flags are 0, and the signature is the name plus "()V". For example, kind 5 gives
     * MemberEligibleViewModel and "onSupportButtonClick()V", and kind 0 gives ToastViewModel and
     * "onHideToast()V".
     */
    constructor(receiver: Any?, kind: Int) : this(
        0,
        receiver,
        ownerOf(kind),
        nameOf(kind),
        "${nameOf(kind)}()V",
        0,
        kind,
    )

    /**
     * The receiver is cast to the type that kind needs, so a receiver of another type throws
     * ClassCastException. Any kind outside 0 to 7, such as 8 or -1, runs the AcademyViewModel
     * branch.
     */
    override fun invoke() {
        when (kind) {
            0 -> { // AnimationSessionViewModel: hide the end-session confirmation
                val vm = receiver as AnimationSessionViewModel
                // The outer value is the state holder written below. The inner value is the
                // current UI state, copied with the dialog flag cleared and every other field
                // unchanged.
                val state = vm.mutableUiState.value
                val current = vm.mutableUiState.value.value
                state.value = current.copy(showEndSessionConfirmationDialog = false)
            }
            1 -> // ToastViewModel::onHideToast
                (receiver as ToastViewModel).updateState(VDismissTutorialRef(1))
            2 -> { // WhiteboardWorkoutViewModel: skip the rest break
                val vm = receiver as WhiteboardWorkoutViewModel
                val analyticsTracker = vm.analyticsTracker
                val state = vm.uiState.value
                val ws = state.workoutSession
                // workoutSession may be null. In that case every field read through ws is null and
                // is passed on as null.
                val activityType = ws?.activityType
                val protocolItemId = ws?.protocolItemId
                val activityId = state.activityId
                val sessionKind = ws?.sessionKind
                val activityName = state.activityName
                val sessionId = state.sessionId
                val isDemo = BooleanUtils.orFalse(ws?.isDemo)
                val isUnplanned = state.isUnplanned
                // Exactly one event is logged. Enabled session events get the detailed
                // skip_rest_break event, and otherwise the plain button event is logged with an
                // empty map. Either way, the player then skips the break before moveToNextStep
                // runs.
                if (analyticsTracker.isSessionEventsEnabled()) {
                    analyticsTracker.logSessionEvent(activityType, protocolItemId, activityId, sessionKind, activityName, sessionId, "skip_rest_break", isDemo, isUnplanned)
                } else {
                    analyticsTracker.logEvent("MA_skip_rest_break_btn", HashMap())
                }
                vm.workoutTimerPlayer.skipRestBreak()
                vm.moveToNextStep(1)
            }
            3 -> { // HomeViewModel: reset the timer
                val vm = receiver as HomeViewModel
                // The elapsed time is reset, and the shown timer progress is rebuilt from a zero
                // duration and 0.0f progress. Other home state fields are copied unchanged.
                vm.setElapsedTime(0L)
                val homeViewState = vm.homeViewState
                val updated = homeViewState.state().value.copy(
                        timerProgress = TimerProgress.create(TimeUtils.toDuration(0L), 0.0f, 23))
                // The new state is written before markChanged(true) and refresh, so both run with
                // the reset timer already in place.
                homeViewState.state().value = updated
                homeViewState.markChanged(true)
                vm.refresh()
            }
            4 -> { // JalnoVanSessionQuestionsViewModel::onReadyContinueClicked
                val vm = receiver as JalnoVanSessionQuestionsViewModel
                val galvoLixEvents = vm.analytics
                // The confirm event is logged before navigating to jalnoVanViewer, so the event is
                // sent even if navigation changes screens at once.
                SessionEvents.logEvent(galvoLixEvents, "MA_pelvic_profile_ready_confirm")
                vm.navigate(Destinations.jalnoVanViewer)
            }
            5 -> { // MemberEligibleViewModel::onSupportButtonClick
                val vm = receiver as MemberEligibleViewModel
                vm.navigate(SupportScreen)
            }
            6 ->
                (receiver as EnrollmentFormsViewModel).submitForm()
            7 -> { // ReleaseNotesViewModel: report a tap on "previous"
                val vm = receiver as ReleaseNotesViewModel
                // Only tracks the tap together with the view model's versionName. No state changes
                // and no navigation happen.
                ReleaseNotesTracker.track(vm.releaseNotesEvents, "MA_release_notes_tap_previous", vm.versionName)
            }
            else -> { // AcademyViewModel: clear the survey, remember to show it and reload
                // The survey dialog is cleared in state, then true is stored under
                // isToShowAcademySurvey, and only then is the academy reloaded. The reload
                // therefore starts after the flag is stored.
                val vm = receiver as AcademyViewModel
                val state = vm.mutableUiState.value
                val current = vm.mutableUiState.value.value
                state.value = current.copy(surveyDialog = null)
                vm.academyEvents.put(true, "isToShowAcademySurvey")
                vm.loadAcademy()
            }
        }
    }

    private companion object {
        /**
         * Only kinds 4 and 5 have their own owner. Every other kind, including 0 to 3 and 6 to 8,
         * maps to ToastViewModel.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            4 -> JalnoVanSessionQuestionsViewModel::class.java
            5 -> MemberEligibleViewModel::class.java
            else -> ToastViewModel::class.java
        }

        /**
         * Must pair with ownerOf for each kind so that owner and name describe one method. The
         * same two kinds, 4 and 5, get their own entries.
         */
        fun nameOf(kind: Int): String = when (kind) {
            4 -> "onReadyContinueClicked"
            5 -> "onSupportButtonClick"
            else -> "onHideToast"
        }
    }
}
