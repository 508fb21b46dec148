package app.sessiondetails.upcoming

import feedback.oncall.OnCallServiceCodes
import session.mapping.SessionApi

/**
 * Loads the upcoming session details through the session API held by the receiver.
 */
internal suspend fun OnCallServiceCodes.invoke(): Any? {
    // Throws ClassCastException if endpoints is not a SessionApi.
    return (endpoints as SessionApi).fetchUpcomingSessions()
}
