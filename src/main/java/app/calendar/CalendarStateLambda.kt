package app.calendar

class CalendarStateLambda(
    val state: S0.t0_2<Any?>,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(
        value: Any?
    ) {
        // Kind 0 expects a Boolean and any other kind expects p1.e_2, so a wrong type throws on
        // the cast.
        when (kind) {
            0 -> {
                state.value = value as Boolean
            }
            else -> {
                val drawScope = value as p1.e_2
                state.value = a2.h_2(
                    drawScope.C(drawScope.c())
                )
            }
        }
    }
}
