package enrollment.painareas

class GetPainAreasContinuation(
    private val viewModel: PainAreasViewModel
) {
    /**
     * Only forwards to the view model's requestStep and holds no state.
     */
    suspend operator fun invoke() {
        viewModel.requestStep()
    }
}
