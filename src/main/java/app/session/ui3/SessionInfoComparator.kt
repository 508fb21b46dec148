package app.session.ui3

import kotlin.comparisons.compareValues
import exercise.results.SessionInfo

/** Orders sessions by their session number. */
private class SessionInfoComparator : Comparator<SessionInfo> {
    /**
     * Null handling and the direction of the order come from compareValues.
     */
    override fun compare(first: SessionInfo, second: SessionInfo): Int {
        return compareValues(first.sessionNumber, second.sessionNumber)
    }
}
