/*
 * Calls the enrollment view model's requestStep from inside a launched coroutine.
 */
package enrollment.forms

class GetLanleLixCoroutine(
    private val viewModel: EnrollmentFormsViewModel
) {

    suspend fun invokeSuspend() {
        viewModel.requestStep()
    }

}
