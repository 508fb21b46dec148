/*
 * Records named timestamps in an insertion-ordered map and reports time spans between them; every
 * member except totalInitElapsedTime is synchronized on the object.
 */
package com.sendbird.android.internal.utils

object LineTimeLogger {
    private val times = mutableMapOf<String, Long>()

    @Synchronized
    internal fun add(key: String) {
        times[key] = System.currentTimeMillis()
    }

    @Synchronized
    internal fun clear() {
        times.clear()
    }

    /**
     * Gives the span from the earliest to the latest chat_init entry, e.g. stamps 100 and 350 give
     * 250; with no match it gives 0.
     */
    @Synchronized
    internal fun initMethodTime() =
        toList()
            .filter { it.first.startsWith("chat_init") }
            .sortedBy { it.second }
            .let { (it.lastOrNull()?.second ?: 0L) - (it.firstOrNull()?.second ?: 0L) }

    @Synchronized
    internal fun mainCreationTime() =
        toList()
            .filter { it.first.startsWith("scm") }
            .sortedBy { it.second }
            .let { (it.lastOrNull()?.second ?: 0L) - (it.firstOrNull()?.second ?: 0L) }

    @Synchronized
    internal fun toList(): List<Triple<String, Long, Long>> {
        // The third value is the gap to the previous entry in map order, and 0 for the first
        // entry; re-adding a key updates its time but not its position.
        return times.toList().mapIndexed { index, line ->
            Triple(line.first, line.second, times.toList().getOrNull(index - 1)?.second?.let { line.second - it } ?: 0L)
        }
    }

    @Synchronized
    internal fun toOutput(): String {
        return toList().joinToString("\n") { it.toString() }
    }

    @Synchronized
    internal fun totalElapsedTime() =
        toList().sumOf { it.third }

    internal fun totalInitElapsedTime() =
        toList().takeWhile { it.first != "INIT_FINISHED" }.sumOf { it.third }
}
