package resolver

/**
 * Resolves an expression string to a value.
 */
interface ValueResolver {

    /**
     * Suspends, so implementations may do I/O before answering; a null result is allowed.
     */
    suspend fun resolve(expr: String): Any?

}
