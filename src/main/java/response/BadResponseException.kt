package response

/**
 * The no-argument constructor builds an exception with no message.
 */
internal open class BadResponseException(response: EI.c_2, cachedResponseText: String) :
    IllegalStateException("Bad response: $response. Text: \"$cachedResponseText\"") {
    internal constructor() : super()
}
