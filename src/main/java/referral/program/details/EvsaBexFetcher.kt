/*
 * Fetches the action through the view model's event tracker and publishes it, which ends loading
 * and keeps the other state fields.
 */
package referral.program.details

class EvsaBexFetcher(private val viewModel: ReferralProgramDetailsViewModel) {
  suspend operator fun invoke() {
    val evsaBex = viewModel.eventTracker.fetchEvsaBex()
    viewModel.state.value =
      viewModel.state.value.copy(isLoading = false, action = evsaBex)
  }
}
