/*
 * Holds a mutable count next to a limit that defaults to Int.MAX_VALUE.
 */
package app.metrics4

class Budget(val limit: Int = Int.MAX_VALUE) {
    var count: Int = 0
}
