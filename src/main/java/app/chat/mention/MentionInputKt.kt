/*
 * Builds a chat message input that colours mentions and suggests channel participants while the
 * user types after "@". MentionInputField only wraps MentionInputBar in a Box and adds padding.
 * The bar keeps one MentionAnnotator for as long as it stays composed and wraps the caller's
 * onValueChange so that each edit is checked against maxLength, re-annotated and reported. It then
 * stacks, from the top down, the suggestion panel, the leading-content panel and a row with the
 * optional attach button and the text field. MentionSuggestions takes the text between the last
 * "@" before the cursor and the cursor, filters the participants by it, and reports on every
 * composition whether the list is showing.
 */
package app.chat.mention

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.pair.testTagged
import app.ui.dimens11.Dimens
import app.ui.layout2.ChatComponents
import app.ui.resources.ScreenHelper
import app.ui.spec.Defaults
import app.chat.domain.ChatChannelParticipant
import chat.ui2.Panel
import mention.MentionAnnotator
import wearable.utils.WearableUtils

/**
 * Input panel for chat with attachment button, text field, and send button
 */
@Composable
fun MentionInputField(
    boxModifier: Modifier = Modifier,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    inputValue: TextFieldValue,
    maxLength: Int? = null,
    panelVisible: Boolean,
    readOnly: Boolean = false,
    showAttach: Boolean,
    color: Long = ThemeLocals.colors.current.accent,
    mentions: List<ChatChannelParticipant>,
    onMentionsVisibilityChange: (Boolean) -> Unit,
    onMentionsUpdate: (List<ChatChannelParticipant>, TextFieldValue?) -> Unit,
    onExceedMaximumCharacters: (Int) -> Unit = {},
    onValueChange: (TextFieldValue) -> Unit,
    onInputOptionClick: () -> Unit,
    onSendClick: () -> Unit,
    onBlur: (Boolean) -> Unit,
    leadingContent: (@Composable () -> Unit)? = null,
) {
    // Only boxModifier goes on this Box. The padded modifier goes to the inner bar.
    Box(
        modifier = boxModifier,
    ) {
        // readOnly is inverted into showSuggestions. A read-only field hides the suggestion list,
        // while the enabled flag alone controls the buttons and text field.
        MentionInputBar(
            modifier = modifier.padding(
                horizontal = Dimens.sizeSixteen,
                vertical = Dimens.sizeFour
            ),
            enabled = enabled,
            currentValue = inputValue,
            maxLength = maxLength,
            panelVisible = panelVisible,
            showSuggestions = !readOnly,
            showAttach = showAttach,
            color = color,
            mentions = mentions,
            onMentionsUpdate = onMentionsUpdate,
            onValueChange = onValueChange,
            onInputOptionClick = onInputOptionClick,
            onSendClick = onSendClick,
            onMentionsVisibilityChange = onMentionsVisibilityChange,
            onBlur = onBlur,
            onExceedMaximumCharacters = onExceedMaximumCharacters,
            leadingContent = leadingContent,
        )
    }
}

/**
 * Message input bar with attachment and send buttons
 */
@Composable
fun MentionInputBar(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    currentValue: TextFieldValue,
    maxLength: Int? = null,
    panelVisible: Boolean,
    showSuggestions: Boolean,
    showAttach: Boolean,
    color: Long = ThemeLocals.colors.current.accent,
    mentions: List<ChatChannelParticipant>,
    onMentionsUpdate: (List<ChatChannelParticipant>, TextFieldValue?) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onInputOptionClick: () -> Unit,
    onSendClick: () -> Unit,
    onMentionsVisibilityChange: (Boolean) -> Unit,
    onBlur: (Boolean) -> Unit,
    onExceedMaximumCharacters: (Int) -> Unit = {},
    leadingContent: (@Composable () -> Unit)? = null,
) {
    // Create a remembered instance of MentionAnnotator
    val mentionParser = remember { MentionAnnotator() }

    // The context is read during composition, and the lambda below captures it for findMentions.
    val context = LocalContext.current

    // Modified onValueChange to include mention status
    val onMentionValueChange: (TextFieldValue) -> Unit = remember(currentValue, maxLength, color) {
        { newValue ->
            if (maxLength != null && newValue.text.length > maxLength) {
                // An edit that goes over the limit is dropped: onValueChange is not called, so the
                // field keeps currentValue. For example, with maxLength 10, an 11-character edit
                // only calls onExceedMaximumCharacters(10).
                onExceedMaximumCharacters(maxLength)
            } else {
                // Mentions are found again from the whole new text on every accepted edit. The
                // result is used both for the report and for the annotation.
                val mentions = mentionParser.findMentions(context, newValue.text)
                // The remember keys include currentValue, so this compares against the latest
                // shown text. Only a shorter text, for example 12 characters becoming 11, triggers
                // onMentionsUpdate. Typing and same-length edits do not.
                if (newValue.text.length < currentValue.text.length) {
                    onMentionsUpdate(mentions, newValue)
                }
                // copy keeps the selection and composition and only swaps in the annotated text,
                // in which mentions are styled with color.
                onValueChange(
                    newValue.copy(
                        annotatedString = mentionParser.createAnnotatedString(newValue.text, mentions, color)
                    )
                )
            }
        }
    }

    // Bottom arrangement keeps the suggestions and panel directly above the input row.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
    ) {
        // The list appears only with at least two participants and a field that is not read-only.
        // Otherwise MentionSuggestions is not composed and onMentionsVisibilityChange is not
        // called from here. It receives the outer onValueChange, so any value it passes on skips
        // the length check and annotation above.
        if (mentions.size >= 2 && showSuggestions) {
            MentionSuggestions(
                mentionParser = mentionParser,
                currentValue = currentValue,
                mentions = mentions,
                color = color,
                onVisibilityChange = onMentionsVisibilityChange,
                onValueChange = onValueChange,
                onBlur = onBlur,
            )
        }

        // Shows leadingContent when panelVisible is true. A null leadingContent leaves the panel
        // empty.
        Panel(visible = panelVisible) {
            leadingContent?.invoke()
        }

        Row(
            verticalAlignment = Alignment.Bottom
        ) {
            // The attach button is left out of the row entirely when showAttach is false, so the
            // text field starts at the row's left edge.
            if (showAttach) {
                ChatComponents.InputOptionButton(
                    iconRes = R.drawable.ic_attachment_24,
                    onOptionClick = onInputOptionClick,
                    contentDescription = ScreenHelper.getStringResource(R.string.pick_image),
                    enabled = enabled,
                    modifier = Modifier
                        .testTagged("chat_attachment_button")
                        .padding(bottom = Dimens.sizeFour),
                    tint = ThemeLocals.colors.current.iconTint,
                    borderColor = ThemeLocals.colors.current.iconBorder,
                    size = Dp(Defaults.sizes.current.paddingTop),
                )
            }

            // Message text field
            // Send button
            ChatComponents.MessageTextField(
                Modifier.padding(
                    start = Dimens.sizeEight,
                ),
                enabled,
                0.dp,
                Defaults.sizes.current.buttonSize,
                0.dp,
                ThemeLocals.type.current.bodyMedium,
                currentValue,
                ScreenHelper.getStringResource(R.string.write_message),
                onMentionValueChange,
                onSendClick,
            )
        }
    }
}

/**
 * Shows the participants matching the text typed after the last "@" before the cursor.
 */
@Composable
fun MentionSuggestions(
    modifier: Modifier = Modifier,
    mentionParser: MentionAnnotator,
    currentValue: TextFieldValue,
    mentions: List<ChatChannelParticipant>,
    color: Long = ThemeLocals.colors.current.accent,
    onVisibilityChange: (Boolean) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onBlur: (Boolean) -> Unit,
) {
    // Produces a pair of whether a mention is being typed and the query typed after its "@".
    val mentionInfo = currentValue.run {
        val text = text
        // With a range selection, the start of the range counts as the cursor.
        val cursorPos = selection.start

        // The search runs backward from the character just before the cursor. For "hi @an" with
        // the cursor at 6, the result is 3. With the cursor at 0 the start index is -1, and no "@"
        // is found.
        var mentionStartPos = text.lastIndexOf("@", cursorPos - 1)
        var mentionMatches = mentionStartPos != -1

        if (mentionMatches) {
            // A space between "@" and the cursor ends the mention. For "@ann b" with the cursor at
            // the end, there is no match.
            val potentialText = text.substring(mentionStartPos + 1, cursorPos)
            if (potentialText.contains(" ")) {
                mentionMatches = false
                mentionStartPos = -1
            }
        }

        // This is non-null exactly when mentionMatches is true. The query for "hi @an" is "an".
        val textSinceLastAt = if (mentionMatches) {
            text.substring(mentionStartPos + 1, cursorPos)
        } else {
            null
        }

        Pair(mentionMatches, textSinceLastAt)
    }

    // Because the query is non-null whenever a match exists, this condition comes down to the
    // match flag.
    val filteredMentions = if (mentionInfo.first && mentionInfo.second != null) {
        val searchQuery = mentionInfo.second ?: ""
        // An "@" right before the cursor gives an empty query.
        if (searchQuery.isEmpty()) {
            // Show all mentions when just "@" is typed
            mentions
        } else {
            // Filter mentions based on search query
            mentions.filter { participant ->
                val name = WearableUtils.joinNameParts(participant)

                // The match is a case-insensitive substring test anywhere in the joined name, so
                // the query "AN" matches a name containing "an".
                name.contains(searchQuery, ignoreCase = true)
            }
        }
    } else {
        emptyList()
    }

    // This runs on every composition of this function, with the same condition that sets the
    // panel's visibility, so the caller always sees the current state.
    onVisibilityChange(mentionInfo.first && mentionInfo.second != null && filteredMentions.isNotEmpty())

    Panel(
        modifier = modifier,
        visible = mentionInfo.first && mentionInfo.second != null && filteredMentions.isNotEmpty(),
    ) {
        // The list gets the filtered participants and the current value. A selection made in it
        // reaches the caller through onValueChange and onBlur.
        MentionsListContent(
            filteredMentions = filteredMentions,
            currentValue = currentValue,
            color = color,
            onBlur = onBlur,
            onValueChange = onValueChange,
        )
    }
}
