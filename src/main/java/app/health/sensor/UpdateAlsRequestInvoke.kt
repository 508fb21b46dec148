/*
 * Uploads the body as ambient-light data through the request's health endpoints.
 */
package app.health.sensor

class UpdateAlsRequestInvoke(
    private val request: AlsRequest,
    private val body: UpdateAlsRequestBody
) {
    suspend operator fun invoke() = request.healthEndpoints.uploadAmbientLight(body)
}
