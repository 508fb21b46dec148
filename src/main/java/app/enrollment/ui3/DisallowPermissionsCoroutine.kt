/*
 * Submits the given trainer through the view model, suspending until submit finishes.
 */
package app.enrollment.ui3

import trainer2.PersonalTrainer

class DisallowPermissionsCoroutine(
    private val viewModel: TrainerInfoViewModel,
    private val trainer: PersonalTrainer
) {

    suspend operator fun invoke() {
        viewModel.submit(trainer)
    }
}
