package app.effects2

import app.refresh.RefreshController

class RefreshEffect(
    private val controller: RefreshController
) : suspend (rL.D_2) -> Unit {
    /**
     * Each launch of this effect triggers exactly one refresh.
     */
    override suspend fun invoke(scope: rL.D_2) {
        controller.refresh()
    }
}
