/*
 * Casts the request's service to SupportApi, which throws if it is another type, then posts the
 * body.
 */
package app.contactsupport

import api.support.SupportApi

suspend fun contactSupportRequestContinuation(
    request: ContactSupportRequest,
    body: ContactSupportRequestBody,
) = (request.service as SupportApi).postSupportRequest(body)
