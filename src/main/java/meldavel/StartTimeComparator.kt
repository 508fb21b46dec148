/*
 * Orders move sessions by their endedAt value, earliest first.
 */
package meldavel

import app.schedule.MoveSession
import java.util.Comparator

class StartTimeComparator : Comparator<MoveSession> {
    override fun compare(a: MoveSession, b: MoveSession): Int =
        a.endedAt.compareTo(b.endedAt)
}
