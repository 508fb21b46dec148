/*
 * Holds one chat conversation's screen state and drives it from socket results and user input.
 * Init starts collecting the current user and the socket state, shows the fullscreen loader and
 * loads configs. History pages go through applyHistory into updateMessages, the one place that
 * merges, dedupes, sorts and rebuilds date and unread separators before publishing the list. Reads
 * flow from selectedIndex through updateLastMessage to startTypingTimer, which reports
 * lastReadMessage two seconds later. Job and collector classes get this view model and use its
 * public mutable fields, so those fields are shared state that several coroutines read and write.
 */
package chat.ui

import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import chat.analytics.ChatAnalytics
import app.chat.banner.NotificationsBannerManager
import app.chat.domain.ChatCapturedMediaItem
import app.chat.domain.ChatChannelParticipant
import app.chat.domain.ChatConfigs
import app.chat.domain.ChatHeaderPTOInfo as ChatHeaderPtoInfo
import app.chat.header.HeaderAction
import app.chat.history.ChatHistoryAction as HistoryAction
import app.chat.history.MessageHistoryResponse
import app.chat.local.toLocalMessage
import app.chat.mapper.toChatMessage
import app.chat.mapper.toConversationPreview
import app.chat.mapper.toSender
import chat.media.ChatMediaManager
import mention.MentionAnnotator
import mention.MentionMatch
import participants.joinNameParts
import app.chat.messages.findMessage
import app.chat.messages.getMessageAt
import app.chat.messages.toDayString
import chat.message2.Cursor2 as Cursor
import chat.message2.Message2 as Message
import chat.message2.MessageReactionReceived
import chat.message2.MessageReactionReceivedResponse
import chat.message2.MessageReactionSend
import chat.message2.MessageReply
import chat.message2.MessageSeen
import chat.message2.MessageSend
import app.chat.socket.ConnectionState2 as ConnectionState
import app.chat.socket.HeartbeatManager
import app.chat.socket.SocketConnection
import app.chat.socket.ThinkingManager
import app.chat.socket.TypingHeartbeatJob
import app.chat.socket.TypingManager
import app.navigation12.BaseStateViewModel
import app.preferences2.ChatPreferences
import app.result.Result2
import app.share.FlavorInfo
import app.share.ToStringHolder
import app.ui.components4.ToastDataConfig
import chat.files.toFileMessage
import chat.usecases.AnalyticsHttpClient
import chat.usecases.GetSignedUrlUseCase
import com.talratix.guarda.chat.logic.configs.InputMenuOption
import com.talratix.guarda.chat.logic.domain.message.MessageReaction
import com.talratix.guarda.chat.logic.domain.message.MessageState
import com.talratix.guarda.chat.logic.domain.message.SeparatorType
import com.talratix.guarda.chat.logic.domain.message.SocketFile
import com.talratix.guarda.chat.logic.history.DirectionType
import com.talratix.guarda.chat.logic.history.MessageHistoryOptions
import com.talratix.guarda.chat.ui.components.header.HeaderState
import com.talratix.guarda.chat.ui.domain.ChatErrorState
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Base ViewModel of a chat conversation: history paging, sending, reactions, mentions and read receipts.
 */
abstract class ChatViewModel(
    val webSocket: SocketConnection,
    val typingManager: TypingManager,
    val presenceManager: ThinkingManager,
    val uuidGenerator: ToStringHolder,
    val vibrator: Vibrator,
    val memberUnit: String,
    val chatMediaManager: ChatMediaManager,
    val thumbnailLoader: AnalyticsHttpClient,
    val flavorUtils: FlavorInfo,
    val chatEvents: ChatAnalytics,
    val chatPreferences: ChatPreferences,
    val notificationPreferences: NotificationsBannerManager,
    val linkPreviewLoader: GetSignedUrlUseCase,
    val heartbeatManager: HeartbeatManager,
) : BaseStateViewModel<ChatUiState>() {

    /**
     * updateMessages applies these through updateParticipants after each publish, and
     * updateParticipants sets this back to null. With no messages shown, updateParticipants
     * returns early, so the list stays pending until messages exist.
     */
    var pendingParticipants: List<ChatChannelParticipant>? = null
    /**
     * onResume cancels this and replaces it with a fresh reloadUnread run, so at most one resume
     * reload runs at a time. onDestroy cancels it.
     */
    var resumeJob: Job? = null
    /**
     * onMessageLongClick acts only while this is false. onEmojiClick and dismissTypingIndicator
     * return at once while it is true.
     */
    var isLoaded: Boolean = false

    /**
     * Null until a socket state is stored. isConnectionHealthy treats null the same as any state
     * other than Connected.
     */
    val connectionState: MutableStateFlow<ConnectionState?> = MutableStateFlow(null)

    /**
     * applyHistory sets this for BOTH and NEWER pages. updateMessages checks it for null to decide
     * where the unread separator goes.
     */
    var newerCursor: Cursor? = null

    /**
     * applyHistory sets this for BOTH and OLDER pages. loadOlderMessages stops when it is null and
     * loadingCount is 0.
     */
    var olderCursor: Cursor? = null

    /**
     * reconnect cancels the previous job before storing a new one, so it leaves at most one
     * delayed reconnect pending.
     */
    var reconnectJob: Job? = null
    var historyJob: Job? = null
    /**
     * The read-report countdown built by startTypingTimer. onPause, onDestroy and onCleared cancel
     * it, so no read is reported after the screen is left.
     */
    var typingTimer: CountDownTimer? = null

    val mentionFormatter: MentionAnnotator = MentionAnnotator
    /**
     * No replay and no buffer: a value emitted while nothing collects is dropped, and emit
     * suspends until collectors take it, which is why callers emit inside launch.
     */
    val scrollToBottomEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val scrollToBottomFlow: SharedFlow<Unit> = scrollToBottomEvents.asSharedFlow()
    /**
     * The one-slot buffer lets the non-suspending tryEmit in hideKeyboard succeed even when the
     * collector is busy with an earlier event.
     */
    val hideKeyboardEvents: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    var chatConfigs: ChatConfigs = ChatConfigs()
    /**
     * Spans of the mentions in the current input, with inclusive end indexes. updateMentionOffsets
     * keeps them aligned with edits, and sendText rewrites them into the wire format and then
     * clears the list.
     */
    var mentions: ArrayList<MentionMatch> = ArrayList()

    /**
     * loadHistory sets this before launching the fetch and ignores every call while it is true, so
     * calls are dropped, not queued.
     */
    @Volatile var isHistoryLoading: Boolean = false
    @Volatile var isLoadingNewer: Boolean = false
    @Volatile var isLoadingOlder: Boolean = false
    @Volatile var isReconnecting: Boolean = false
    @Volatile var isRefreshing: Boolean = false
    /**
     * Read by loadOlderMessages: a non-zero count lets an older load start without an older cursor
     * and keeps isLoadingOlder set after the request starts.
     */
    @Volatile var loadingCount: Int = 0
    @Volatile var resumeCount: Int = 0
    /**
     * While true, reconnect returns right after stopping the heartbeat. retryAfterError and
     * onResume set it back to false.
     */
    var maxRetriesReached: Boolean = false
    /**
     * The furthest message read so far. updateLastMessage only ever moves it forward, and the read
     * timer reports it.
     */
    var lastReadMessage: MessageSeen? = null
    /**
     * updateMessages uses this as the last-seen position for the unread separator, but only while
     * newerCursor is set.
     */
    var currentUserName: String? = null
    /**
     * Set by updateMessages on ScrollToBottomAction to the newest message. onScrollToBottomClick
     * prefers it to the list's last item.
     */
    var lastMessage: Message? = null
    var isFirstLoadDone: Boolean = false
    /**
     * Set by onPause and markScrolledToUnread. While it is set, startTypingTimer does nothing.
     * onResume clears it and reloads newer messages.
     */
    var needsScrollToUnread: Boolean = false
    /**
     * An index counted from the newest message, because every lookup uses messages.asReversed(). A
     * null from setSelectedIndex leaves the old value.
     */
    var selectedIndex: Int? = null
        private set
    /**
     * loadReplyLinkThumbnail writes from coroutines while scheduleUnreadCheck reads it, hence the
     * concurrent map. Keys are the reply link URLs and values are the loaded results.
     */
    val replyLinkThumbnails = ConcurrentHashMap<String, String>()

    /**
     * Init does not wait for either coroutine. Fullscreen loading is switched on before the socket
     * is collected, so the loader shows from the very first state.
     */
    init {
        viewModelScope.launch { collectUsersMeCoroutine() }
        updateState { copy(isFullscreenLoading = true) }
        viewModelScope.launch { connectSocket() }
        updateChatConfigsAndMediaPermissions()
    }

    /** The chat configs the login stored, and the folder under Downloads that the chat's attachments go to. */
    fun updateChatConfigsAndMediaPermissions() {
        viewModelScope.launch { UpdateChatConfigsJob(this@ChatViewModel).invokeSuspend() }
    }

    protected suspend fun connectSocket() {
        // Suspends for as long as the state flow keeps emitting. WebSocketStateCollector gets
        // every state together with this view model.
        webSocket.getState().collect(WebSocketStateCollector(this))
    }

    /** Loads the thumbnail of a reply link and caches it under the link. */
    suspend fun loadReplyLinkThumbnail(url: String) {
        val result = thumbnailLoader.getSignedUrl(url)
        // A failure only logs and caches nothing. The URL stays missing from the map, so
        // scheduleUnreadCheck requests it again on the next list update.
        if (result is Result2.Success) {
            replyLinkThumbnails[url] = result.data
        }
        if (result is Result2.ErrorResult) {
            logger.error("Error downloading reply link thumbnail preview")
        }
    }

    /**
     * True when no state has been reported yet or the socket is not connected (history loads wait for the connection).
     */
    fun isConnectionHealthy(): Boolean {
        // Callers treat true as "not ready". A Connected state gives false; null or any other
        // state gives true. loadOlderMessages returns early on true.
        val current = connectionState.value
        return current == null || current !is ConnectionState.Connected
    }

    /** Parses a history response and merges its messages according to the requested direction. */
    fun applyHistory(result: Result2.Success<Array<Any?>>, direction: DirectionType?, cursor: Cursor?, action: HistoryAction) {
        // Only the first element of the socket payload is read, as a JSON string. A missing
        // payload leaves content null, so the cursors of the chosen direction become null and an
        // empty list is merged.
        val body = result.data.firstOrNull()?.toString()
        val content = body?.let {
            // A new Json instance is built on every call. ignoreUnknownKeys lets extra fields
            // through, but malformed JSON throws out of applyHistory.
            Json { ignoreUnknownKeys = true }.decodeFromString<MessageHistoryResponse>(it)
        }?.data
        // Each DTO is mapped with the current user, channel, configs and all-time participants. A
        // message without text, media or custom type is dropped before merging.
        val items = content?.messages
            ?.filterNotNull()
            ?.map { dto ->
                dto.toChatMessage(
                    state.value.user,
                    state.value.channelInfo,
                    state.value.configs,
                    state.value.allTimeParticipants,
                )
            }
            ?.filter { !it.messageBody.isNullOrBlank() || it.media != null || it.customType != null }
        // sentAt is a nullable string here, so messages without a sentAt sort first and the rest
        // compare as text.
        val sorted = (items ?: emptyList()).sortedWith(compareBy<Message> { it.sentAt })
        when (direction) {
            // A page around a cursor, such as a jump to a message. Both cursors are replaced, the
            // page is merged so that already shown copies win, and the list scrolls to the
            // cursor's position.
            DirectionType.BOTH -> {
                olderCursor = content?.paging?.older
                newerCursor = content?.paging?.newer
                updateMessages(sorted, mergeWithExisting = true, scrollToUuid = cursor?.position, historyAction = action)
            }
            // An older page goes through the default path, which puts the incoming messages first,
            // so an incoming message wins over a shown one with the same sentAt.
            DirectionType.OLDER -> {
                olderCursor = content?.paging?.older
                updateMessages(sorted, historyAction = action)
            }
            // No historyAction is passed, so the default LoadMoreAction applies and lastMessage is
            // left as it was.
            DirectionType.NEWER -> {
                newerCursor = content?.paging?.newer
                updateMessages(sorted)
            }
            else -> return
        }
    }

    /** Stops the heartbeat and schedules a new connection attempt unless retries are exhausted. */
    fun reconnect() {
        // The heartbeat is stopped and cleared before the retry check, so it stops even when no
        // reconnect follows.
        heartbeatManager.job?.cancel()
        heartbeatManager.job = null
        isReconnecting = false
        if (maxRetriesReached) {
            logger.warn("Max retries already reached, ignoring reconnection attempt")
            return
        }
        // Cancelling first means repeated calls restart the wait rather than stacking several
        // reconnects.
        reconnectJob?.cancel()
        reconnectJob = viewModelScope.launch { delayReconnect() }
    }

    protected suspend fun delayReconnect() = handleSocketReconnection()

    /** Shows the pictures of the participants whose uuids are typing. */
    fun updateTypingParticipants(uuids: List<String>) {
        // Without channel info or participants the list becomes empty. Typing participants without
        // a picture are skipped, so there can be fewer pictures than uuids.
        val pictures = state.value.channelInfo
            ?.participants
            ?.filter { uuids.contains(it.uuid) }
            ?.mapNotNull { it.pictureUrl }
        updateState { copy(typingParticipantsImageUrls = pictures ?: emptyList()) }
    }

    fun loadHistory(options: MessageHistoryOptions?, action: HistoryAction) {
        // With null options the load resumes at lastSeenCursor when there is one. Otherwise it
        // pages OLDER from the newest message.
        val historyOptions = if (options == null) {
            val lastSeen = state.value.lastSeenCursor
            if (lastSeen != null) {
                MessageHistoryOptions(cursor = lastSeen)
            } else {
                MessageHistoryOptions(direction = DirectionType.OLDER)
            }
        } else {
            options
        }
        // The check comes after the options are built, but a call that arrives during a load is
        // dropped entirely.
        if (isHistoryLoading) {
            return
        }
        // Only a jump to a message and the initial load show the full loading state.
        if (action is HistoryAction.ScrollToMessageAction || action is HistoryAction.InitAction) {
            updateState { copy(isFullscreenLoading = true, isMessageListLoadingVisible = true) }
        }
        // The flag is set before the launch, so a second call in the same frame is rejected before
        // the fetch even starts.
        isHistoryLoading = true
        viewModelScope.launch { collectMessageHistory(historyOptions, action) }
    }

    open fun getHeaderPtoInfo(): ChatHeaderPtoInfo? = null

    /**
     * Clears the typing pictures only while isLoaded is false.
     */
    fun dismissTypingIndicator() {
        if (isLoaded) {
            return
        }
        updateState { copy(typingParticipantsImageUrls = emptyList()) }
    }

    /**
     * Cursors match only when both exist and both their timestamps and positions are equal; two
     * nulls do not match.
     */
    fun isSameCursor(first: Cursor?, second: Cursor?): Boolean =
        first != null && second != null && first.timeStamp == second.timeStamp && first.position == second.position

    /** Collects reply link thumbnails that are not cached yet and loads them. */
    fun scheduleUnreadCheck() {
        // Runs only when replies are enabled. Links are deduped and null links dropped, and the
        // whole batch is loaded in one coroutine. A link whose load is still running can be
        // requested again by a later call, because the cache fills only on success.
        if (state.value.configs?.isReplyEnabled == true) {
            val urls = state.value.messages.asSequence()
                .filter { it.messageReply?.link != null }
                .filter { !replyLinkThumbnails.containsKey(it.messageReply?.link) }
                .map { it.messageReply?.link }
                .distinctBy { it }
                .toList()
            if (urls.isNotEmpty()) {
                viewModelScope.launch { loadReplyLinkThumbnailPreviews(urls.filterNotNull()) }
                return
            }
        }
    }

    fun trackAttachmentOption(inputMenuOption: InputMenuOption) {
        val value = inputMenuOption.value
        // The menu option's value is sent as the option parameter of the event.
        chatEvents.tracker.logEventWithDefaults("MA_chat_add_attachment", "Chat", mapOf("option" to value))
    }

    /** Updates the input and sends typing or stop-typing events for the channel. */
    fun onTextChanged(annotatedString: AnnotatedString) {
        val newText = annotatedString.text
        val oldText = state.value.inputMessage.text
        val channelUuid = state.value.channelName
        val scope = typingManager.scope
        // Empty text, or text equal to the current input (for example a selection-only change),
        // stops typing. A stop event is sent even when no typing was active.
        if (newText.isEmpty() || newText == oldText) {
            typingManager.idleJob?.cancel()
            typingManager.idleJob = null
            typingManager.heartbeatJob?.cancel()
            typingManager.heartbeatJob = null
            typingManager.typing = false
            typingManager.emitTyping(channelUuid, false)
        } else {
            // Each change restarts the idle countdown. For example, "h" then "hi": the first call
            // starts both jobs, and the second only restarts the idle job, because typing is
            // already true. If nothing changes for GUARANTEED_DELAY, typing stops.
            typingManager.idleJob?.cancel()
            typingManager.idleJob = scope.launch {
                delay(TypingManager.GUARANTEED_DELAY)
                typingManager.stopTyping(channelUuid)
            }
            if (!typingManager.typing) {
                typingManager.typing = true
                typingManager.heartbeatJob?.cancel()
                typingManager.heartbeatJob = null
                // The heartbeat runs in the typing manager's own scope, not in viewModelScope, and
                // only one is kept: it is cancelled before being replaced.
                typingManager.heartbeatJob = scope.launch { TypingHeartbeatJob(typingManager, channelUuid).run(this) }
            }
        }
        // oldText was read before this update, which is what makes the comparison above work.
        updateState { copy(inputMessage = annotatedString) }
    }

    fun setSelectedIndex(index: Int?) {
        if (index == null) {
            return
        }
        selectedIndex = index
        // The index counts from the newest message, so index 0 is the last message of the list.
        val message = getMessageAt(state.value.messages.asReversed(), index)
        val seen = message?.let { toConversationPreview(it) }
        val previousLastRead = lastReadMessage
        updateLastMessage(seen)
        // The read timer restarts only when updateLastMessage really moved the read forward.
        if (lastReadMessage != previousLastRead) {
            startTypingTimer()
        }
    }

    /** Loads the page before the oldest loaded message; skipped while a load is in progress. */
    fun loadOlderMessages() {
        // Reads as (no older cursor and loadingCount is 0) or an older load running. For example,
        // with a null olderCursor and loadingCount 2 the load still goes ahead.
        if (olderCursor == null && loadingCount == 0 || isLoadingOlder) return
        viewModelScope.launch {
            // A connection that is not Connected makes isConnectionHealthy true, and the load is
            // skipped.
            if (isConnectionHealthy()) {
                return@launch
            }
            try {
                isLoadingOlder = true
                updateState { copy(isMessageListLoadingVisible = true) }
                val cursor = olderCursor
                loadHistory(
                    MessageHistoryOptions(
                        DirectionType.OLDER,
                        Cursor(cursor?.timeStamp ?: "", cursor?.position ?: ""),
                    ),
                    HistoryAction.LoadMoreAction,
                )
            } finally {
                // loadHistory only launches the fetch, so this finally runs as soon as the request
                // is started. The flag stays set only while loadingCount is not 0.
                if (loadingCount == 0) isLoadingOlder = false
            }
        }
    }

    /** The list's scroll-to-bottom button: takes the member to the newest message (the last received or sent, else the newest loaded). */
    fun onScrollToBottomClick() {
        // With neither a remembered last message nor any loaded message, nothing happens.
        val message = lastMessage ?: state.value.messages.lastOrNull() ?: return
        viewModelScope.launch { ScrollToBottomJob(this@ChatViewModel, message).invokeSuspend() }
    }

    /** The quote of a replied-to message: the list jumps to that message, fetched around its cursor. */
    fun onMessageReplyClick(messageReply: MessageReply) {
        viewModelScope.launch { MessageReplyClickJob(this@ChatViewModel, messageReply).invokeSuspend() }
    }

    /** The list has scrolled to the message the scroll-to-bottom asked for. */
    fun onScrollToBottomFinished() {
        updateState { copy(isToScrollToBottom = false) }
    }

    /**
     * Recomputes the mention spans after a text edit: mentions hit by the edit are dropped,
     * mentions after it are shifted.
     */
    fun updateMentionOffsets(oldText: String, newText: String) {
        // Nothing to shift when there are no mentions or the text is the same.
        if (mentions.isEmpty() || oldText == newText) return
        // Compute the single contiguous edit range.
        var prefix = 0
        // The longest common prefix and the longest common suffix that does not overlap it mark
        // off the edited span. With repeated characters the edit is placed right after the shared
        // prefix.
        while (prefix < oldText.length && prefix < newText.length && oldText[prefix] == newText[prefix]) prefix++
        var suffixO = oldText.length
        var suffixN = newText.length
        while (suffixO > prefix && suffixN > prefix && oldText[suffixO - 1] == newText[suffixN - 1]) {
            suffixO--
            suffixN--
        }
        // Example: "@Ann hi" becomes "X@Ann hi". The prefix is 0 and the suffix covers all of the
        // old text, so editStart and editOriginalEnd are both 0 and delta is 1. It is a pure
        // insertion, and the mention at 0..3 shifts to 1..4.
        val delta = newText.length - oldText.length
        val editStart = prefix
        val editOriginalEnd = suffixO
        // A pure insertion (editStart == editOriginalEnd) never drops a mention, even one typed
        // inside it. Only a replacement or deletion overlapping startIndex..endIndex drops
        // one.
        val rebuilt = mentions.mapNotNull { match ->
            val editTouches = editStart < editOriginalEnd &&
                match.startIndex < editOriginalEnd && editStart <= match.endIndex
            // Example: "@Ann hi" becomes "@An hi". editStart is 3 and editOriginalEnd is 4, and
            // the mention at 0..3 overlaps index 3, so it is dropped. An insertion inside a
            // mention keeps it, with its indexes unchanged.
            when {
                editTouches -> null // drop mentions overlapped by the edit
                editStart <= match.startIndex -> match.copy(
                    startIndex = match.startIndex + delta,
                    endIndex = match.endIndex + delta,
                )
                else -> match // edit is entirely after this mention
            }
        }
        // A new list replaces the old one rather than editing it in place.
        mentions = ArrayList(rebuilt)
    }

    /** Drops the reply chip and tracks `MA_chat_reply_discard` when there was one. */
    fun clearReply() {
        // The event is logged only when a reply chip was shown, but the reply is cleared either
        // way.
        if (state.value.messageReply != null) {
            chatEvents.tracker.logEventWithDefaults("MA_chat_reply_discard", "Chat")
        }
        updateState { copy(messageReply = null) }
    }

    /** Applies a received reaction to its message, replacing the user's previous reaction. */
    fun updateReactions(result: Result2.Success<Array<Any?>>, isMine: Boolean) {
        val body = result.data.firstOrNull()?.toString()
        val reaction: MessageReactionReceived
        // The user's own reaction arrives wrapped in a response whose data may be null. Others'
        // reactions arrive bare. A missing body, missing data or unknown message ends the update.
        if (isMine) {
            if (body == null) return
            val response = Json { ignoreUnknownKeys = true }.decodeFromString<MessageReactionReceivedResponse>(body)
            reaction = response.data ?: return
        } else {
            if (body == null) return
            reaction = Json { ignoreUnknownKeys = true }.decodeFromString<MessageReactionReceived>(body)
        }
        val emoji = reaction.emoji
        val userUuid = reaction.userUuid
        val message = findMessage(reaction.messageUuid, state.value.messages) ?: return
        val reactions = message.reactions
        val existing = reactions.firstOrNull { it.userUuid == userUuid }
        val updatedReactions: List<MessageReaction>
        // A user's existing reaction keeps its place and only its emoji changes. A first reaction
        // from that user goes to the front of the list.
        if (existing != null) {
            val list = reactions.toMutableList()
            val index = list.indexOf(existing)
            if (index >= 0) {
                list[index] = MessageReaction(list[index].userUuid, emoji)
            }
            updatedReactions = list
        } else {
            val list = reactions.toMutableList()
            list.add(0, MessageReaction(userUuid, emoji))
            updatedReactions = list
        }
        // Messages are matched by equality with the found message, not by uuid.
        val updatedMessages = state.value.messages.map { if (it == message) it.copy(reactions = updatedReactions) else it }
        updateState { copy(messages = updatedMessages) }
    }

    fun dismissNotificationsWarning() {
        val pref = notificationPreferences
        pref.chatEvents.tracker.logEventWithDefaults("MA_chat_dismiss_notifs_warning", "Chat")
        // The current time in epoch milliseconds is stored as the moment the warning banner was
        // last shown.
        val now = Calendar.getInstance().time.time
        pref.appSharedPreferences.warningBannerLastShown = now
        updateState { copy(isNotificationsBannerVisible = false) }
    }

    /**
     * Records the message at selectedIndex as read, if it is further than the current read. It
     * then sets needsScrollToUnread, which keeps startTypingTimer from reporting reads until
     * onResume.
     */
    fun markScrolledToUnread() {
        val index = selectedIndex
        var seen: MessageSeen? = null
        if (index != null) {
            val message = getMessageAt(state.value.messages.asReversed(), index)
            if (message != null) {
                seen = toConversationPreview(message)
            }
        }
        if (seen != null) {
            updateLastMessage(seen)
        }
        needsScrollToUnread = true
    }

    fun retryAfterError() {
        updateState { copy(isRefreshing = true) }
        // Clearing the limit lets reconnect act again after this retry.
        maxRetriesReached = false
        when (state.value.chatErrorState) {
            // A history error reloads with null options, which means from the last seen cursor or
            // older from the newest. Error states other than the two handled only show the
            // refreshing state.
            ChatErrorState.HISTORY -> loadHistory(null, HistoryAction.ScrollToBottomAction)
            ChatErrorState.CONVERSATION_LIST -> viewModelScope.launch { retryConversationList() }
            else -> Unit
        }
    }

    protected suspend fun retryConversationList() = ConversationListCollector(this).collect()

    /** Scrolls to the bottom when already caught up and, after a pause, reloads unread messages. */
    open fun onResume() {
        resumeCount = 0
        maxRetriesReached = false
        viewModelScope.launch {
            val value = state.value
            // Caught up means the local last-seen cursor equals the channel's own last-seen
            // cursor. Only then is a scroll to the bottom asked for.
            if (isSameCursor(value.lastSeenCursor, value.channelInfo?.cursors?.lastSeen)) {
                scrollToBottomEvents.emit(Unit)
            }
        }
        if (needsScrollToUnread) {
            needsScrollToUnread = false
            resumeJob?.cancel()
            resumeJob = viewModelScope.launch { reloadUnread() }
            // Jump to the last read position, unless it is the newest received message, which
            // needs no jump.
            var scrollToPosition = lastReadMessage?.cursor?.position
            if (scrollToPosition != null) {
                val lastReceived = state.value.messages.lastOrNull { it.state == MessageState.RECEIVED }
                if (scrollToPosition == lastReceived?.sentAt) {
                    scrollToPosition = null
                }
            }
            // Unread separators are stripped here. updateMessages then rebuilds all separators
            // from the cursors.
            val cleared = state.value.messages.map { message ->
                if (message.separatorType?.contains(SeparatorType.UNREAD) == true) {
                    message.copy(separatorType = message.separatorType?.filter { it != SeparatorType.UNREAD })
                } else message
            }
            updateMessages(cleared, mergeWithExisting = true, scrollToUuid = scrollToPosition)
            viewModelScope.launch { scrollToBottomEvents.emit(Unit) }
        }
        // Runs after needsScrollToUnread has been cleared above, so the timer can start and report
        // the pending read.
        if (lastReadMessage != null) {
            startTypingTimer()
        }
    }

    protected suspend fun reloadUnread() = LoadNewerMessagesJob(this).invokeSuspend()

    /** Waits for the socket again once the heartbeat is answered unauthorized. */
    fun onHeartbeatUnauthorized() {
        viewModelScope.launch { HeartbeatUnauthorizedCollector(this@ChatViewModel).invokeSuspend() }
    }

    /** Retries a failed message: re-uploads its media or sends it again. */
    fun sendMessage(message: Message) {
        // The retry event carries the message's uuid.
        val messageUuid = message.uuid
        chatEvents.tracker.logEventWithDefaults("MA_chat_tap_retry", "Chat", mapOf("message_id" to messageUuid))
        // A failed upload is uploaded again under the same uuid, so the same local message is
        // updated. Without a captured media item nothing is retried.
        if (message.state == MessageState.UPLOAD_ERROR) {
            message.chatCapturedMediaItem?.let { onDeeplinkMedia(it, messageUuid) }
            return
        }
        val sending = MessageState.SENDING
        // The message shows as sending at once, then goes out again under its own uuid as the
        // temporary uuid, with a null body sent as "".
        updateState {
            copy(messages = messages.map { m -> if (m.uuid == messageUuid) m.copy(state = sending) else m })
        }
        val channelUuid = state.value.channelName
        sendMessageRequest(
            temporaryUuid = messageUuid,
            send = MessageSend(
                contents = message.messageBody ?: "",
                repliesToUuid = message.messageReply?.uuid,
                channelUuid = channelUuid,
                files = message.filesUuids ?: emptyList(),
            ),
        )
    }

    /**
     * Sends the typed text with mentions in the wire format `{m:UUID}`, shows it as a local
     * message and resets the input.
     */
    fun sendText() {
        if (state.value.inputMessage.text.isBlank()) return
        val inputMessage = state.value.inputMessage
        val currentMentions = mentions
        val text = inputMessage.text
        val sb = StringBuilder(text)
        // Mentions are replaced from the highest start first, so the earlier indexes stay valid.
        // Example: "hi @Ann" with a mention at 3..6 becomes "hi {m:UUID}". The indexes are clamped
        // to the text.
        for (m in currentMentions.sortedWith(compareByDescending { it.startIndex })) {
            val replacement = "{m:" + m.uuid + "}"
            sb.replace(m.startIndex.coerceIn(0, text.lastIndex), (m.endIndex + 1).coerceIn(0, text.length), replacement)
        }
        val finalMessage = sb.toString()
        val messageUuid = uuidGenerator.toStringValue()
        val replyUuid = state.value.messageReply?.uuid
        val channelUuid = state.value.channelName

        // The wire text is sent under a fresh temporary uuid, and the same text is shown locally.
        // incrementCount bumps the counter that drives the scroll after sending.
        sendMessageRequest(
            temporaryUuid = messageUuid,
            send = MessageSend(finalMessage, replyUuid, channelUuid),
        )
        updateMessages(
            listOf(state.value.toLocalMessage(text = finalMessage, temporaryUuid = messageUuid)),
            incrementCount = true,
        )
        if (replyUuid != null) updateState { copy(messageReply = null) }
        updateState { copy(inputMessage = AnnotatedString("")) }
        // This also empties currentMentions, since it refers to the same list; the mentions were
        // already used above.
        mentions.clear()
        typingManager.stopTyping(state.value.channelName)
    }

    fun sendMessageRequest(temporaryUuid: String, send: MessageSend) {
        // Returns at once; the send runs in viewModelScope under the temporary uuid.
        viewModelScope.launch { sendMessageCoroutine(send, temporaryUuid) }
    }

    /** Adds a local message for a captured media item and starts its upload. */
    fun onMediaCaptured(
        chatCapturedMediaItem: ChatCapturedMediaItem,
        temporaryUuid: String = uuidGenerator.toStringValue(),
    ) {
        val fileName = chatCapturedMediaItem.fileName
        val dotIndex = fileName.lastIndexOf(".")
        // The extension is the text after the last dot, lowercased. "photo.JPG" gives "jpg", while
        // "file." and "notes" give null.
        val extension = if (dotIndex != -1 && dotIndex < fileName.length - 1) {
            fileName.substring(dotIndex + 1).lowercase(Locale.ROOT)
        } else {
            null
        }
        val files = listOf(
            SocketFile(fileName, extension, chatCapturedMediaItem.fileSize.toInt(), chatCapturedMediaItem.fileType),
        )
        // The placeholder message has empty text and carries the file. The upload uses the same
        // temporaryUuid, so its result can be matched to the placeholder.
        updateMessages(
            listOf(
                state.value.toLocalMessage(
                    "",
                    temporaryUuid,
                    chatCapturedMediaItem,
                    files.toFileMessage(),
                ),
            ),
            incrementCount = true,
        )
        onDeeplinkMedia(chatCapturedMediaItem, temporaryUuid)
    }

    fun showError(messageRes: Int = 2131960655, message: String? = null, isRetryable: Boolean = true) {
        // Publishes a visible error toast built from a resource id and an optional literal
        // message.
        updateState { copy(toastDataConfig = ToastDataConfig(messageResId = messageRes, message = message, isVisible = true, isError = true)) }
    }

    /**
     * Merges [messages] into the displayed list, removes duplicates, sorts them and recomputes
     * the date and unread separators.
     */
    fun updateMessages(
        messages: List<Message>,
        mergeWithExisting: Boolean = false,
        incrementCount: Boolean = false,
        scrollToUuid: String? = null,
        replaceUuid: String? = null,
        historyAction: HistoryAction = HistoryAction.LoadMoreAction,
    ) {
        val current = state.value
        // The counter goes up only for the user's own sends, so the screen can scroll after each
        // one.
        val count = if (incrementCount) current.sentMessageScrollCounter + 1 else current.sentMessageScrollCounter
        // With replaceUuid, only the first incoming message replaces the one with that uuid, and
        // the other incoming messages are ignored. If no uuid matches, the list is unchanged.
        val merged: List<Message> = if (replaceUuid != null) {
            current.messages.map { if (it.uuid == replaceUuid) (messages.firstOrNull() ?: it) else it }
        } else if (mergeWithExisting) {
            val existing = current.messages
            if (messages.isEmpty()) {
                existing
            } else if (existing.isEmpty()) {
                messages
            } else {
                val existingUuids = HashSet<String>(existing.size)
                for (message in existing) {
                    existingUuids.add(message.uuid)
                }
                messages.filter { !existingUuids.contains(it.uuid) } + existing
            }
        } else {
            messages + current.messages
        }
        // Separators are rebuilt from scratch on every update, so old ones never pile up.
        val withoutSeparators = merged.map { it.copy(separatorType = null) }
        // Messages with the same sentAt collapse into the first one. Messages without a sentAt are
        // keyed by uuid.
        val deduped = withoutSeparators.distinctBy { it.sentAt ?: it.uuid }
        val sorted = deduped.sortedWith(compareBy<Message> { it.sentAt })
        val userUuid = current.userName
        val lastSeenPosition = currentUserName
        // Example: with lastSeenCursor at "120" and newerCursor null, the messages "118", "120"
        // and "125" from others put UNREAD on "125", the one after the last-seen position.
        val unreadAfter = if (newerCursor == null || lastSeenPosition == null) {
            current.lastSeenCursor?.position ?: ""
        } else {
            lastSeenPosition
        }
        val withSeparators = sorted.mapIndexed { index, message ->
            val previous = sorted.getOrNull(index - 1)
            val previousDay = previous?.sentAt?.let { toDayString(it) }
            val day = toDayString(message.sentAt)
            val separators = ArrayList<SeparatorType>()
            // The first message never gets a date separator; a later one gets one when its day
            // string differs from the previous message's.
            if (previous != null && previousDay != day) {
                separators.add(SeparatorType.DATE)
            }
            // Messages whose author equals userName never get the unread separator.
            if (message.authorId != userUuid && previous?.sentAt == unreadAfter) {
                separators.add(SeparatorType.UNREAD)
            }
            if (separators.isNotEmpty()) message.copy(separatorType = separators) else message
        }
        // A scroll-to-bottom load remembers the newest message. Unless an unread jump is pending,
        // it also re-reads the message at selectedIndex in the new list and restarts the read
        // timer.
        if (historyAction is HistoryAction.ScrollToBottomAction && withSeparators.isNotEmpty()) {
            lastMessage = withSeparators.last()
            if (!needsScrollToUnread) {
                val index = selectedIndex
                if (index != null) {
                    val message = getMessageAt(withSeparators.asReversed(), index)
                    if (message != null) {
                        updateLastMessage(toConversationPreview(message))
                        startTypingTimer()
                    }
                }
            }
        }
        updateState {
            copy(
                messages = withSeparators,
                messageScrollToPosition = scrollToUuid,
                sentMessageScrollCounter = count,
            )
        }
        // Participant data that arrived before any messages is applied now that the list exists.
        pendingParticipants?.let { updateParticipants(it) }
        // Each list update checks for reply link thumbnails that still need loading.
        scheduleUnreadCheck()
    }

    /** Restarts the countdown after which the last read message is reported. */
    fun startTypingTimer() {
        // While a scroll to unread is pending, no read is reported.
        if (needsScrollToUnread) return
        typingTimer?.cancel()
        // One 2000 ms interval, so onTick does nothing and only onFinish matters. lastReadMessage
        // is read when the timer finishes, not when it starts.
        typingTimer = object : CountDownTimer(2000L, 2000L) {
            override fun onFinish() {
                val msg = lastReadMessage
                if (msg != null) {
                    viewModelScope.launch { MessageSeenJob(this@ChatViewModel, msg).invokeSuspend() }
                }
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    /** Builds the actions available for the selected message. */
    fun showMessageActions() {
        // Reply is offered when the configs enable it. Copy is offered only when the long-pressed
        // message has non-blank text. Null configs give an empty list, not null.
        val configs = state.value.configs
        val message = findMessage(state.value.longPressedMessageUuid, state.value.messages)
        val actions = buildList {
            if (configs?.isReplyEnabled == true) {
                add(HeaderAction.DefaultHeaderAction(2131231192, onClick = { replyContextMenuAction() }))
            }
            if (configs?.isCopyEnabled == true) {
                val body = message?.messageBody
                if (body != null && !body.isBlank()) {
                    add(HeaderAction.DefaultHeaderAction(2131231285, onClick = { copyContextMenuAction() }))
                }
            }
        }
        updateState { copy(contextMenuHeaderActionsList = actions) }
    }

    /** Keeps the read message only when it is further than the current one. */
    fun updateLastMessage(msg: MessageSeen?) {
        // A position that is null or not an integer counts as 0. Example: a current read at "42"
        // ignores "40" and takes "43". A null msg never replaces a read at 0 or beyond.
        val currentPosition = lastReadMessage?.cursor?.position?.toIntOrNull() ?: 0
        val newPosition = msg?.cursor?.position?.toIntOrNull() ?: 0
        if (newPosition > currentPosition) {
            lastReadMessage = msg
            updateState { copy(lastSeenCursor = msg?.cursor) }
        }
    }

    /** Applies participant data (sender, avatar, delivery state) to the displayed messages. */
    fun updateParticipants(participants: List<ChatChannelParticipant>) {
        val current = state.value
        val messages = current.messages
        // With no messages the pending participants are kept for updateMessages to apply later.
        if (messages.isEmpty()) return
        val user = current.user
        // Active participants other than the current user.
        val others = participants.filter { it.uuid != user?.id && it.removedAt == null }
        val updated = messages.map { message ->
            val messageState = message.state
            // Sender and avatar come from the participants when found; otherwise the message keeps
            // what it had. Reply senders are resolved the same way.
            val sender = toSender(message.authorId, participants, user) ?: message.senderInfo
            val avatar = participants.firstOrNull { it.uuid == message.authorId }?.pictureUrl
                ?: message.avatarImageUrl
            val reply = message.messageReply
            val replyFixed = if (reply != null) {
                reply.copy(senderInfo = toSender(reply.authorId, participants, user) ?: reply.senderInfo)
            } else {
                null
            }
            val position = message.sentAt
            // Sent messages become delivered once another active participant is in the channel.
            val newState = if (messageState == MessageState.RECEIVED || others.isEmpty() || position == null ||
                position.toIntOrNull() == null
            ) {
                messageState
            } else {
                MessageState.DELIVERED
            }
            message.copy(
                senderInfo = sender,
                avatarImageUrl = avatar,
                state = newState,
                messageReply = replyFixed,
            )
        }
        updateState { copy(messages = updated) }
        // Cleared only after the list is published, so a later updateMessages does not apply the
        // same list again.
        pendingParticipants = null
    }

    /** Uploads a captured media item as a message of the current channel. */
    fun onDeeplinkMedia(capturedMedia: ChatCapturedMediaItem, temporaryUuid: String) {
        val current = state.value
        val channelUuid = current.channelName
        val replyUuid = current.messageReply?.uuid
        // The reply is taken before the chip is cleared, and the upload runs with null contents
        // under the temporary uuid.
        val sendEnvelope = MessageSend(null, replyUuid, channelUuid)
        updateState { copy(messageReply = null) }
        viewModelScope.launch { uploadMediaCoroutine(capturedMedia, temporaryUuid, sendEnvelope) }
    }

    /** Asks the screen to hide the keyboard (a message's long press). */
    fun hideKeyboard() {
        // Does not suspend, and can therefore be called from click handlers.
        hideKeyboardEvents.tryEmit(Unit)
    }

    /**
     * A message's long press opens its context menu, and the emoji list where the configs enable reactions (moved out
     * of the R8-merged app/callbacks3/MessageLongPressReference, with the isLoaded check its bound reference makes).
     */
    fun onMessageLongClick(messageId: String?) {
        if (!isLoaded) {
            // Uses trackEvent, not logEventWithDefaults like the other chat events.
            chatEvents.tracker.trackEvent("MA_chat_message_long_press", "Chat")
            val configs = state.value.configs
            // Stays false unless configs are in and their reactions (emojis) are enabled.
            var reactionsEnabled = false
            if (configs != null) {
                val reactions = configs.emojis
                if (reactions.isEnabled) {
                    reactionsEnabled = true
                }
            }
            // The keyboard is hidden before the context menu state is applied, and the haptic tick
            // follows.
            hideKeyboard()
            updateState(ContextMenuStateUpdate(reactionsEnabled, messageId))
            vibrateOnce()
        }
    }

    /**
     * An emoji tapped in the long-pressed message's emoji list is sent as the member's reaction over the socket; her
     * own reaction with the same emoji is taken back (moved out of the R8-merged app/player/ui/ReactionAction, with the
     * isLoaded check of its bound reference, app/chat/ui3/MessageClickHandler).
     */
    fun onEmojiClick(message: Message, emojiClicked: String) {
        if (isLoaded) return
        // The user's own reaction is found by comparing with state.value.userName.
        var emoji: String? = emojiClicked
        val reactions = message.reactions
        // The user's own reaction with the same emoji toggles it off.
        val reactionRemoved = reactions.any { reaction ->
            reaction.userUuid == state.value.userName && reaction.emoji == emoji
        }
        if (reactionRemoved) {
            chatEvents.tracker.logEventWithDefaults("MA_chat_reaction_removed", "Chat")
            emoji = null
        } else {
            chatEvents.tracker.logEventWithDefaults("MA_chat_reaction_added", "Chat")
        }
        val state = state.value
        // The reaction targets the long-pressed message's uuid, or "" when none is set, not
        // message.uuid. A null emoji asks for removal.
        val reaction = MessageReactionSend(state.channelName, state.longPressedMessageUuid ?: "", emoji)
        viewModelScope.launch { MessageReactionSendJob(this@ChatViewModel, reaction).invokeSuspend() }
        dismissTypingIndicator()
    }

    /** Closes the long-pressed message's context menu and the emoji list, back to the plain header. */
    fun hideContextMenuAndEmojisList() {
        // Every piece of the context menu state is reset together, so no stale actions or emoji
        // list remain.
        updateState {
            copy(isToShowEmojiList = false, longPressedMessageUuid = null, headerState = HeaderState.HEADER,
                contextMenuHeaderActionsList = null)
        }
    }

    /** A message's action on screen: a message that failed to send is sent again. */
    fun onMessageAction(action: Any?) {
        // Only messages in ERROR or UPLOAD_ERROR are retried; any other action is ignored.
        if (action is Message && (action.state == MessageState.ERROR || action.state == MessageState.UPLOAD_ERROR)) {
            sendMessage(action)
        }
    }

    /** The member picked [name] for the '@' at [startIndex]: that participant's mention, sent as {m:UUID}. */
    fun onMentionsUpdate(name: String, startIndex: Int) {
        // The first participant whose joined name matches wins, and an unknown name adds nothing.
        val participant = state.value.allTimeParticipants.firstOrNull { it.joinNameParts() == name } ?: return
        // endIndex is the last character of "@name". For example, "@Ann" at 3 spans 3..6.
        mentions.add(MentionMatch("@$name", name, startIndex, startIndex + name.length, participant.uuid))
    }

    /** The screen is left: typing stops, no read is reported, and the next resume reloads what came meanwhile. */
    fun onPause() {
        // Typing stops and any pending read report is cancelled before the unread flag is set for
        // onResume.
        typingManager.stopTyping(state.value.channelName)
        typingTimer?.cancel()
        needsScrollToUnread = true
    }

    /** The screen is gone: its pending resume reload and read timer stop. */
    fun onDestroy() {
        resumeJob?.cancel()
        typingTimer?.cancel()
    }

    /** One-shot 50ms haptic tick. */
    fun vibrateOnce() {
        // VibrationEffect needs API 26 or later, and vibrating needs the VIBRATE permission.
        val effect = VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator.vibrate(effect)
    }

    override fun onCleared() {
        super.onCleared()
        // The read timer and the heartbeat are stopped before the socket is closed. viewModelScope
        // coroutines are cancelled by the ViewModel itself.
        typingTimer?.cancel()
        val heartbeat = heartbeatManager
        heartbeat.job?.cancel()
        heartbeat.job = null
        webSocket.close()
    }

    /**
     * A new default ChatUiState is built on every read, not the current state.
     */
    final override val uiState: ChatUiState get() = ChatUiState()
}
