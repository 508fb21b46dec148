package app.workout.preparation

import app.model3.Activity2
import app.workout4.WorkoutSession

private suspend fun WorkoutPreparationViewModel.loadWorkoutCoroutine() {

    // The workout is looked up by the id already in state. onWorkoutSelected runs on every Success
    // emission, not just the first.
    exerciseRepository.observeWorkout(state.value.workoutId)
        .onEachResult {
            when (it) {
                is Result2.Success -> {
                    onWorkoutSelected()
                }

                else -> {}
            }
        }
        .onFailure {}
        .collectUntilSuccess(LoadWorkoutStep(this))
}

private class LoadWorkoutStep(
    val viewModel: WorkoutPreparationViewModel
) : suspend (Pair<Activity2, WorkoutSession?>) -> Unit {

    override suspend fun invoke(pair: Pair<Activity2, WorkoutSession?>) {
        val workout = pair.first
        // If the plan has no data, planImageUrl is null.
        val plan = viewModel.workoutRepository.observePlan().firstSuccess().dataOrNull()
        val planImageUrl =
            plan?.photo
        // Kind 0 selects the workout-preparation branch of PreparationStateLambda.
        viewModel.updateState(
            PreparationStateLambda(workout, pair, planImageUrl, 0)
        )
        viewModel.updateLabels(2131965194, 2131965193, 2131965198)
        // Assets load only after the state holds this workout.
        viewModel.loadAssets(workout)
    }
}
