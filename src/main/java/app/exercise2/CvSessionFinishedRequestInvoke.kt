/*
 * Bundles a finished-session request, account id and body, so invoking the object calls
 * markSessionFinished on the request's repository.
 */
package app.exercise2

class CvSessionFinishedRequestInvoke(private val request: CvSessionFinishedRequest,
                                     private val accountUuid: String,
                                     private val body: CvSessionFinishedRequestBody) {

    suspend operator fun invoke() = request.repository.markSessionFinished(accountUuid, body)
}
