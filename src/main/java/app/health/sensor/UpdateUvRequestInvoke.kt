/*
 * Uploads the body as UV-light data through the request's health endpoints.
 */
package app.health.sensor

class UpdateUvRequestInvoke(
    private val request: UvRequest,
    private val body: UpdateUvRequestBody
) {
    suspend operator fun invoke() = request.healthEndpoints.uploadUvLight(body)
}
