package chat.ui

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.chat.logic.conversationlist.ConversationListChannelsResponse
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

    class ConversationListJsonConfig : Function1<JsonBuilder, Unit> {
        override fun invoke(receiver: JsonBuilder) {
            // Default-valued request fields are still sent instead of being left out.
            receiver.encodeDefaults = true
        }
    }

    suspend fun collect() {
        // A blank stored participant counts as unset, so the request carries no role filter.
        val language = viewModel.chatPreferences.layoutParticipant.first().takeUnless { it.isBlank() }
        val participant = language?.let { listOf(it) }
        val result = viewModel.webSocket.emit(
            event = "v2:conversation:list",
            args = arrayOf(
                Json(builderAction = ConversationListJsonConfig()).encodeToJsonElement(
                    ConversationListRequest(
                        filters = participant?.let { ConversationListFilters(role = participant) },
                        projection = 1,
                    ),
                ).toOrgJsonValue() as JSONObject,
            ),
        )

        // Loading is cleared before the result is checked, so it ends on success, error and early
        // return alike.
        viewModel.updateState { copy(isLoadingChat = false) }
        when (result) {
            is Result.Success -> {
                val uiState = viewModel.uiState
                // An empty or missing ack returns here without setting an error, and none of the
                // collectors below are started.
                val data = result.data.firstOrNull()?.toString()?.let {
                    Json(builderAction = ConversationListResponseJsonConfig())
                        .decodeFromString<ConversationListChannelsResponse>(it)
                } ?: return
                // Only the first channel is used. An empty list leaves channelInfo null and
                // isFirstContact false.
                val firstChannel = data.data.takeUnless { it.isEmpty() }?.first()
                val pinnedMessage = viewModel.getPinnedMessage()
                val channelInfo = if (firstChannel != null) {
                    val ptoPictureUrl = pinnedMessage?.ptoPictureUrl
                    val useParticipantPictures = viewModel.permissions.useParticipantPictures
                    val memberUnit = viewModel.memberUnit
                    val channelParticipants = firstChannel.participants
                    // Missing channel fields fall back to those of the first PT participant
                    val name = firstChannel.name ?: channelParticipants
                        .firstOrNull { it.type == ParticipantType.PT }
                        ?.let { pt ->
                            val lastName = pt.lastName?.takeIf { it.isNotEmpty() }
                            // Example: firstName "A" with lastName "B" gives "A B". With an empty
                            // or null lastName it gives "A", and if firstName is also null it
                            // gives "".
                            if (lastName != null) "${pt.firstName} $lastName" else pt.firstName ?: ""
                        }
                    val subtitle = firstChannel.subtitle ?: channelParticipants
                        .firstOrNull { it.type == ParticipantType.PT }
                        ?.subtitlesByUnit
                        ?.get(memberUnit)
                    val description = firstChannel.description
                    // Picture precedence is the pinned message's picture, then every participant's
                    // picture, then the channel or PT picture.
                    val pictures = if (ptoPictureUrl != null) {
                        listOf(ptoPictureUrl)
                    } else if (useParticipantPictures) {
                        // One entry per participant, with "" for a missing picture, so the list
                        // stays the same length as the participants.
                        channelParticipants.map { it.picture ?: "" }
                    } else {
                        listOf(
                            firstChannel.picture
                                ?: channelParticipants.firstOrNull { it.type == ParticipantType.PT }?.picture
                                ?: "",
                        )
                    }
                    val cursors = ChatCursors(firstChannel.cursors.lastSeen, firstChannel.cursors.lastReceived)
                    ChatChannelInfo(
                        firstChannel.id,
                        name,
                        subtitle,
                        description,
                        pictures,
                        cursors,
                        channelParticipants.map { channelParticipant ->
                            ChatParticipant(
                                channelParticipant.id,
                                channelParticipant.firstName,
                                channelParticipant.lastName,
                                channelParticipant.picture ?: "",
                                channelParticipant.type,
                                channelParticipant.subtitlesByUnit,
                                channelParticipant.cursors?.let { ChatCursors(it.lastSeen, it.lastReceived) },
                                channelParticipant.description,
                            )
                        },
                    )
                } else {
                    null
                }
                val lastSeen = firstChannel?.cursors?.lastSeen
                val lastReceived = firstChannel?.cursors?.lastReceived
                viewModel.currentUserName = lastSeen?.position
                // First contact means a channel exists but has neither cursor yet.
                val isFirstContact = firstChannel != null && lastSeen == null && lastReceived == null
                val participantList = channelInfo?.participants ?: emptyList()
                viewModel.updateState {
                    it.copy(
                        pinnedMessage = pinnedMessage,
                        channelInfo = channelInfo,
                        lastSeenCursor = lastSeen,
                        isFirstContact = isFirstContact,
                        participants = participantList,
                    )
                }
                // While no messages are loaded, the participants are kept in pendingParticipants
                // instead of being applied now.
                if (uiState.value.messages.isEmpty()) {
                    viewModel.pendingParticipants = participantList
                } else {
                    viewModel.updateParticipants(participantList)
                }

                // The state is read again so the check sees the values written just above.
                val state = uiState.value
                if (ChatViewModel.isSameUser(state.lastSeenCursor, state.channelInfo?.cursors?.lastReceived)) {
                    viewModel.viewModelScope.launch { viewModel.requestTyping() }
                }
                // These collectors start only after the channel state is set. Each runs in its own
                // coroutine so a suspended one doesn't block the others.
                viewModel.viewModelScope.launch { viewModel.collectEvents() }
                viewModel.viewModelScope.launch { viewModel.collectClientDisconnected() }
                viewModel.viewModelScope.launch { viewModel.collectClientConnected() }
                viewModel.viewModelScope.launch { viewModel.collectHeartbeat() }
                viewModel.viewModelScope.launch { viewModel.collectIps() }
                // Only this collector's job is kept on the view model.
                viewModel.resumeJob = viewModel.viewModelScope.launch { viewModel.collectResumeEvents() }
                viewModel.viewModelScope.launch { viewModel.collectTranslation() }
            }

            else -> {
                // On failure no collectors are started, and a ChatConfig error is tracked.
                viewModel.updateState { copy(hasError = true) }
                viewModel.chatEvents.trackChatResult(
                    event = ChatEvent.ErrorEvent(
                        value = ChatEvent.ErrorEventType.ChatConfig,
                        errorMessage = null,
                    ),
                )
                viewModel.logger.debug("Error collecting conversation list: $result")
            }
        }
    }
}
