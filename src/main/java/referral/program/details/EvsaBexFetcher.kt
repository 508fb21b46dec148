package referral.program.details

class EvsaBexFetcher(private val viewModel: ReferralProgramDetailsViewModel) {
  suspend operator fun invoke() {
    val evsaBex = viewModel.eventTracker.fetchEvsaBex()
    // One copy clears isLoading and stores the action, keeping other fields.
    viewModel.stateHolder.value =
      viewModel.stateHolder.value.copy(isLoading = false, action = evsaBex)
  }
}
