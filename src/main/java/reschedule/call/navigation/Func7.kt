package reschedule.call.navigation

import app.navigation18.NavDirection

/** Where the reschedule screen goes: [Leave] without rescheduling, [Back] once rescheduled; both close it. */
object Func7 {
    val Leave: NavDirection = NavDirection.FinishActivity
    val Back: NavDirection = NavDirection.FinishActivity
}
