/*
 * Lets a (key, language) pair act as a callback that gives the view model a ScheduleSlotHandler.
 */
package enrollment.schedule

import app.schedule2.ScheduleSlotLanguage

class ScheduleSlotReceiverFunction(
    private val receiver: ScheduleSlotViewModel,
) : (Pair<*, ScheduleSlotLanguage>) -> Unit {
    override fun invoke(pair: Pair<*, ScheduleSlotLanguage>) {
        receiver.updateState(ScheduleSlotHandler(receiver, pair))
    }
}
