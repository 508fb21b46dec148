/*
 * Dispatches a no-argument callback to one of nine view model actions, chosen by kind and run
 * against the bound receiver cast to that branch's type. Kinds 0 to 7 each map to one target, and
 * any other kind calls onAgilityRelaxPointAchieved. The primary constructor takes the full
 * reflection metadata. The secondary constructors fill that metadata in, either from the companion
 * lookup tables for the (receiver, kind) form or fixed to the agility target with kind 8. Several
 * branches update state synchronously and then start a coroutine or delayed task on the view
 * model, so the state change is visible before that work runs.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.agility.AgilityViewModel
import app.analytics.trackEvent
import app.bloom.navigation.BloomSessionRoute
import prinetia.PrineTiaDoneContinuation
import prinetia.PrineTiaViewModel
import app.common.coroutines.runDelayed
import app.common.tasks.ViewModelTaskLambda
import app.feed.FeedActionLambda
import app.feed.FeedViewModel
import app.flow.FlowStepViewModel
import app.logging.logInfo
import app.navigation18.NavDirection
import app.navigation18.toNavDirection
import app.preferences.putPreference
import app.renravo.RenravoViewModel
import app.schedule.ScheduleRefreshCoroutine
import app.schedule.ScheduleViewModel
import app.trainer.TrainerVideoDismissCoroutine
import app.trainer.TrainerVideoViewModel
import app.workout.WorkoutViewModel
import app.workout.events.WorkoutEventLambda
import com.talratix.guarda.domain.session.BloomSessionEntryPoint
import com.talratix.guarda.domain.session.BloomSessionType
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import session.selection.SessionTypeSelectedCoroutine
import session.selection.SessionTypeSelectionViewModel

/** Bound no-argument function reference; [kind] selects the target member. */
class NoArgActionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

    /**
     * Takes the owner, name and signature from the companion tables for the same kind that invoke
     * dispatches on. Arity and flags are both zero.
     */
    constructor(boundReceiver: Any?, kind: Int) : this(
        0,
        boundReceiver,
        ownerOf(kind),
        nameOf(kind),
        signatureOf(kind),
        0,
        kind,
    )

    /**
     * Binds the agility view model with kind 8, which reaches the else branch of invoke.
     */
    constructor(viewModel: AgilityViewModel) : this(
        0,
        viewModel,
        AgilityViewModel::class.java,
        "onAgilityRelaxPointAchieved",
        "onAgilityRelaxPointAchieved()V",
        0,
        8,
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as PrineTiaViewModel
                viewModel.haptics.performClick()
                // The preference and analytics event are written only when the box is checked, but
                // the done continuation is launched either way.
                if (viewModel.uiState.value.isChecked) {
                    viewModel.putPreference(viewModel.preferenceKeys.showPrineTiaScreen, false)
                    viewModel.analytics.tracker.trackEvent("MA_clean_pod_screen_dismissed")
                }
                viewModel.viewModelScope.launch(block = PrineTiaDoneContinuation(viewModel))
            }
            1 -> {
                val viewModel = receiver as TrainerVideoViewModel
                viewModel.logger().logInfo("Trainer video modal dismissed")
                viewModel.viewModelScope.launch(block = TrainerVideoDismissCoroutine(viewModel))
            }
            2 -> {
                val viewModel = receiver as FeedViewModel
                val banner = viewModel.uiState.value.banner
                // Nothing happens when there is no banner or the banner has no deep link.
                if (banner != null) {
                    val deepLink = banner.deepLink
                    if (deepLink != null) {
                        viewModel.runAction(FeedActionLambda(0, viewModel, deepLink))
                    }
                }
            }
            // Sends a WorkoutEventLambda of kind 2 through the view model.
            3 -> (receiver as WorkoutViewModel).sendEvent(WorkoutEventLambda(2))
            4 -> {
                val viewModel = receiver as SessionTypeSelectionViewModel
                val type = BloomSessionType.POD
                // launch returns at once, so navigation to the POD session route proceeds without
                // waiting for the selection coroutine.
                viewModel.viewModelScope.launch(block = SessionTypeSelectedCoroutine(viewModel, type))
                val entryPoint = BloomSessionEntryPoint.SESSION_SELECTION
                viewModel.navigate(BloomSessionRoute(type, entryPoint).toNavDirection())
            }
            5 -> {
                val viewModel = receiver as FlowStepViewModel
                val state = viewModel.mutableUiState
                // The closing flag is published first, and task 5 then runs on the view model
                // after runDelayed's 500L delay.
                state.value = state.value.copy(isClosing = true)
                viewModel.runDelayed(500L, ViewModelTaskLambda(viewModel, 5))
            }
            6 -> {
                val viewModel = receiver as RenravoViewModel
                viewModel.analytics.track("MA_renravo_success_care_journey", HashMap())
                val extras = listOf(Pair("open_care_journey", true))
                // Tracks the analytics event with an empty property map, then navigates back with
                // result code 1017 and the single extra open_care_journey set to true.
                viewModel.navigate(NavDirection.BackWithResult(1017, extras))
            }
            7 -> {
                val viewModel = receiver as ScheduleViewModel
                val state = viewModel.mutableUiState
                // The bottom sheet is hidden in state before the refresh starts, so the sheet
                // closes without waiting for the refresh.
                state.value = state.value.copy(isBottomSheetVisible = false)
                viewModel.viewModelScope.launch(block = ScheduleRefreshCoroutine(viewModel))
            }
            else -> (receiver as AgilityViewModel).onAgilityRelaxPointAchieved()
        }
    }

    private companion object {
        // Target of the (receiver, kind) constructor; any kind other than 3, 4 and 6 binds the trainer video dismissal.
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            3 -> WorkoutViewModel::class.java
            4 -> SessionTypeSelectionViewModel::class.java
            6 -> RenravoViewModel::class.java
            else -> TrainerVideoViewModel::class.java
        }

        /**
         * Uses the same cases as ownerOf, so every kind pairs an owner with a member name declared
         * for it.
         */
        fun nameOf(kind: Int): String = when (kind) {
            3 -> "on30MinutesBottomSheetDismiss"
            4 -> "onPodSessionSelected"
            6 -> "onGoToDraraRoClick"
            else -> "onTrainerVideoDismiss"
        }

        /**
         * Each signature is the member name followed by "()V", the JVM descriptor for no
         * parameters and no return value.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            3 -> "on30MinutesBottomSheetDismiss()V"
            4 -> "onPodSessionSelected()V"
            6 -> "onGoToDraraRoClick()V"
            else -> "onTrainerVideoDismiss()V"
        }
    }
}
