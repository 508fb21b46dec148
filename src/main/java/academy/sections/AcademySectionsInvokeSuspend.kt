/*
 * Suspends on the provider's service, cast to AudioApi, to fetch academy sections; a service of
 * another type throws ClassCastException.
 */
package academy.sections

import app.audio.AudioApi
import app.move.prescription.ServiceCodeProvider

class AcademySectionsInvokeSuspend(
    private val request: ServiceCodeProvider,
) {

    suspend operator fun invoke(): Any? {
        val service = request.service as AudioApi
        return service.getAcademySections()
    }
}
