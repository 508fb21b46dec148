package requests

import discovery.CompleteDiscoveryService
import app.academy.watchedtime.ServiceEndpoints

class CompleteDiscoveryRequestCall(
    private val useCase: ServiceEndpoints,
) {
    /**
     * Throws ClassCastException when the endpoints' api does not implement
     * CompleteDiscoveryService.
     */
    suspend operator fun invoke() = (useCase.api as CompleteDiscoveryService).completeDiscovery()
}
