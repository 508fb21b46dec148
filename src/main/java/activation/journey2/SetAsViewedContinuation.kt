/*
 * Forwards to fetchData, so the source needs its ServiceCodeProvider constructor.
 */
package activation.journey2

class SetAsViewedContinuation(private val useCase: ActivationJourneyDataSource) {
    suspend operator fun invoke() = useCase.fetchData()
}
