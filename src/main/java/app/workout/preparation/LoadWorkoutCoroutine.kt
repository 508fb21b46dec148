package app.workout.preparation

import app.ext.collectUntilSuccess
import app.ext.onEachResult
import app.model3.Activity2
import app.model3.EquipmentCatalog
import app.result.Result2
import app.workout4.WorkoutSession

internal suspend fun WorkoutPreparationViewModel.loadWorkoutCoroutine() {

    // The workout is looked up by the id already in state (the draft session's), with its session.
    getWorkoutAndSessionResultByIdUseCase(state.value.workoutId)
        .onEachResult {
            when (it) {
                is Result2.Success -> {
                }

                else -> {}
            }
        }
        .collectUntilSuccess(LoadWorkoutStep(this))
}

private class LoadWorkoutStep(
    val viewModel: WorkoutPreparationViewModel
) : suspend (Pair<Activity2, WorkoutSession?>) -> Unit {

    override suspend fun invoke(pair: Pair<Activity2, WorkoutSession?>) {
        val workout = pair.first
        // The trainer's picture (the plan's photo) is not loaded yet: planImageUrl stays null.
        val planImageUrl: String? = null
        // The workout-preparation state: the workout, its session and each equipment item's setup
        // string key (empty when unknown), as PreparationStateLambda's preparation kind builds it.
        viewModel.updateState {
            copy(
                workout = workout,
                workoutSession = pair.second,
                trainerImageUri = planImageUrl,
                equipment = workout.equipment.map {
                    when (it.name) {
                        EquipmentCatalog.chair.name -> "move_equipment_setup_chair"
                        EquipmentCatalog.resistanceBands.name -> "move_equipment_setup_resistance_bands"
                        EquipmentCatalog.weights.name -> "move_equipment_setup_weights"
                        EquipmentCatalog.yogaMat.name -> "move_equipment_setup_yoga_mat"
                        else -> ""
                    }
                },
            )
        }
        viewModel.onWorkoutSelected(2131965194, 2131965193, 2131965198)
        // Assets load only after the state holds this workout.
        viewModel.loadAssets(workout)
    }
}
