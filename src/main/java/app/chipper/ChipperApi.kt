/*
 * Declares how callers configure Chipper: one call sets everything at once, and separate calls
 * later change or clear the user and endpoint.
 */
package app.chipper

interface ChipperApi {
    fun initialize(
        utcOffSet: String,
        language: String,
        programUuid: String,
        memberAccountUuid: String,
        url: String,
        apiKey: String,
        region: String,
        memberUnit: String
    )

    fun setUser(programUuid: String, memberAccountUuid: String)
    fun setEndpoint(url: String, apiKey: String, region: String, memberUnit: String)

    fun reset()
}
