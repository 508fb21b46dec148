package app.calendar

import app.ui.helpers.ScreenHelpers

class CalendarActionLambda(
    val index: Int,
    val onClick: Function0<Unit>,
    val enabled: Boolean
) : Function3<k0.L_2, S0.o, Int, Unit> {

    override fun invoke(
        scope: k0.L_2,
        composer: S0.o,
        changed: Int
    ) {
        // Whether RemindersCard gets onClick as given depends on enabled, through enabledOrNoOp.
        val action = ScreenHelpers.enabledOrNoOp(onClick, enabled)
        RemindersCard(
            index,
            0,
            composer,
            action
        )
    }
}
