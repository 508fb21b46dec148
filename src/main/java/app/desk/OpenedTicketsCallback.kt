package app.desk

/**
 * The result of DeskService.fetchOpenedTickets: [api] receives the first opened ticket's issue
 * time and its channel's unread message count; [invokeCallback] runs when the query fails or
 * finds no opened ticket.
 */
class OpenedTicketsCallback(
    @JvmField val api: (issuedAt: String, unreadMessageCount: Int) -> Unit,
    private val onNoTicket: () -> Unit,
) {
    fun invokeCallback() = onNoTicket()
}
