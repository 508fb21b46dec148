/*
 * Exception for a bad response, with the response and its cached text in the message.
 */
package response

internal open class BadResponseException : IllegalStateException {
    constructor(response: EI.c_2, cachedResponseText: String) :
        super("Bad response: $response. Text: \"$cachedResponseText\"")
    internal constructor() : super()
}
