/*
 * Invokable wrapper that forwards to the repository's fetchResult and returns its result
 * unchanged.
 */
package activation.journey2

import app.common.ApiResultRepository

class GetActivationJourneyContinuation(private val useCase: ApiResultRepository) {
    suspend operator fun invoke() = useCase.fetchResult()
}
