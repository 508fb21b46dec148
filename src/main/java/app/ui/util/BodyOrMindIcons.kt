/*
 * Maps "body" or "mind" to a fixed pair of integers; any other type gives null.
 */
package app.ui.util

fun getBodyOrMindIcons(type: String): Pair<Int, Int>? =
    when(type) {
        "body" -> {
            Pair(2131231301, 2131231300)
        }
        "mind" -> {
            Pair(2131231403, 2131231399)
        }
        else -> {
            null
        }
    }
