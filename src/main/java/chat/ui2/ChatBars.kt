/*
 * Four composables share one ChatState, and each reads and writes its mutable values directly. The
 * top bar shows a loader or up to three participant pictures, then the header actions or, in
 * context-menu state, the menu items, and the message being answered. The bottom bar owns the text
 * field's value, the mention list, the suggestions and the input menu, and reports each change
 * through its callbacks. The floating button appends an '@' to the same field, and the messages
 * area closes the input menu on a tap, so each change is seen by the other parts.
 */
package chat.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.chat.domain.ChatInputMenu
import app.compose.screen.ThemeLocals.LocalAppColors
import chat.message2.MessageReply
import chatmodels.MentionsConfig
import coil.compose.AsyncImage
import com.talratix.guarda.R
import com.talratix.guarda.chat.logic.configs.InputMenuOption
import com.talratix.guarda.chat.ui.components.header.HeaderState

/** ChatInput's header: the participants' pictures (a loader while it loads) and the message being answered. */
@Composable
internal fun ChatTopBar(
    showHeaderAction: Boolean,
    headerState: HeaderState,
    showHeader: Boolean,
    headerParticipants: List<String>,
    messageReply: MessageReply?,
    chatState: ChatState,
    headerActions: List<String>?,
    headerMenuItems: List<String>?,
    onHeaderClick: () -> Unit,
) {
    // With showHeader false nothing is drawn; showHeaderAction only decides whether the row takes
    // taps.
    if (!showHeader) return
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxWidth().background(colors.headerBackground).statusBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = showHeaderAction, onClick = onHeaderClick).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While the header loads, a spinner replaces the pictures; otherwise only the first
            // three participant URLs are shown.
            if (headerState == HeaderState.LOADING) {
                androidx.compose.material3.CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colors.textPrimary)
            } else {
                headerParticipants.take(3).forEach { url ->
                    AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(36.dp).clip(CircleShape))
                }
            }
            // The context menu's actions (copy, reply) while a message is long-pressed.
            (if (headerState == HeaderState.CONTEXT_MENU) headerMenuItems else headerActions)?.forEach {
                // Each entry is plain text with no click handler of its own.
                Text(text = it, color = colors.textPrimary, modifier = Modifier.padding(start = 12.dp))
            }
        }
        // The reply preview is cut to one line.
        if (messageReply != null) {
            Text(
                text = messageReply.messageBody,
                maxLines = 1,
                color = colors.textSecondary,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            )
        }
    }
}

/**
 * ChatInput's input bar: the input menu's options while open, the text field (up to [maxCharacters]) and the send
 * button; the answered message's close button while there is a reply.
 */
@Composable
internal fun ChatBottomBar(
    isChatDisabled: Boolean,
    showAttach: Boolean,
    chatState: ChatState,
    inputMenu: ChatInputMenu?,
    inputModifier: Modifier,
    maxCharacters: Int?,
    mentionsAvailable: Boolean,
    mentionCandidates: List<String>,
    onMentionsVisibilityChange: (Boolean) -> Unit,
    onMentionsUpdate: (String, Int) -> Unit,
    onExceedMaximumCharacters: (Int) -> Unit,
    onInputMessageChange: (AnnotatedString) -> Unit,
    onInputOptionsClose: () -> Unit,
    onSendClick: () -> Unit,
    onMenuClick: (InputMenuOption) -> Unit,
    suggestions: List<String>,
    conversationId: String?,
    onMessageClose: () -> Unit,
) {
    // A disabled chat draws no input bar at all.
    if (isChatDisabled) return
    val value = chatState.textFieldValue.value
    val colors = LocalAppColors.current
    // The word after an '@' right before the cursor, while mentions are offered.
    val mentionQuery = value.text.substring(0, value.selection.start.coerceIn(0, value.text.length))
        .substringAfterLast(' ').takeIf { mentionsAvailable && it.startsWith("@") }?.drop(1)
    Column(modifier = Modifier.fillMaxWidth().background(colors.backgroundColor).navigationBarsPadding().imePadding()) {
        // mentionQuery is the word before the cursor without its '@': for "hi @an" with the cursor
        // at 6, it is "an". A lone "@" gives an empty query, which every candidate contains, so
        // all candidates are listed.
        if (mentionQuery != null) {
            // A pick replaces '@' plus the query: with "hi @an" and cursor 6, start is 6 - 2 - 1 =
            // 3, the text becomes "hi @anna " and the cursor goes to 3 + 4 + 2 = 9, just past the
            // added space.
            mentionCandidates.filter { it.contains(mentionQuery, ignoreCase = true) }.forEach { name ->
                TextButton(onClick = {
                    val start = value.selection.start - mentionQuery.length - 1
                    val text = value.text.replaceRange(start, value.selection.start, "@$name ")
                    chatState.textFieldValue.value = TextFieldValue(text, TextRange(start + name.length + 2))
                    onInputMessageChange(AnnotatedString(text))
                    onMentionsUpdate(name, start)
                }) { Text(name) }
            }
        }
        // A choice closes the menu and stores the option in chatState before onMenuClick runs, so
        // the callback already sees it selected.
        if (chatState.showInputOptions.value && inputMenu != null) {
            inputMenu.options.forEach { option ->
                TextButton(onClick = {
                    chatState.showInputOptions.value = false
                    chatState.inputOptionSelected.value = option
                    onMenuClick(option)
                }) { Text(option.value) }
            }
        }
        // A suggestion replaces the whole text and puts the cursor at its end.
        suggestions.forEach { suggestion ->
            TextButton(onClick = { chatState.textFieldValue.value = TextFieldValue(suggestion, TextRange(suggestion.length)); onInputMessageChange(AnnotatedString(suggestion)) }) {
                Text(suggestion)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The '+' shows only when attaching is allowed, the menu is enabled and there is a
            // conversation. Each tap toggles the menu, and only closing it calls
            // onInputOptionsClose.
            if (showAttach && inputMenu?.isEnabled == true && conversationId != null) {
                TextButton(onClick = {
                    val open = !chatState.showInputOptions.value
                    chatState.showInputOptions.value = open
                    if (!open) onInputOptionsClose()
                }) { Text("+") }
            }
            TextField(
                value = value,
                onValueChange = { new ->
                    if (maxCharacters != null && new.text.length > maxCharacters) {
                        // An edit over the limit is dropped: the field keeps its old value and
                        // only the limit is reported.
                        onExceedMaximumCharacters(maxCharacters)
                    } else {
                        chatState.textFieldValue.value = new
                        // Unlike mentionQuery, this checks the last word of the whole text, not
                        // the word before the cursor.
                        onMentionsVisibilityChange(mentionsAvailable && new.text.substringAfterLast(' ').startsWith("@"))
                        onInputMessageChange(new.annotatedString)
                    }
                },
                placeholder = { Text(stringResource(R.string.sword_chat_input_hint)) },
                modifier = inputModifier.weight(1f),
            )
            // Send is enabled only for non-blank text. onSendClick runs before the field is
            // cleared, so chatState still holds the text while it runs.
            IconButton(
                enabled = value.text.isNotBlank(),
                onClick = {
                    onSendClick()
                    chatState.textFieldValue.value = TextFieldValue()
                },
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.sword_chat_send))
            }
        }
    }
}

/** ChatInput's floating button: an '@' that starts a mention, while mentions are offered. */
@Composable
internal fun ChatFloatingButton(
    chatState: ChatState,
    mentionsConfig: MentionsConfig?,
    onFloatingButtonClick: (Boolean) -> Unit,
) {
    // Nothing is drawn unless mentions are enabled and there is at least one participant.
    if (mentionsConfig?.enabled != true || mentionsConfig.participants.isNullOrEmpty()) return
    // The '@' goes at the end of the text, wherever the cursor was, and the cursor moves after it.
    // With mentions available in the bottom bar, the empty query then lists every candidate.
    SmallFloatingActionButton(onClick = {
        val text = chatState.textFieldValue.value.text + "@"
        chatState.textFieldValue.value = TextFieldValue(text, TextRange(text.length))
        onFloatingButtonClick(true)
    }) { Text("@") }
}

/** ChatInput's messages between its bars: pulled down, the chat is loaded again. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChatMessages(
    padding: PaddingValues,
    chatState: ChatState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    isChatDisabled: Boolean,
    messagesContent: @Composable () -> Unit,
) {
    // The tap handler is on only while the input menu is open and the chat is enabled; otherwise
    // taps reach the messages.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize().padding(padding)
            // A tap on the messages closes the input menu.
            .clickable(enabled = chatState.showInputOptions.value && !isChatDisabled) { chatState.showInputOptions.value = false },
    ) {
        messagesContent()
    }
}
