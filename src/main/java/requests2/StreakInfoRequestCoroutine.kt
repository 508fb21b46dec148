/*
 * Suspending call that fetches streak info through the provider's api, used as a MoveApi.
 */
package requests2

import app.move.api.MoveApi

class StreakInfoRequestCoroutine(private val provider: StreakServiceCodeProvider) {
    public suspend fun invoke(): Any? = (provider.api as MoveApi).getStreakInfo()
}
