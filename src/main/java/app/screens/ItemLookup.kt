package app.screens

import app.schedule.WeekDayPlan

/** Content type of the day items; every item has the same, null, type. */
class ItemLookup(
    @JvmField val items: List<WeekDayPlan>,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val index = (o as Number).toInt()
        // An index outside the list still throws IndexOutOfBoundsException. The item itself is
        // unused.
        items.get(index)
        return null
    }
}
