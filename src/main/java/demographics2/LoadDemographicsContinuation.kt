/*
 * Invoking this suspends until the view model has loaded the demographics data.
 */
package demographics2

class LoadDemographicsContinuation(private val viewModel: DemographicsSinglePageViewModel) {
    suspend operator fun invoke() {
        viewModel.loadEnrollmentDemographicsData()
    }
}
