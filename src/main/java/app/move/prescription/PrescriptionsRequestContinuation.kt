/*
 * Invoking an instance casts the provider's service to the API type and returns its
 * getPrescriptions result.
 */
package app.move.prescription

import meldavel.WeekMeldaVel as MoveHomeApiService

class PrescriptionsRequestContinuation(private val provider: ServiceCodeProvider) {

    suspend operator fun invoke(): Any? {
        return (provider.service as MoveHomeApiService).getPrescriptions()
    }
}
