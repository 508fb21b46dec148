/*
 * Asks the wearable setup navigation for the pairing flow direction and navigates there.
 */
package app.activity2

class PairButtonClickLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val pairFlow = viewModel.wearableSetupNavigation.getPairFlowDirection()
        viewModel.navigateTo(pairFlow)
    }
}
