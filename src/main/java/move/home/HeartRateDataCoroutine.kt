/*
 * Pairs a WeekYear with a Unit trigger value and returns both unchanged as a Pair.
 */
package move.home

import app.booking.slot.WeekYear

// compiled from: MoveHomeViewModel.kt
class HeartRateDataCoroutine : suspend (WeekYear, Unit) -> Pair<WeekYear, Unit> {
    override suspend fun invoke(weekYear: WeekYear, trigger: Unit): Pair<WeekYear, Unit> {
        return Pair(weekYear, Unit)
    }
}
