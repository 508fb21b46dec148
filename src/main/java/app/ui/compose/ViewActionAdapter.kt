/*
 * Gives Compose one no-argument callback class with eleven branches of view model actions. The
 * receiver carries the view model and kind picks the branch. ownerOf and nameOf supply only the
 * reflection metadata for the function reference, and invoke alone decides what runs. Several
 * branches launch coroutines in viewModelScope or in a player's scope and return without waiting
 * for them.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.counter2.ChooseCurrentPtCoroutine
import app.counter2.SolbeLiaViewModel
import app.database.util.savePreference
import app.loki.ui2.BooleanUtils
import app.navigation17.LorraLiaGroundingMomentScreen
import app.navigation17.LorraLiaTutorialScreen
import app.navigation18.NavDirection
import app.navigation18.toNavDirection
import app.ui.compose5.DispatchLambda
import app.workout.whiteboard.WhiteboardPauseClickCoroutine
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import com.talratix.guarda.bloom.navigation.Destinations
import editprofile.EditProfileViewModel
import enrollment.painareas.PainAreasGetPainAreas
import enrollment.painareas.PainAreasViewModel
import kit.delivery.details.BelreVelDetailsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import lorralia.positioning.LorraLiaPositioningViewModel
import pelvic.profile.questions.JalnoVanSessionQuestionsViewModel
import renravo.ui.RenravoViewModel
import reducers.SuccessStateUpdate
import rotate.phone.RotatePhoneStateUpdate
import rotate.phone.RotatePhoneViewModel
import session.success.SessionSuccessViewModel
import stories.StoriesPlaylistJob
import workoutstate.WorkoutStateUpdate

// Bound function reference that runs one of several view model actions, selected by [kind].
internal class ViewActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Fills arity 0, flags 0 and the JVM signature "name()V" from kind. For example, kind 4 gives
     * LorraLiaPositioningViewModel and "onGotItButtonClick()V". Kinds with no entry report the
     * AnimationSessionViewModel onPause metadata.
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
     * The receiver is cast to the view model that kind needs, and a receiver of another type
     * throws ClassCastException. Any kind outside 0 to 9, including 10, runs the
     * BelreVelDetailsViewModel branch.
     */
    override fun invoke() {
        when (kind) {
            0 -> { // AnimationSessionViewModel::onPause
                val vm = receiver as AnimationSessionViewModel
                // Tracker and audio are paused before the UI is marked paused. timer may be null,
                // and then the safe call skips cancelling it.
                vm.sessionTracker.pause()
                vm.audioPlayer.player.pause()
                // The outer value is the state holder written below. The inner value is the
                // current UI state, copied with isPaused set and every other field kept.
                val state = vm.mutableUiState.value
                val current = vm.mutableUiState.value.value
                state.value = current.copy(isPaused = true)
                vm.timer?.cancel()
            }
            1 -> { // RotatePhoneViewModel::onRetry
                val vm = receiver as RotatePhoneViewModel
                // The state update is applied before loadSession, so the updated state is in place
                // when loading starts.
                vm.updateState(RotatePhoneStateUpdate(0))
                vm.loadSession()
            }
            2 -> { // WhiteboardWorkoutViewModel: pause and report it
                val vm = receiver as WhiteboardWorkoutViewModel
                // WhiteboardPauseClickCoroutine runs on its own. The state update, player pause
                // and logging below do not wait for it.
                vm.viewModelScope.launch(block = WhiteboardPauseClickCoroutine(
                        vm,
                        null))
                vm.updateState(WorkoutStateUpdate(vm, 1))
                val player = vm.workoutTimerPlayer
                player.pause()
                val tracker = vm.analyticsTracker
                val state = vm.uiState.value
                val activityId = state.sessionGroup
                // Set name and round are read from the player after it has been paused. The
                // elapsed seconds come from the view model.
                val setName = player.currentSetName().value
                val roundNumber = player.currentRound().value
                val bgtDuration = vm.getElapsedSeconds()
                val sessionType = state.sessionType
                val ws = state.workoutSession
                // Session fields are null when workoutSession is null and reach logPause that way.
                // isDemo goes through orFalse.
                tracker.logPause(bgtDuration, activityId, setName, roundNumber, sessionType, ws?.activityType, ws?.protocolItemId, state.activityId, ws?.sessionKind, state.activityName, state.sessionId, BooleanUtils.orFalse(ws?.isDemo), state.isUnplanned)
            }
            3 -> { // EditProfileViewModel: run the request for the payer's member id
                val vm = receiver as EditProfileViewModel
                val state = vm.uiState.value
                val payerMember = state.payer
                // Nothing runs when there is no payer or the payer has no memberId. Only then does
                // runRequest get a DispatchLambda built from the view model and that id.
                if (payerMember != null) {
                    val memberId = payerMember.memberId
                    if (memberId != null) vm.runRequest(DispatchLambda(1, vm, memberId))
                }
            }
            4 -> { // LorraLiaPositioningViewModel::onGotItButtonClick
                val vm = receiver as LorraLiaPositioningViewModel
                // showCheckBox is read once, so the same value feeds both the tutorial screen
                // argument and the grounding-moment check below.
                val isToShowCheckBoxToSkipLorraLiaTutorial = vm.showCheckBox
                // The tutorial preference is set to false only when the box is checked. An
                // unchecked box leaves the stored value as it was.
                if (vm.uiState.value.isCheckBoxChecked) {
                    vm.savePreference(vm.bloomPreferences.showLorraLiaTutorialKey, false)
                }
                // The first match wins. A non-empty toggle string opens the tutorial. Otherwise,
                // showCheckBox true opens the grounding moment, and any other case goes to the
                // dashboard. For example, an empty toggle value with showCheckBox false goes to
                // the dashboard.
                val direction = if (vm.remoteFeatureToggle.currentValue().length > 0) {
                    LorraLiaTutorialScreen(isToShowCheckBoxToSkipLorraLiaTutorial).toNavDirection()
                } else if (isToShowCheckBoxToSkipLorraLiaTutorial) {
                    LorraLiaGroundingMomentScreen(null).toNavDirection()
                } else {
                    Destinations.dashboard
                }
                vm.navigate(direction)
            }
            5 -> { // JalnoVanSessionQuestionsViewModel: start the stories playlist
                val vm = receiver as JalnoVanSessionQuestionsViewModel
                val audio = vm.galvoLixAudioPlayer.player
                // The playlist job is launched in the audio player's own scope, not in
                // viewModelScope, and invoke returns at once.
                audio.scope.launch(block = StoriesPlaylistJob(null, TJ.w_2.a, audio))
            }
            6 -> { // RenravoViewModel::onBackButtonClick
                val vm = receiver as RenravoViewModel
                // titleProvider may be null, and then this click does nothing.
                val callback = vm.titleProvider
                callback?.invoke()
            }
            7 -> {
                (receiver as SessionSuccessViewModel).updateState(SuccessStateUpdate(2))
            }
            8 -> { // PainAreasViewModel: reset the flag and reload the pain areas
                val vm = receiver as PainAreasViewModel
                val state = vm.mutableUiState.value
                val current = vm.mutableUiState.value.value
                // canContinue is set to false before the reload coroutine is launched, so the flag
                // is already cleared when loading begins.
                state.value = current.copy(canContinue = false)
                vm.viewModelScope.launch(block = PainAreasGetPainAreas(vm, null))
            }
            9 -> { // SolbeLiaViewModel::chooseCurrentPt
                val vm = receiver as SolbeLiaViewModel
                // invoke returns as soon as the coroutine is launched, and all further work
                // happens inside ChooseCurrentPtCoroutine.
                vm.viewModelScope.launch(block = ChooseCurrentPtCoroutine(
                        vm,
                        null))
            }
            else -> { // BelreVelDetailsViewModel::onHideToast
                val vm = receiver as BelreVelDetailsViewModel
                val state = vm.mutableUiState.value
                val current = vm.mutableUiState.value.value
                // Loading is cleared first. The activity is finished only when belreVel is
                // null.
                state.value = current.copy(isLoading = false)
                if (vm.uiState.value.belreVel == null) {
                    vm.navigate(NavDirection.FinishActivity)
                }
            }
        }
    }

    private companion object {
        /**
         * Kinds 1, 4, 6, 9 and 10 have their own owner. Kinds 0, 2, 3, 5, 7 and 8 report
         * AnimationSessionViewModel even though their branches cast to other view models.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> RotatePhoneViewModel::class.java
            4 -> LorraLiaPositioningViewModel::class.java
            6 -> RenravoViewModel::class.java
            9 -> SolbeLiaViewModel::class.java
            10 -> BelreVelDetailsViewModel::class.java
            else -> AnimationSessionViewModel::class.java
        }

        /**
         * Must stay in step with ownerOf so that owner and name describe one method. The same five
         * kinds get their own names here.
         */
        fun nameOf(kind: Int): String = when (kind) {
            1 -> "onRetry"
            4 -> "onGotItButtonClick"
            6 -> "onBackButtonClick"
            9 -> "chooseCurrentPt"
            10 -> "onHideToast"
            else -> "onPause"
        }
    }
}
