package enrollment.painareas

class FooterButtonClickContinuation(
    private val viewModel: PainAreasViewModel
) {
    /**
     * Only forwards to the view model's submitStep and holds no state.
     */
    suspend operator fun invoke() {
        viewModel.submitStep()
    }
}
