package retry

/**
 * The retry settings that SendSessionDataUseCase's no-argument constructor holds as its delegate;
 * nothing reads them back, so the class keeps only its constructor.
 */
class RetryPolicy(maxAttempts: Int, backoffFactor: Float, retryOnFailure: Boolean)
