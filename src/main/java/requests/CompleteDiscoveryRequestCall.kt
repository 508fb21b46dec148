package requests

import discovery.CompleteDiscoveryService
import app.academy.watchedtime.ServiceEndpoints

class CompleteDiscoveryRequestCall(
    private val useCase: ServiceEndpoints,
) {
    /**
     * Throws ClassCastException when the endpoints do not implement
     * CompleteDiscoveryService.
     */
    suspend operator fun invoke() = (useCase.endpoints as CompleteDiscoveryService).completeDiscovery()
}
