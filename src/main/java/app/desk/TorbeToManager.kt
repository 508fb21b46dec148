/*
 * Implements the desk contract on the Sendbird Desk SDK, taking the user id, access token and
 * nickname from member preferences. initDesk connects when needed and then authenticates. The two
 * ticket methods pass the caller's callback and this manager into handler classes, which receive
 * the SDK results.
 */
package app.desk

import com.talratix.guarda.R
import app.preferences2.MemberPreferences
import com.sendbird.desk.android.SendBirdDesk
import com.sendbird.desk.android.Ticket
import enrollment.callback.ConditionCallback
import enrollment.callback.ConditionStateCallback
import localization.LocalizedStrings
import sendbird.ConnectResult
import sendbird.init.SendbirdService

class TorbeToManager(
    @JvmField val sendBirdPreferences: MemberPreferences,
    private val localizedStrings: LocalizedStrings,
    private val sendbirdService: SendbirdService
) : DeskService {

    override suspend fun initDesk(callback: ConditionCallback) {
        // The id given to authenticate is read from the deepLinkNavPinCode preference.
        val userId = sendBirdPreferences.deepLinkNavPinCode
        val accessToken = sendBirdPreferences.sendBirdAccessToken

        // Authenticate at once when the service is already connected (the desk initialised with it);
        // otherwise a full connect must succeed first, and a failed connect calls onDismiss without
        // authenticating.
        if (sendbirdService.isConnected) {
            SendBirdDesk.authenticate(userId, accessToken, DeskAuthenticateHandler(callback))
        } else {
            when (sendbirdService.fullConnect()) {
                is ConnectResult.Success -> SendBirdDesk.authenticate(userId, accessToken, DeskAuthenticateHandler(callback))
                is ConnectResult.Failed -> callback.onDismiss()
            }
        }
    }

    override fun fetchOpenedTickets(callback: OpenedTicketsCallback) {
        // Passes 0 as the start offset so the list begins at the first opened ticket; the handler
        // also gets this manager.
        Ticket.getOpenedList(0, OpenedTicketsHandler(callback, this))
    }

    override fun createTicket(
        onGoingProgram: String,
        eligiblePrograms: String,
        birthDate: String,
        callback: ConditionStateCallback
    ) {
        // The title comes from a localized string resource and the name from the stored nickname.
        // The program and birth date values are not sent in this call; they are handed to
        // TicketCreateHandler together with the callback.
        Ticket.create(
            localizedStrings.getString(
                R.string._1031_support_finished_onboarding_sendbird_ticket_title
            ),
            sendBirdPreferences.sendBirdUserNickname,
            TicketCreateHandler(
                callback,
                this,
                onGoingProgram,
                eligiblePrograms,
                birthDate
            )
        )
    }
}
