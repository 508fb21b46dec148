/*
 * Comparator for two kinds of element, chosen by selector. A selector of 0 sorts contraction range
 * events newest first, and any other value sorts SyteNixPage by ascending order.
 */
package app.session.event

import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixPage

class OrderingComparator(private val selector: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (selector) {
            0 -> { //CalibrationContractionRangeEvent, newest first
               // The arguments are swapped to reverse the order. Because compareValues ranks null
               // lowest, null timestamps sort last.
               compareValues((o2 as CalibrationContractionRangeEvent).timestampMs, (o1 as CalibrationContractionRangeEvent).timestampMs)
            }
            else -> { //SyteNixPage
                compareValues((o1 as SyteNixPage).order, (o2 as SyteNixPage).order)
            }
        }
    }
}
