/*
 * Invokable wrapper that forwards to the ApiSource's fetchResult and returns its result unchanged.
 */
package activation.journey2

import app.storage.ApiSource

class MarkKitVideoAsWatchedContinuation(private val useCase: ApiSource) {
    suspend operator fun invoke() = useCase.fetchResult()
}
