// Stand-in for the Sendbird Desk SDK (not served): a support ticket of the user signed in with
// SendBirdDesk, kept in this process with its custom fields; its conversation is a group channel it makes on the
// chat server (as the desk does). Every ticket kept is open.
package com.sendbird.desk.android

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.ChatPostRequest
import com.sendbird.android.internal.request
import java.time.Instant

class Ticket private constructor(private val title: String, private val userName: String?, val channel: GroupChannel) {
    /** When the ticket was opened (ISO-8601, UTC). */
    val issuedAt: String = Instant.now().toString()

    private val fields = LinkedHashMap<String, String>()

    /** The desk's agent assigned to the ticket: the member of its channel other than its user, once one joined. */
    val agent: Agent?
        get() = channel.members.firstOrNull { it.userId != SendbirdChat.currentUser?.userId }?.let { Agent(it.userId, it.nickname) }

    /** Adds the fields to the ticket's own, replacing those of the same key. */
    fun setCustomFields(customFields: Map<String, String>, handler: SetCustomFieldHandler) {
        synchronized(fields) { fields.putAll(customFields) }
        handler.onResult(this, null)
    }

    fun interface GetOpenedListHandler {
        fun onResult(tickets: List<Ticket>?, hasNext: Boolean, e: SendbirdException?)
    }

    fun interface CreateHandler {
        fun onResult(ticket: Ticket?, e: SendbirdException?)
    }

    fun interface SetCustomFieldHandler {
        fun onResult(ticket: Ticket?, e: SendbirdException?)
    }

    companion object {
        private const val PAGE_SIZE = 10
        private var lastId = 0

        /**
         * One page of the user's open tickets from offset, newest first; hasNext tells whether more follow. Each
         * ticket's conversation is read again from the chat server first (its agent, once one joined).
         */
        @JvmStatic
        fun getOpenedList(offset: Int, handler: GetOpenedListHandler) {
            val tickets = SendBirdDesk.tickets() ?: return handler.onResult(null, false, SendBirdDesk.notAuthenticated())
            val page = synchronized(tickets) { tickets.drop(offset).take(PAGE_SIZE) }
            val hasNext = offset + page.size < tickets.size
            if (page.isEmpty()) return handler.onResult(page, hasNext, null)
            val left = java.util.concurrent.atomic.AtomicInteger(page.size)
            page.forEach { ticket ->
                ticket.channel.refresh { if (left.decrementAndGet() == 0) handler.onResult(page, hasNext, null) }
            }
        }

        /**
         * Opens a ticket for the signed-in user, with a new channel for its conversation made on the chat server; the
         * handler gets the server's error when it cannot be made.
         */
        @JvmStatic
        fun create(title: String, userName: String?, handler: CreateHandler) {
            val tickets = SendBirdDesk.tickets() ?: return handler.onResult(null, SendBirdDesk.notAuthenticated())
            val url = synchronized(tickets) { "sendbird_desk_ticket_${++lastId}" }
            val asked = JsonObject().apply {
                addProperty("channel_url", url)
                addProperty("name", title)
            }
            request(ChatPostRequest("/v3/group_channels", asked)) { json, e ->
                if (json == null) return@request handler.onResult(null, e)
                val ticket = synchronized(tickets) {
                    Ticket(title, userName, GroupChannel(url).apply { update(json) }).also { tickets.add(0, it) }
                }
                handler.onResult(ticket, null)
            }
        }
    }
}
