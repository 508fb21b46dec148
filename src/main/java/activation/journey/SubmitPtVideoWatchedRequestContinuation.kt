package activation.journey

import app.enrollment.schedule.EnrollmentServiceCodeRequest

/**
 * Casts the request's payload to ActivationJourneyApi and returns markPtVideoWatched's result.
 */
suspend inline fun EnrollmentServiceCodeRequest.submitPtVideoWatched(): Any? {
    return (payload as ActivationJourneyApi).markPtVideoWatched()
}
