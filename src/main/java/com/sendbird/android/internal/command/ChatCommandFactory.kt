/*
 * Turns a raw WebSocket payload into a typed received command. The first four characters name the
 * command type and the rest is its JSON body. Each known type name maps to one command class, and
 * some of these also receive the shared SendbirdContext. READ is split further by whether its body
 * carries a request id. An unknown name and any exception thrown while building a command both
 * yield null, so a caller sees a discarded command the same way as a failed one.
 */
package com.sendbird.android.internal.command

import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ws.ChannelEventCommand
import com.sendbird.android.internal.network.commands.ws.DeliveryEventCommand
import com.sendbird.android.internal.network.commands.ws.MemberCountCommand
import com.sendbird.android.internal.network.commands.ws.PollUpdateEventCommand
import com.sendbird.android.internal.network.commands.ws.PollVoteEventCommand
import com.sendbird.android.internal.network.commands.ws.ReactionCommand
import com.sendbird.android.internal.network.commands.ws.ReadAckCommand
import com.sendbird.android.internal.network.commands.ws.ReadEventCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedAdminFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedAdminMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedBroadcastMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedDeleteMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedEnterCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedExitCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedThreadInfoCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedUpdateFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedUpdateUserMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedUserMessageCommand
import textutil.StringPadding

internal open class ChatCommandFactory(
    private val context: SendbirdContext
) : CommandFactory {

    override val identifier: String = "chat_command_factory_id"

    override fun parseWebSocketEventCommand(payload: String): ReceiveSBCommand? {
        // The name is taken as four characters and the body as the remaining payload.length - 4
        // characters; for example, "MESG" followed by its JSON yields name MESG and the JSON alone
        // as the body.
        val commandName = StringPadding.take(4, payload)
        val commandJson = StringPadding.takeLast(payload.length - 4, payload)

        // Any exception thrown by a command constructor is caught here and logged, and the method
        // then returns null.
        try {
            return when (commandName) {
                CommandType.READ.name -> {
                    // A READ body that contains a req_id key is built as an acknowledgment, and
                    // one without it as a read event that also gets the context. The test is a raw
                    // substring search, so the key counts wherever it appears in the body.
                    if (commandJson.hasRequestId()) {
                        ReadAckCommand(commandJson)
                    } else {
                        ReadEventCommand(context, commandJson)
                    }
                }

                CommandType.SYEV.name -> ChannelEventCommand(context, commandJson)
                CommandType.DLVR.name -> DeliveryEventCommand(commandJson)
                CommandType.MESG.name -> ReceivedUserMessageCommand(commandJson)
                CommandType.FILE.name -> ReceivedFileMessageCommand(commandJson)
                CommandType.BRDM.name -> ReceivedBroadcastMessageCommand(commandJson)
                CommandType.ADMM.name -> ReceivedAdminMessageCommand(commandJson)
                CommandType.MEDI.name -> ReceivedUpdateUserMessageCommand(commandJson)
                CommandType.FEDI.name -> ReceivedUpdateFileMessageCommand(commandJson)
                CommandType.AEDI.name -> ReceivedAdminFileMessageCommand(commandJson)
                CommandType.MRCT.name -> ReactionCommand(context, commandJson)
                CommandType.DELM.name -> ReceivedDeleteMessageCommand(commandJson)
                CommandType.MTHD.name -> ReceivedThreadInfoCommand(context, commandJson)
                CommandType.ENTR.name -> ReceivedEnterCommand(commandJson)
                CommandType.EXIT.name -> ReceivedExitCommand(commandJson)
                CommandType.MCNT.name -> MemberCountCommand(commandJson)
                CommandType.PEDI.name -> PollUpdateEventCommand(commandJson)
                CommandType.VOTE.name -> PollVoteEventCommand(commandJson)
                else -> {
                    // Only the command name goes to the debug log; the full payload goes only to
                    // the dev log.
                    Logger.d("Discard a command: $commandName")
                    Logger.dev("Discard a command: $payload")
                    null
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
        // Reached only when building a command threw, because every branch of the when returns
        // directly.
        return null
    }
}
