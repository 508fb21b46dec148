/*
 * Holds one of two jobs, chosen by which constructor ran. The first builds the session tab row,
 * emitting one SessionItemContent per step into the LazyListScope passed to invoke. The second
 * appends an "activities_days" HomeDataInfo to a mutable list and passes the stored StatsResponse
 * to SectionMappers.toWeekModel. The kind field set by each constructor decides which branch
 * invoke runs, and source and position take a different meaning in each.
 */
package app.lorralia.visualsignals

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import app.home.data.HomeDataInfo
import app.home.data.StatsResponse
import app.lorralia.session2.SessionStep

class ItemsLazyRowContent : Function1<Any?, Any?> {
    private val kind: Int
    private val items: List<Any?>
    private val source: Any?
    private val position: Int

    constructor(selectedIndex: Int, items: List<Any?>, boxScope: BoxWithConstraintsScope) {
        this.kind = 0
        this.items = items
        this.position = selectedIndex
        this.source = boxScope
    }

    constructor(items: MutableList<Any?>, id: Int, statsResponse: StatsResponse?) {
        this.kind = 1
        this.items = items
        this.position = id
        this.source = statsResponse
    }

    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val boxScope = this.source as BoxWithConstraintsScope
                val lazyRowScope = value as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val sessionItems = this.items as List<SessionStep>
                val itemCount: Int = sessionItems.size
                val contentType = ListIndexAccessor(sessionItems, 0)
                val current = this.position
                // Item keys are null, so items are identified by position; every item reads the
                // selected index captured when this object was built.
                lazyRowScope.items(itemCount, null, contentType) { index ->
                    SessionItemContent(sessionItems, boxScope, sessionItems, current, index)
                }
                return Unit
            }
            else -> {
                val statsResponse: StatsResponse? = this.source as StatsResponse?
                value as StatsResponse
                val current: Int? = statsResponse?.getActiveDays()
                val activitiesDaysModel = HomeDataInfo("activities_days", this.position, current)
                (this.items as MutableList<Any?>).add(activitiesDaysModel)
                // Null when the constructor was given no StatsResponse.
                return statsResponse?.let { it ->
                    SectionMappers.toWeekModel(it)
                }
            }
        }
    }
}
