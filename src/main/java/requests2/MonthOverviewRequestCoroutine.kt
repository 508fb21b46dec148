/*
 * Suspending call that fetches the monthly overview for the stored month and year through the
 * provider's api, used as a MoveApi.
 */
package requests2

import app.move.api.MoveApi

class MonthOverviewRequestCoroutine(private val provider: MoveServiceCodeProvider, private val month: Int, private val year: Int) {
    public suspend fun invoke(): Any? = (provider.api as MoveApi).getMonthlyOverview(month, year)
}
