/*
 * Runs one of three operations chosen by branch. owner and argument are fixed at construction, and
 * input is supplied on each call. The operations are a bulk insert of payer rows through the owner
 * DAO's adapter, a navigation step that reuses or replaces a back-stack entry, and building
 * index/key pairs for the items on one lazy-grid line. Each cast throws when owner, argument or
 * input does not fit the branch.
 */
package app.insurance

import app.compose.lazy.LazyGridItemLines
import app.compose.lazy.SessionCounter
import com.talratix.guarda.storage.database.tables.profile.insurance.InsurancePayerEntity
import androidx.sqlite.SQLiteConnection
import motion2.ItemKey
import navigation.BackStackEntry
import navigation.NavOptionsBuilder
import navigation.NavigatorCore

class SessionBatchFunction(val branch: Int, val owner: Any?, val argument: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (branch) {
            0 -> {
                val _connection = input as SQLiteConnection
                (owner as InsuranceProfileDao).insurancePayerInsertAdapter.insertAll(_connection, argument as List<InsurancePayerEntity>)
                return Unit
            }
            1 -> {
                val route = (input as BackStackEntry).arguments
                // A missing destination, or a lookup that finds none, ends the step with null
                // rather than navigating.
                val destination = input.destination ?: return null
                val destinationId = (owner as NavigatorCore).findDestination(destination, route.toBundle(), argument as NavOptionsBuilder) ?: return null
                // Same destination: the existing entry is reused
                if (destinationId.equals(destination)) {
                    return input
                }
                return (owner as NavigatorCore).graph().navigate(destinationId, destinationId.withArguments(route.toBundle()))
            }
            else -> {
                val itemLines = (owner as LazyGridItemLines)
                val itemSpans = argument as SessionCounter
                val line = itemLines.getLine(input as Int)
                val startIndex = line.lineStart
                val spans = line.items
                val spacesSize = spans.size
                val items = ArrayList<Pair<Int, ItemKey>>(spacesSize)
                // itemSpanStart is the running sum of earlier spans. For example, spans 1, 2 and 1
                // on a line starting at index 8 give pairs for indices 8, 9 and 10 with key starts
                // 0, 1 and 3.
                var itemSpanStart = 0
                for (i in 0..<spacesSize) {
                    val start = spans[i]
                    val itemSpan = start.span.toInt()
                    val element = ItemKey(itemSpans.nextKey(itemSpanStart, itemSpan))
                    items.add(Pair(startIndex + i, element))
                    itemSpanStart += itemSpan
                }
                return items
            }
        }
    }
}
