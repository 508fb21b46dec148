/*
 * Casts the request payload to AppApi and calls getMe with the chat names joined by commas. A null
 * list is passed on as null.
 */
package app.me

import app.api2.AppApi
import app.drararo.phase.PhaseDetailsRequest

suspend fun fetchMe(
    source: PhaseDetailsRequest,
    chatNames: List<String>?
): Any {
    return (source.payload as AppApi).getMe(
        chatNames?.joinToString(separator = ",")
    )
}
