/*
 * Builds a suspend lambda that casts the request's api to HubService and fetches the hub.
 */
package app.hub2

import authentication.recoverpassword.token.ServiceCodeRequest
import retrofit2.Response

internal fun hubRequest(request: ServiceCodeRequest): suspend () -> Response<HubResponse> = {
	val api = request.api as HubService
	api.getHub()
}
