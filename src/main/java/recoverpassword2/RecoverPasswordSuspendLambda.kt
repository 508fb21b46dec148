/*
 * Suspend function object that sends the captured email, wrapped in a request body, to the
 * request's service and returns the result.
 */
package recoverpassword2

class RecoverPasswordSuspendLambda(
    private val `$this_recoverPassword`: RecoverPasswordRequest,
    private val `$email`: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        `$this_recoverPassword`.service.recoverPassword(RecoverPasswordRequestBody(`$email`))
}
