/*
 * Sorts items by the given SwitchingComparator and, only when it reports a tie, falls back to
 * comparing each item's sortOrder with SessionUtils.compareNullable.
 */
package sections.mapping

import app.academy.AcademyContentResponse
import app.dashboard.sections.SwitchingComparator
import app.loki.ui2.SessionUtils

class PrimaryThenIdComparator<T>(private val primaryComparator: SwitchingComparator) :
    Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val primaryResult = primaryComparator.compare(o1, o2)
        if (primaryResult != 0) return primaryResult

        // At runtime both items must be AcademyContentResponse whatever T is, or these casts throw
        // ClassCastException.
        val id1 = (o1 as AcademyContentResponse).sortOrder
        val id2 = (o2 as AcademyContentResponse).sortOrder

        return SessionUtils.compareNullable(id1, id2)
    }
}
