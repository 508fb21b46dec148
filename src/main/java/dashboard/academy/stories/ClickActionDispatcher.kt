/*
 * Turns a bound function reference into a zero-argument click handler. invoke casts the bound
 * receiver to the view model that caseIndex selects and runs that screen's action. Most cases copy
 * the current UI state with one field changed, and several then launch a coroutine in the view
 * model's scope. Each branch casts without checking, so a receiver that does not match its
 * caseIndex throws ClassCastException. The secondary constructor fills in reference metadata from
 * caseIndex alone, while the primary constructor takes all of it explicitly.
 */
package dashboard.academy.stories

import academy.intro.AcademyIntroHelpers
import androidx.lifecycle.viewModelScope
import gardenex.GardeNexViewModel
import gardenex.GetEnrollmentGardeNexContinuation
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.StreaksTimerFinishContinuation
import app.login.ui.ActionDispatcher
import app.navigation18.NavDirection
import app.stories2.ReleaseNotesViewModel
import app.reminder.db.ReminderQueryTask
import app.testimonial.form.TestimonialViewModel
import app.ui.compose.AnimationSessionViewModel
import common.CoroutineLauncher
import editprofile.EditProfileViewModel
import ui.membereligible.CheckMemberEligibilityContinuation
import eligibility.MemberEligibilityViewModel
import insurance.HealthInsuranceMapper
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.questionnaire.LorraLiaQuestionnaireViewModel
import session.NextSessionLoadContinuation
import session.SessionUiState
import session.SessionViewModel

// Function reference that runs one of several no-argument view-model actions, chosen by caseIndex.
class ClickActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Only caseIndex picks the branch; owner, name and signature never influence what runs.
     */
    override fun invoke() {
        // Any caseIndex outside 0..8, including negative values, falls into the else branch and
        // finishes the activity through ReleaseNotesViewModel.
        when (caseIndex) {
            0 -> {
                // Re-selects the story that is already selected, using the index held in state, so
                // the page-selection logic runs again for that same story.
                val viewModel = receiver as AcademyStoryPlayerViewModel
                val index = viewModel.state.value.selectedStoryIndex
                viewModel.onStoryPageSelected(index)
            }
            1 -> {
                val viewModel = receiver as AnimationSessionViewModel
                val stateHolder = viewModel.state
                val state = stateHolder.value
                val current = stateHolder.value.value
                // Reading, copying and writing happen in separate steps, so only
                // isExerciseBreakShowing changes and every other field keeps the value it had at
                // the read.
                state.value = current.copy(
                    isExerciseBreakShowing = false
                )
            }
            2 -> {
                (receiver as TestimonialViewModel).updateState(ReminderQueryTask(2))
            }
            3 -> {
                val viewModel = receiver as EditProfileViewModel
                val insurance = viewModel.state.value.healthInsuranceUi
                // When the profile has no health insurance data, the let is skipped and null is
                // passed on as the form.
                val healthInsuranceForm = insurance?.let {
                    HealthInsuranceMapper.mapToSuggestionState(it)
                }
                viewModel.updateStateAndRun(
                    healthInsuranceForm,
                    true,
                    ActionDispatcher(viewModel, 1)
                )
            }
            4 -> {
                (receiver as LorraLiaQuestionnaireViewModel).isComplete()
            }
            5 -> {
                val viewModel = receiver as HomeViewModel
                val stateHolder = viewModel.homeViewState
                val state = stateHolder.mutableState()
                val current = state.value

                // Builds the timer parts for zero elapsed time and forces progress to 0f, so the
                // home state holds a fully reset timer.
                val zeroTimeParts = AcademyIntroHelpers.toTimeParts(0L)
                val timerParts = zeroTimeParts.copy(progress = 0f)

                state.value = current.copy(
                    timerParts = timerParts
                )

                // The state write above happens before this launch, so the reset timer is already
                // in state when StreaksTimerFinishContinuation is started.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    StreaksTimerFinishContinuation(viewModel, null),
                    3
                )
            }
            6 -> {
                val viewModel = receiver as SessionViewModel
                val stateHolder = viewModel.state
                val state = stateHolder.value
                // Replaces the whole session state with a fresh SessionUiState(false) instead of
                // copying it, so every other field of the previous state is dropped before the
                // next session loads.
                state.value = SessionUiState(false)

                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    NextSessionLoadContinuation(viewModel, null),
                    3
                )
            }
            7 -> {
                val viewModel = receiver as MemberEligibilityViewModel
                val stateHolder = viewModel.state
                val state = stateHolder.value
                val current = stateHolder.value.value

                // isLoading is written synchronously before the eligibility check is launched, so
                // the screen is already in its loading state when the coroutine starts.
                state.value = current.copy(
                    isLoading = true
                )

                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    CheckMemberEligibilityContinuation(viewModel, null),
                    3
                )
            }
            8 -> {
                val viewModel = receiver as GardeNexViewModel
                val stateHolder = viewModel.state
                val state = stateHolder.value
                val current = stateHolder.value.value

                // isLoading is set to true before the enrollment call preference is fetched.
                state.value = current.copy(
                    isLoading = true
                )

                // The enrollment work runs in viewModelScope, so it is cancelled together with
                // that scope when the view model is cleared.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    GetEnrollmentGardeNexContinuation(viewModel, null),
                    3
                )
            }
            else -> {
                (receiver as ReleaseNotesViewModel).navigateTo(NavDirection.FinishActivity)
            }
        }
    }

    /**
     * With caseIndex 7 the metadata describes MemberEligibilityViewModel.onTryAgainButtonClick,
     * and with any other index it describes SessionViewModel.loadNextSession, both with arity 0.
     * The caller must still pass a receiver of the type that the chosen branch casts to.
     */
    constructor(
        receiver: Any?,
        caseIndex: Int
    ) : this(
        0,
        receiver,
        if (caseIndex == 7) MemberEligibilityViewModel::class.java else SessionViewModel::class.java,
        if (caseIndex == 7) "onTryAgainButtonClick" else "loadNextSession",
        if (caseIndex == 7) "onTryAgainButtonClick()V" else "loadNextSession()V",
        0,
        caseIndex
    )
}
