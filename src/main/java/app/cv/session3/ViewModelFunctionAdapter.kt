/*
 * Wraps a view model action as a no-argument function and picks both the reference metadata and
 * the action by kind. The secondary constructor gives kinds 1 and 2 their own owner, name and
 * signature. Every other kind gets the SessionCompletedViewModel onContinueClick metadata. invoke
 * casts receiver to the view model type for that kind and runs the action, so receiver must match
 * kind or the cast throws.
 */
package app.cv.session3

import app.cbt.CbtIntroViewModel
import app.chat.ui3.MonaLisaChatViewModel
import chat.phoenix.text.PhoenixTextChatViewModel
import app.navigation18.NavDirection
import app.enrollment5.EnrollmentViewModel
import app.home.viewmodel.HomeViewModel
import ui.injection.LearnMoreViewModel
import enrollment.schedule.ScheduleSlotViewModel
import app.ui.state.UiUpdateLambda
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewModelFunctionAdapter : FunctionReferenceImpl, () -> Unit {
    private val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    // Bound references to onContinueClick, onHideToast and onUpcomingSessionDetailsClick.
    constructor(receiver: Any?, kind: Int) : super(
        0,
        receiver,
        when (kind) {
            // owner, name and signature serve reflection and the reference's equality. invoke
            // dispatches on kind alone.
            1 -> EnrollmentViewModel::class.java
            2 -> HomeViewModel::class.java
            else -> SessionCompletedViewModel::class.java
        },
        when (kind) {
            1 -> "onHideToast"
            2 -> "onUpcomingSessionDetailsClick"
            else -> "onContinueClick"
        },
        when (kind) {
            1 -> "onHideToast()V"
            2 -> "onUpcomingSessionDetailsClick()V"
            else -> "onContinueClick()V"
        },
        0,
    ) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = receiver as SessionCompletedViewModel
                // Kinds 0 and 4 both ask their view model to finish the activity.
                vm.navigateTo(NavDirection.FinishActivity)
            }
            1 -> {
                val state = (receiver as EnrollmentViewModel).mutableUiState
                // Copying the current state changes only isToastVisible, which hides the toast
                // while every other field is kept.
                state.value = state.value.copy(isToastVisible = false)
            }
            2 -> {
                val vm = receiver as HomeViewModel
                // buildNpsDialog runs first, and its result is passed to togglePersonalGoal.
                vm.togglePersonalGoal(vm.buildNpsDialog())
            }
            3 -> {
                val vm = receiver as MonaLisaChatViewModel
                // This copies uiState but writes mutableUiState, clearing the loading and error
                // flags in a single assignment.
                vm.mutableUiState.value = vm.uiState.value.copy(isLoading = false, isError = false)
            }
            4 -> {
                val vm = receiver as CbtIntroViewModel
                vm.navigateTo(NavDirection.FinishActivity)
            }
            5 -> {
                val vm = receiver as LearnMoreViewModel
                vm.updateUi(UiUpdateLambda(4))
            }
            6 -> {
                val state = (receiver as PhoenixTextChatViewModel).mutableUiState
                state.value = state.value.copy(errorMessage = null)
            }
            else -> {
                val vm = receiver as ScheduleSlotViewModel
                // Every kind above 6 lands here. The current languages are stored as preferences
                // before reload is called.
                vm.preferences = vm.uiState.value.languages
                vm.reload()
            }
        }
    }
}
