package app.calendar

class HideCalendarLoadingEffect(
    val state: S0.t0_2<Boolean>,
    val isEnabled: Boolean
) : suspend (rL.D_2) -> Unit {
    override suspend fun invoke(scope: rL.D_2) {
        // This only ever sets the state to false. When enabled, the state is left untouched.
        if (!isEnabled) {
            state.value = false
        }
    }
}
