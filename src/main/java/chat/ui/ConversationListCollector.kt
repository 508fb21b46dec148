/*
 * Fetches the conversation list over the socket and turns its first channel into the chat's
 * channel state. collect emits "v2:conversation:list" with a default ConversationListRequest and
 * always clears the fullscreen loader, whatever the result. A decoded reply sets channelInfo, the
 * last-seen cursor and the participants, then starts five more collectors on the view model. A
 * failed emit sets the CONVERSATION_LIST error state and tracks a ChatConfig error event instead.
 */
package chat.ui

import androidx.lifecycle.viewModelScope
import app.chat.domain.ChatChannel
import app.chat.domain.ChatChannelParticipant
import app.ext.toOrgJsonValue
import app.result.Result2 as Result
import com.talratix.guarda.chat.logic.conversationlist.ConversationListChannelsResponse
import com.talratix.guarda.chat.ui.domain.ChatErrorState
import conversationlist.ConversationListRequest
import com.talratix.guarda.chat.logic.conversationlist.ParticipantType
import com.talratix.guarda.chat.logic.domain.events.ChatEvent
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject

class ConversationListCollector(
    private val viewModel: ChatViewModel,
) {

    /**
     * encodeDefaults makes the request serialize its default-valued fields, which matters here
     * because the request is built with no arguments.
     */
    class ConversationListJsonConfig : Function1<JsonBuilder, Unit> {
        override fun invoke(receiver: JsonBuilder) {
            receiver.encodeDefaults = true
        }
    }

    suspend fun collect() {
        val result = viewModel.webSocket.emit(
            event = "v2:conversation:list",
            params = arrayOf(
                Json(builderAction = ConversationListJsonConfig()).encodeToJsonElement(
                    ConversationListRequest(),
                ).toOrgJsonValue() as JSONObject,
            ),
        )

        // This runs before the result is checked, so the loader is hidden on success, on failure
        // and on the early return below.
        viewModel.updateState { copy(isFullscreenLoading = false) }
        when (result) {
            is Result.Success -> {
                val uiState = viewModel.state
                // If the reply array is empty, collect returns here: no state is updated, no error
                // is shown and no collectors are started.
                val data = result.data.firstOrNull()?.toString()?.let {
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString<ConversationListChannelsResponse>(it)
                } ?: return
                // Only the first channel is used. An empty list leaves channelInfo null.
                val firstChannel = data.data.takeUnless { it.isEmpty() }?.first()
                val channelInfo = if (firstChannel != null) {
                    val memberUnit = viewModel.memberUnit
                    val channelParticipants = firstChannel.participants
                    // Only the first participant whose type is PT is used for the fallbacks below.
                    val pt = channelParticipants.firstOrNull { it.type == ParticipantType.PT }
                    // Missing channel fields fall back to those of the first PT participant
                    val name = firstChannel.title ?: pt?.let {
                        val lastName = it.lastName?.takeIf { last -> last.isNotEmpty() }
                        if (lastName != null) "${it.firstName} $lastName" else it.firstName ?: ""
                    }
                    // The bio is looked up with viewModel.memberUnit.
                    val subtitle = firstChannel.subTitle ?: pt?.bio?.get(memberUnit)
                    // The channel's picture, else the PT's.
                    val pictures = listOf(firstChannel.pictureUrl ?: pt?.pictureUrl ?: "")
                    ChatChannel(
                        firstChannel.uuid,
                        name,
                        subtitle,
                        firstChannel.highRiskConversationAt,
                        pictures,
                        firstChannel.cursors,
                        channelParticipants.map { channelParticipant ->
                            ChatChannelParticipant(
                                channelParticipant.uuid,
                                channelParticipant.firstName,
                                channelParticipant.lastName,
                                channelParticipant.pictureUrl,
                                channelParticipant.type,
                                channelParticipant.bio,
                                channelParticipant.cursors,
                                channelParticipant.removedAt,
                            )
                        },
                    )
                } else {
                    null
                }
                val lastSeen = firstChannel?.cursors?.lastSeen
                // This is null when there is no channel, no cursors or no lastSeen cursor.
                viewModel.currentUserName = lastSeen?.position
                // With no channel, the state gets an empty participant list rather than null.
                val participantList = channelInfo?.participants ?: emptyList()
                viewModel.updateState {
                    copy(
                        channelInfo = channelInfo,
                        lastSeenCursor = lastSeen,
                        allTimeParticipants = participantList,
                    )
                }
                // uiState is read at this point, not when it was fetched. With no messages yet,
                // the participants are only stored as pending; otherwise they are applied at once.
                if (uiState.value.messages.isEmpty()) {
                    viewModel.pendingParticipants = participantList
                } else {
                    viewModel.updateParticipants(participantList)
                }
                // Each collector runs in its own viewModelScope coroutine, and they start only
                // after a reply decoded successfully.
                viewModel.viewModelScope.launch { viewModel.collectMessageList() }
                viewModel.viewModelScope.launch { viewModel.collectTypingEvents() }
                viewModel.viewModelScope.launch { viewModel.collectThinkingEvents() }
                viewModel.viewModelScope.launch { viewModel.collectMessageReactions() }
                viewModel.viewModelScope.launch { viewModel.collectPinnedActionList() }
            }

            else -> {
                // The failure branch leaves channelInfo and the participants unchanged and starts
                // no collectors.
                viewModel.updateState { copy(chatErrorState = ChatErrorState.CONVERSATION_LIST) }
                viewModel.chatEvents.trackChatResult(
                    event = ChatEvent.ErrorEvent(
                        type = ChatEvent.ErrorEventType.ChatConfig,
                        eventName = null,
                    ),
                )
                viewModel.logger.debug("Error collecting conversation list: $result")
            }
        }
    }
}
