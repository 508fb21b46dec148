package dordetec

import app.loki.audio.LokiDordeTecApi
import service.PickupInfoSignatureDataSerializer

// Posts the request body through the API instance held by the service.
internal class DordeTecRequestCoroutine(
    private val service: PickupInfoSignatureDataSerializer,
    private val requestBody: DordeTecRequestBody
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        // Throws ClassCastException if the service's payload is not a LokiDordeTecApi.
        return (service.payload as LokiDordeTecApi).postDordeTec(requestBody)
    }

}
