/*
 * View model for the availability forms enrollment step. It builds an observable state holder,
 * attaches saved state, and then starts a coroutine that fetches trainer info through
 * trainerRepository. When that fetch succeeds, the trainer's name is copied into the state.
 * canGoBack is false, and the primary action completes the step.
 */
package com.talratix.guarda.enrollment.ui.step.move.availabilityforms

import androidx.lifecycle.SavedStateHandle
import availabilityui.AvailabilityFormsState
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import enrollmentflow.Analytics
import enrollmentflow.EventBus
import enrollmentflow.FlowTracker
import formsbase.BaseFormsViewModel
import launching.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as Result
import scopes.ViewModelScopes
import snapshotfactory.SnapshotStates
import snapshotstate.StateHolder
import snapshotstate.StructuralPolicy
import trainerdata.RemoteFeatureToggle
import trainermodel.TrainerInfo

class AvailabilityFormsViewModel(
    val trainerRepository: RemoteFeatureToggle,
    analytics: Analytics,
    flowTracker: FlowTracker,
    eventBus: EventBus,
    appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseFormsViewModel(analytics, eventBus, flowTracker, appSharedPreferences) {

    override val canGoBack = false
    override val route = EnrollmentStepRoutes.AVAILABILITY_FORMS.getRoute()

    /**
     * The holder starts with a null trainer name and uses the structural policy, so an equal copy
     * does not count as a change.
     */
    val stateLazy: Lazy<StateHolder<AvailabilityFormsState>> = lazy {
        SnapshotStates.stateOf(AvailabilityFormsState(null), StructuralPolicy)
    }

    /**
     * Reading stateLazy.value here forces the lazy block during construction, so state and
     * stateLazy.value are always the same holder.
     */
    val state: StateHolder<AvailabilityFormsState> = stateLazy.value

    init {
        attachSavedState(savedStateHandle, null)

        ViewModelScopes.scopeOf(this).launch { loadAvailability() }
    }

    private suspend fun loadAvailability() = trainerRepository.trainerInfoRequest().also { result ->
        if (result is Result.Success) {
            // A success whose data is null leaves trainerName as null. Any result that is not
            // Result.Success leaves the state unchanged.
            val info = result.data as TrainerInfo?
            stateLazy.value.value = state.value.copy(trainerName = info?.name)
        }
    }

    override fun onPrimaryAction() {
        completeStep()
    }
}
