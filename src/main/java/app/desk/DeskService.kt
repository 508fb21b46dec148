/*
 * Declares the support-desk contract: a suspending setup step, listing open tickets and creating a
 * ticket, each reporting its outcome through a callback.
 */
package app.desk

import enrollment.callback.ConditionCallback
import enrollment.callback.ConditionStateCallback

interface DeskService {

    suspend fun initDesk(callback: ConditionCallback)

    fun fetchOpenedTickets(callback: OpenedTicketsCallback)

    fun createTicket(
        onGoingProgram: String,
        eligiblePrograms: String,
        birthDate: String,
        callback: ConditionStateCallback
    )
}
