package mapping

import dates.toSortableDate
import reschedule.AvailableSlotResponse
import y5.l_2

// Kind 0 orders slot responses by their start date; any other kind orders by the compared field.
internal class MappingComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            // Both operands must be AvailableSlotResponse; mixing types makes the cast throw
            // ClassCastException.
            0 -> compareValues((o1 as AvailableSlotResponse).start.toSortableDate(), (o2 as AvailableSlotResponse).start.toSortableDate())
            else -> compareValues((o1 as l_2.a_2).a, (o2 as l_2.a_2).a)
        }
    }
}
