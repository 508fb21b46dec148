package app.enrollment.ui

import app.activity3.AudioOption

/** Content type of each list item: reads the item and reports no type. */
class ListItemKeyLambda(private val items: List<AudioOption.WithAudio>) : Function1<Int, Any?> {
    /**
     * Returns null for every index, so all rows share one content type; get throws for an index
     * outside the list.
     */
    override fun invoke(p1: Int): Any? {
        val it = p1
        items.get(it)
        return null
    }
}
