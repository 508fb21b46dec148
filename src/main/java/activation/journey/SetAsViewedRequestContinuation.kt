package activation.journey

/**
 * Casts the wrapped service to ActivationJourneyApi and returns markViewed's result.
 */
internal suspend inline fun ServiceCodeProvider.setAsViewed(): Any? {
    return (service as ActivationJourneyApi).markViewed()
}
