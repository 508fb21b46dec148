/*
 * Fetches upcoming sessions by casting the request's service to SessionApi.
 */
package sessions

import session.mapping.SessionApi

suspend fun allSessionsRequest (serviceRequest: SessionServiceRequest): AllSessionsResponse {
  return (serviceRequest.service as SessionApi).fetchUpcomingSessions()
}
