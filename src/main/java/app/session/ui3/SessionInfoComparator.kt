package app.session.ui3

import app.loki.ui2.SessionUtils
import exercise.results.SessionInfo

/** Orders sessions by their session number. */
private class SessionInfoComparator : Comparator<SessionInfo> {
    /**
     * Null handling and the direction of the order come from SessionUtils.compareNullable.
     */
    override fun compare(first: SessionInfo, second: SessionInfo): Int {
        return SessionUtils.compareNullable(first.sessionNumber, second.sessionNumber)
    }
}
