package dordetec

import app.loki.audio.LokiDordeTecApi
import app.schedule.pickup.PickupServiceCodeProvider

// Posts the request body through the API instance held by the service.
internal class DordeTecRequestCoroutine(
    private val service: PickupServiceCodeProvider,
    private val requestBody: DordeTecRequestBody
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        // Throws ClassCastException if the service's payload is not a LokiDordeTecApi.
        return (service.payload as LokiDordeTecApi).postDordeTec(requestBody)
    }

}
