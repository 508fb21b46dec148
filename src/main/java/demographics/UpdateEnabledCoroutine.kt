/*
 * Sets the navigator's elevation to true only when the demographics state reports no error.
 */
package demographics

import app.enrollment5.EnrollmentViewModel

class UpdateEnabledCoroutine(
  val navigator: EnrollmentViewModel,
  val viewModel: DemographicsUiState,
) {

  suspend operator fun invoke() {
    navigator.updateElevation(!viewModel.hasError)
  }
}
