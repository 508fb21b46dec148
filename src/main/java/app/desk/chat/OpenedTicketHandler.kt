package app.desk.chat

import com.sendbird.android.exception.SendbirdException
import com.sendbird.desk.android.Ticket
import app.sendbird.TorbeToAgentInformation

/**
 * Takes the member's opened tickets: the agent of the ticket whose conversation the channel screen shows becomes its
 * header's agent. An error, or no such ticket, leaves the header as it is.
 */
class OpenedTicketHandler(private val viewModel: DeskChannelViewModel) : Ticket.GetOpenedListHandler {
    override fun onResult(tickets: List<Ticket>?, hasNext: Boolean, e: SendbirdException?) {
        val ticket = tickets?.firstOrNull { it.channel.url == viewModel.channelUrl } ?: return
        val agent = ticket.agent ?: return
        viewModel.headerState.value = TorbeToAgentInformation(agent.profileUrl, agent.name)
    }
}
