package activation.journey2

import sendbird.SendbirdRepository

class SubmitPtVideoWatchedContinuation(private val useCase: SendbirdRepository) {
    /**
     * Calls the repository through its invoke operator and returns that result.
     */
    suspend operator fun invoke() = useCase()
}
