/*
 * Draws a sent chat message as a bubble against the right edge. It works out a maximum bubble
 * width from the window width, then stacks up to four parts inside the bubble: an optional reply
 * preview, optional media, the body text with mentions highlighted, and a status line. A retry
 * button sits beside the bubble when the message state is an error. A reaction pill fades in below
 * the bubble, but only for the owner and only when reactions exist. Caller callbacks are wrapped
 * in remembered lambdas bound to this message, so child composables get click handlers that stay
 * the same across recompositions.
 */
package app.ui.avatars

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.lifecycle.B_2
import app.chat.mapper.MessageMapper
import app.chat.media.MessageMediaContent
import app.chat.media.rememberMediaContentState
import mention.MentionAnnotator
import app.chat.ui2.MessageBody
import app.chat.ui.message.MessageReply
import app.chat.ui2.MessageStatus
import app.chat.ui.message.RetryButton
import app.chat.ui.messageContentDescription
import app.chat.ui.model.MessageUiModel
import app.chat.ui.model.Participant
import app.chat.ui.senderDisplayName
import app.chat.ui.theme.LocalChatDimensions
import app.ui.compose.mergedSemantics
import app.ui.compose.testTagged
import app.ui.compose.toAnnotatedString
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import com.talratix.guarda.chat.logic.domain.message.MessageState

/**
 * When onRetry is null, the retry button is still shown for an error state but does nothing when
 * clicked.
 */
@Composable
fun showMessage(
    modifier: Modifier,
    navigationObserver: B_2,
    userUuid: String,
    mentionColor: Color,
    message: MessageUiModel,
    participants: List<Participant>,
    isOwner: Boolean,
    senderName: String?,
    onMediaClick: () -> Unit,
    onHyperLinkClick: (String) -> Unit,
    onMessageBodyClick: () -> Unit,
    onLongClick: (MessageUiModel, Offset?) -> Unit,
    onMessageReplyClick: (MessageUiModel) -> Unit,
    onRetry: ((MessageUiModel) -> Unit)?,
    onUpdatePermissionBottomSheet: (Boolean) -> Unit,
    onMediaAction: (() -> Unit)?
) {
    val state = message.state
    val replyTo = message.replyTo
    // The container size is in pixels, so it is converted to dp with the current density before
    // the width fraction is applied.
    val containerWidth = LocalWindowInfo.current.containerSize.width
    val screenWidth = with(LocalDensity.current) { containerWidth.toDp() }
    // Leaves room for the retry button when sending failed
    val retrySpace = if (state.isError) Dimens.retryButtonSize else Dimens.none
    // For example, a 400dp window with a fraction of 0.75 gives a 300dp cap, minus the retry
    // button size when the state is an error.
    val maxBubbleWidth = screenWidth * LocalChatDimensions.current.maxBubbleWidthFraction - retrySpace

    // A null body is annotated as an empty string, and the body block further down is drawn only
    // if the annotated result is non-empty.
    val messageBody = MentionAnnotator().annotate(mentionColor, message.body ?: "", participants)

    val sender = message.sender
    val senderLabel = if (sender == null) null else senderDisplayName(sender)
    // With no sender, the description builder receives an empty label instead of null.
    val contentDescription = messageContentDescription(message, senderLabel ?: "")

    Column(modifier = modifier.fillMaxWidth()) {
        // Arrangement.End keeps the bubble and the retry button that follows it against the right
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The semantics object is rebuilt only when the description, the long-click callback
            // or the message changes.
            val semantics = remember(contentDescription, onLongClick, message) {
                MessageSemanticsAction(contentDescription, onLongClick, message)
            }
            // The width cap comes before the background so the shape fills only the capped width,
            // and the padding comes after the background so it falls inside the colored shape.
            Column(
                modifier = Modifier
                    .testTagged("chat_message_sent")
                    .mergedSemantics(semantics)
                    .widthIn(max = maxBubbleWidth)
                    .background(
                        LocalAppColors.current.primary.copy(alpha = 0.5f),
                        LocalAppShapes.current.messageBubble
                    )
                    .padding(horizontal = Dimens.sizeFour, vertical = Dimens.paddingMedium),
                horizontalAlignment = Alignment.End
            ) {
                // The reply preview needs both the metadata flag and a non-null replyTo; if either
                // is missing, no preview is drawn.
                val showReply = message.metadata?.isReply == true && replyTo != null
                if (showReply) {
                    val onReplyClick: () -> Unit = remember(message, onMessageReplyClick) {
                        { onMessageReplyClick(message) }
                    }
                    // The preview's state is always DELIVERED, whatever the state of the quoted
                    // message.
                    MessageReply(
                        sender = replyTo?.sender,
                        text = replyTo?.body?.toAnnotatedString(),
                        state = MessageState.DELIVERED,
                        media = replyTo?.media,
                        senderName = senderName,
                        onClick = onReplyClick
                    )
                }
                val media = message.media
                if (media != null) {
                    // This spacer is added only when there is media, while the spacer below the
                    // media is always added.
                    Spacer(modifier = Modifier.height(Dimens.paddingMedium))
                    MessageMediaContent(
                        backgroundColor = LocalAppColors.current.surface,
                        state = rememberMediaContentState(navigationObserver, media, userUuid, senderName),
                        onMediaClick = onMediaClick,
                        onUpdatePermissionBottomSheet = onUpdatePermissionBottomSheet,
                        onMediaAction = onMediaAction
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.paddingMedium))
                if (messageBody.isNotEmpty()) {
                    // When a reply preview is shown, the body is pinned to the start edge instead
                    // of the column's End alignment.
                    val bodyModifier = (if (showReply) Modifier.align(Alignment.Start) else Modifier)
                        .padding(start = Dimens.paddingMedium)
                    // A long press on the body passes the pointer offset with the message, while
                    // the accessibility action passes a null offset.
                    val onBodyLongClick: (Offset?) -> Unit = remember(message, onLongClick) {
                        { offset -> onLongClick(message, offset) }
                    }
                    MessageBody(
                        modifier = bodyModifier,
                        text = messageBody,
                        onHyperLinkClick = onHyperLinkClick,
                        onClick = onMessageBodyClick,
                        onLongClick = onBodyLongClick
                    )
                }
                // The timestamp and state are drawn even when the bubble has no body and no media.
                MessageStatus(
                    modifier = Modifier.align(Alignment.End),
                    timestamp = message.timestamp,
                    state = message.state
                )
            }
            // The button is placed outside the bubble in the row, in the width that retrySpace
            // took off the bubble.
            if (state.isError) {
                val onRetryClick: () -> Unit = remember(onRetry, message) {
                    { onRetry?.invoke(message) }
                }
                RetryButton(
                    modifier = Modifier.padding(start = Dimens.sizeFour),
                    tagModifier = Modifier.testTagged("chat_retry_to_send_message"),
                    onClick = onRetryClick
                )
            }
        }
        // The negative y offset pulls the pill up so it overlaps the bottom edge of the bubble.
        AnimatedVisibility(
            visible = isOwner && message.reactions.isNotEmpty(),
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = Dimens.paddingLarge)
                .offset(y = -Dimens.paddingMedium),
            enter = fadeIn()
        ) {
            val reactions = message.reactions
            // The shown reactions come from MessageMapper.distinctNames, while sizeNew is the raw
            // list size, so the count includes every entry in the list.
            showReactions(
                modifier = Modifier.testTagged("chat_reactions_message_sent"),
                reactions = MessageMapper.distinctNames(reactions),
                sizeNew = reactions.size
            )
        }
    }
}
