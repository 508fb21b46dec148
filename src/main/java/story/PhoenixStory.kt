/*
 * Collects story items and derives at construction its length, the items grouped and ordered by
 * position, and flags for the background circle style.
 */
package story

import androidx.annotation.StringRes
import com.talratix.guarda.loki.ui.model.BackgroundCircles

data class PhoenixStory(
    val id: String? = null,
    @StringRes val title: Int? = null,
    val items: List<PhoenixStoryItem>,
    val backgroundCircles: BackgroundCircles = BackgroundCircles.NONE,
    val isToShowWave: Boolean = true,
    val isToCheckMicPermission: Boolean = false,
    val extraDuration: Long = 0L,
    val shouldFadeOut: Boolean = true,
) {
    /**
     * Latest end among items, e.g. ends 3000 and 5000 give 5000; extraDuration is not added, and
     * an empty items list makes maxOf throw.
     */
    val duration: Long = items.maxOf { it.end }
    /**
     * Keys keep first-seen order: positions 1, 0, 1 give keys 1 then 0, with both position-1 items
     * in list order.
     */
    val itemsByPosition: LinkedHashMap<Int, MutableList<PhoenixStoryItem>> = LinkedHashMap<Int, MutableList<PhoenixStoryItem>>()
        .apply {
            items.forEach { item ->
                getOrPut(item.position) { mutableListOf() } += item
            }
        }
    /**
     * Sorted ascending, so the example above yields [0, 1].
     */
    val positions = itemsByPosition.keys.sorted()
    /**
     * Each flag matches one value only; the default NONE leaves all three false.
     */
    val hasCircles: Boolean = backgroundCircles == BackgroundCircles.CIRCLES
    val hasStartCircle: Boolean = backgroundCircles == BackgroundCircles.START_CIRCLE
    val hasEndCircle: Boolean = backgroundCircles == BackgroundCircles.END_CIRCLE
}
