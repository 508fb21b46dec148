package app.navigation2

import practice.ui.PracticeViewModel

/**
 * Reads [PracticeViewModel.practiceFlow] of the bound view model.
 */
class PracticeFlowGetter(val receiver: PracticeViewModel) : Function0<Any?>
{
    /**
     * The property is read on every call, so later reassignments are seen.
     */
    override fun invoke(): Any? = receiver.practiceFlow
}
