package mibero

import com.talratix.guarda.move.loki.program.info.programinfo.GetMibeRoInfoRequest

/**
 * Suspend call that fetches the program information through the request's API.
 * The API is read from the request when the call runs.
 */
internal fun GetMibeRoInfoRequest.requestProgramInfo(
    id: String,
    includeHistory: String
) = suspend {
    // This only builds the lambda. No request is made until the lambda is invoked.
    api.requestProgramInfo(id, includeHistory)
}
