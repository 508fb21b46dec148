/*
 * Reports one finished session to the API through retryWithBackoff, configured with three
 * attempts, a 2000 ms initial delay and a multiplier of 2.0. It logs an error when the final
 * result maps to an error.
 */
package app.cv.session

import app.exercise2.CvSessionFinishedRequestBody
import app.exercise2.CvSessionFinishedRequestInvoke
import app.ext.toResult
import app.result.Result2 as Result

class SessionSyncCoroutine(
    private val useCase: CvSessionFinishedUseCase,
    private val sessionId: String,
    private val request: CvSessionFinishedRequestBody,
) {
    suspend operator fun invoke() {
        val result =
            retryWithBackoff(
                maxAttempts = 3,
                initialDelayMs = 2000L,
                backoffMultiplier = 2.0,
            ) {
                // Each attempt builds a fresh call object, so no state carries over between
                // retries.
                SessionApiCallCoroutine(useCase, sessionId, request).invoke()
            }

        // Handle failure after retries are exhausted
        if (result.toResult() is Result.ErrorResult) {
            useCase.logger.error("Failed to sync CV Session after 3 attempts")
        }
    }

    private class SessionApiCallCoroutine(
        private val useCase: CvSessionFinishedUseCase,
        private val sessionId: String,
        private val request: CvSessionFinishedRequestBody,
    ) {
        /**
         * Wraps the request invoke in api.apiCall, and the value it returns is what
         * retryWithBackoff checks for success.
         */
        suspend operator fun invoke() =
            useCase.api.apiCall { CvSessionFinishedRequestInvoke(useCase.api, sessionId, request).invoke() }
    }
}
