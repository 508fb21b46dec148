/*
 * Renders one chat message row in Compose. MessageItem reads the window width and picks a layout.
 * A message whose chatItem is a MediaLink becomes a bare card (ContentCardItem); any other message
 * becomes a full bubble (MessageBody). The bubble stacks, inside a shaped background, the sender
 * name, reply preview, media, mention-annotated text, a content card and the delivery status, with
 * an avatar or a spacer in front. Both layouts use renderMessageContent to turn the ChatItem
 * subtype into a card, and both end with MessageSurface, which fades in a high-risk badge under
 * the row.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.lifecycle.B_2
import avatar.Avatar
import badges.HighRiskBadge
import bubble.MediaActionLinkCard
import bubble.MessageReplyPreview
import app.chat.ui2.MessageStatus
import bubble.MessageText
import bubble.SenderName
import actioncard.AdminActionCard
import actioncard.AdminBadgeActionCard
import actioncard.AdminLinkActionCard
import actioncard.AdminSubtitleActionCard
import actioncard.FlowActionCard
import actioncard.FlowLinkActionCard
import actioncard.MediaActionCard
import app.ui.compose8.ReminderActionCard
import app.chat.domain.ChatItem
import chatitems.Media
import chatmodel.Message
import chatmodel.Participant
import com.talratix.guarda.chat.logic.conversationlist.ParticipantType
import com.talratix.guarda.chat.logic.domain.message.MessageState
import spacing.Spacing
import extensions.onLongPress
import extensions.toAnnotatedText
import extras.ExternalContentCard
import app.chat.media.MessageMedia
import media.rememberMessageMediaState
import mention.MentionAnnotator
import participants.displayName
import participants.messageCopyText
import sizing.LocalMessageSizing
import theme.LocalChatColors
import app.compose.screen.ThemeLocals.LocalChatShapes
import utils.orFalse

/**
 * Composable that renders the body (media, text, content) of a message bubble.
 * Uses [MentionAnnotator] to annotate participant mentions.
 */
@Composable
fun MessageBody(
    modifier: Modifier,
    isLoggedUser: Boolean,
    showSenderName: Boolean,
    isHighRisk: Boolean,
    mentionColor: Color,
    message: Message,
    participants: List<Participant>,
    replyLabel: String,
    navigationObserver: B_2,
    userUuid: String,
    onMediaClick: () -> Unit,
    onHyperLinkClick: (String) -> Unit,
    onMessageBodyClick: () -> Unit,
    onLongClick: (String, Message) -> Unit,
    onCustomContentClick: (ChatItem) -> Unit,
    onMessageReplyClick: (Message) -> Unit,
    onUpdatePermissionBottomSheet: (Media) -> Unit,
    onMessageClick: () -> Unit
) {
    // The outer Column puts the bubble row above the badge, so the badge's negative offset in
    // MessageSurface pulls it up over the row's bottom edge.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Annotate message body with participant mentions
            val annotatedBody = MentionAnnotator().annotate(mentionColor, message.body ?: "", participants)
            // Copying the reply into a local lets the null check further down smart-cast it to
            // non-null inside the reply preview block.
            val messageReply = message.reply
            val sender = message.sender

            // Resolve sender display name for the header
            val participantLabel = if (sender == null) null else displayName(sender)
            // This is null when there is no sender or when showSenderName is false. For example, a
            // known sender with showSenderName = false gives null, and the header block below is
            // skipped.
            val senderDisplayName = if (participantLabel == null || !showSenderName) null else participantLabel
            // This looks the name up the same way as participantLabel, but it ignores
            // showSenderName, so the copy text still gets a name when the header is hidden.
            val participantName = if (sender == null) null else displayName(sender)
            // A missing sender is passed as "" here. The result is the string handed to
            // onLongClick when the whole bubble is long-pressed.
            val senderName = messageCopyText(message, participantName ?: "")

            // When isLoggedUser is true the avatar is drawn, followed by avatarSpacing padding.
            // Otherwise a fixed avatarWidth spacer holds the start inset instead.
            if (isLoggedUser) {
                Avatar(
                    Modifier.padding(end = Spacing.avatarSpacing),
                    message.avatarUrl
                )
            } else {
                // The spacer draws nothing and only reserves horizontal space, so bubbles without
                // an avatar still start after a gap.
                Spacer(Modifier.width(Spacing.avatarWidth))
            }
            // Message bubble container with surface color
            Column(
                modifier = Modifier
                    .onLongPress { onLongClick(senderName, message) }
                    .background(LocalChatColors.current.bubbleBackground, LocalChatShapes.current.messageShape)
                    .padding(Spacing.contentPadding)
            ) {
                // A null or empty name skips both the header and the spacer under it.
                // clearAndSetSemantics drops the name from the accessibility tree.
                if (!senderDisplayName.isNullOrEmpty()) {
                    SenderName(
                        Modifier
                            .padding(horizontal = Spacing.contentPadding)
                            .clearAndSetSemantics { },
                        senderDisplayName
                    )
                    Spacer(Modifier.height(Spacing.contentPadding))
                }
                // Thread reply preview, if present
                if (message.configs?.replyEnabled.orFalse() && messageReply != null) {
                    // The preview needs both a true replyEnabled config and a non-null reply. Its
                    // state is always RECEIVED, whatever the reply's own state is. A click reports
                    // the outer message, not the reply.
                    MessageReplyPreview(
                        sender = messageReply.sender,
                        text = messageReply.body?.toAnnotatedText(),
                        state = MessageState.RECEIVED,
                        media = messageReply.media,
                        replyLabel = replyLabel,
                        onClick = { onMessageReplyClick(message) }
                    )
                }
                // Media attachment, if present
                val media = message.media
                // media is held in a local so the null check can smart-cast it. The spacer
                // separates the media from whatever was drawn above it.
                if (media != null) {
                    Spacer(Modifier.height(Spacing.contentPadding))
                    // The media state is built from the navigation observer, the media, the user
                    // id and the reply label, and then passed as a whole to MessageMedia.
                    val mediaState = rememberMessageMediaState(navigationObserver, media, userUuid, replyLabel)
                    // The first argument is passed as null. The three callbacks are forwarded
                    // unchanged from MessageBody's parameters.
                    MessageMedia(
                        null,
                        LocalChatColors.current.mediaBackground,
                        mediaState,
                        onMediaClick,
                        onUpdatePermissionBottomSheet,
                        onMessageClick
                    )
                }

                // Annotated plain-text message body
                if (annotatedBody.text.isNotEmpty()) {
                    // A null body was turned into "" before annotation, so a message with no body
                    // draws no text block. A missing sender is treated as ParticipantType.UNKNOWN.
                    // A long press on the text reports the string that MessageText supplies, not
                    // the sender copy text.
                    MessageText(
                        Modifier.padding(horizontal = Spacing.contentPadding),
                        annotatedBody,
                        sender?.type ?: ParticipantType.UNKNOWN,
                        onHyperLinkClick,
                        onMessageBodyClick,
                        { text -> onLongClick(text, message) }
                    )
                }

                // Content card, if present
                renderMessageContent(
                    chatItem = message.chatItem,
                    onCustomContentClick = onCustomContentClick
                )
                // The status sits last in the bubble column and is aligned to its end edge.
                MessageStatus(
                    Modifier
                        .padding(horizontal = Spacing.contentPadding)
                        .align(Alignment.End),
                    message.state
                )
            }
        }
        // The badge is drawn outside the bubble's background, under the whole row.
        MessageSurface(message, isHighRisk)
    }
}

/**
 * Renders the appropriate card or content composable for the given [ChatItem].
 * A `null` item renders nothing.
 */
@Composable
fun renderMessageContent(
    chatItem: ChatItem?,
    onCustomContentClick: (ChatItem) -> Unit
) {
    // A null item draws nothing. Every non-null branch forwards the same click callback, except
    // MediaLink, whose card gets only the item.
    if (chatItem != null) {
        // The Subtitle and Link variants are grouped by their shared style. The explicit cast
        // gives the combined branch the ChatItem.AdminAction type that those card composables
        // take.
        when (chatItem) {
            is ChatItem.MediaLink -> MediaActionLinkCard(chatItem)
            is ChatItem.ChatCard -> MediaActionCard(null, chatItem, onCustomContentClick)
            is ChatItem.Pto -> FlowActionCard(null, chatItem, onCustomContentClick)
            is ChatItem.SetupAction -> FlowLinkActionCard(null, chatItem, onCustomContentClick)
            is ChatItem.Renravo -> AdminBadgeActionCard(null, chatItem, onCustomContentClick)
            is ChatItem.ScheduleCall -> AdminActionCard(null, chatItem, onCustomContentClick)
            is ChatItem.AdminAction.SubtitleNotice,
            is ChatItem.AdminAction.SubtitleUpdate,
            is ChatItem.AdminAction.SubtitleAlert ->
                AdminSubtitleActionCard(null, chatItem as ChatItem.AdminAction, onCustomContentClick)

            is ChatItem.AdminAction.LinkNotice,
            is ChatItem.AdminAction.LinkUpdate,
            is ChatItem.AdminAction.LinkAlert ->
                AdminLinkActionCard(null, chatItem as ChatItem.AdminAction, onCustomContentClick)

            is ChatItem.ReminderSchedule -> ReminderActionCard(null, chatItem, onCustomContentClick)
            is ChatItem.ExternalContent -> ExternalContentCard(null, chatItem, onCustomContentClick)
        }
    }
}

/**
 * Badge shown under the bubble when the conversation is flagged as high-risk
 * and the message has web links. It overlaps the bubble's bottom edge.
 */
@Composable
fun MessageSurface(
    message: Message,
    isHighRisk: Boolean
) {
    // The negative vertical offset raises the badge to overlap the bubble edge.
    val modifier = Modifier
        .padding(start = Spacing.badgeStartPadding)
        .offset(y = -Spacing.contentPadding)
    // The badge shows only when both conditions hold. For example, a high-risk conversation with a
    // message that has no web links keeps it hidden. Only the enter animation is set to fadeIn;
    // exit keeps the AnimatedVisibility default.
    AnimatedVisibility(
        visible = isHighRisk && message.webLinks.isNotEmpty(),
        modifier = modifier,
        enter = fadeIn()
    ) {
        // The badge receives the whole message rather than only its links.
        HighRiskBadge(message)
    }
}

/**
 * Root-level entry point for rendering a single chat message item.
 *
 * Messages whose content is a [ChatItem.MediaLink] are rendered as a card only;
 * all others are rendered as a [MessageBody] bubble.
 */
@Composable
fun MessageItem(
    modifier: Modifier,
    navigationObserver: B_2,
    userUuid: String,
    isLoggedUser: Boolean,
    showSenderName: Boolean,
    mentionColor: Color,
    message: Message,
    participants: List<Participant>,
    isHighRisk: Boolean,
    replyLabel: String,
    onMediaClick: () -> Unit,
    onHyperLinkClick: (String) -> Unit,
    onMessageBodyClick: () -> Unit,
    onLongClick: (String, Message) -> Unit,
    onCustomContentClick: (ChatItem) -> Unit,
    onMessageReplyClick: (Message) -> Unit,
    onUpdatePermissionBottomSheet: (Media) -> Unit,
    onMessageClick: () -> Unit
) {
    // Bubble width is capped to a fraction of the window width.
    val containerWidth = LocalWindowInfo.current.containerSize.width
    // containerSize is in pixels, so it is converted with the current density. For example, 1080
    // px at density 2.625 gives about 411 dp.
    val screenWidth = with(LocalDensity.current) { containerWidth.toDp() }
    // The fraction scales the dp width. Continuing the example, a fraction of 0.8 caps bubbles at
    // about 329 dp.
    val bubbleMaxWidth = LocalMessageSizing.current.bubbleWidthFraction * screenWidth
    // MediaLink messages are capped at the full window width and skip the bubble. All other items,
    // including null, take the narrower bubble path.
    if (message.chatItem is ChatItem.MediaLink) {
        ContentCardItem(
            modifier.widthIn(max = screenWidth),
            message,
            isHighRisk,
            onCustomContentClick
        )
    } else {
        // Every parameter is forwarded by name, except the modifier, which gets the width cap
        // added.
        MessageBody(
            modifier = modifier.widthIn(max = bubbleMaxWidth),
            isLoggedUser = isLoggedUser,
            showSenderName = showSenderName,
            isHighRisk = isHighRisk,
            mentionColor = mentionColor,
            message = message,
            participants = participants,
            replyLabel = replyLabel,
            navigationObserver = navigationObserver,
            userUuid = userUuid,
            onMediaClick = onMediaClick,
            onHyperLinkClick = onHyperLinkClick,
            onMessageBodyClick = onMessageBodyClick,
            onLongClick = onLongClick,
            onCustomContentClick = onCustomContentClick,
            onMessageReplyClick = onMessageReplyClick,
            onUpdatePermissionBottomSheet = onUpdatePermissionBottomSheet,
            onMessageClick = onMessageClick
        )
    }
}

/**
 * Renders a message that only consists of a content card, without the bubble chrome.
 */
@Composable
fun ContentCardItem(
    modifier: Modifier,
    message: Message,
    isHighRisk: Boolean,
    onCustomContentClick: (ChatItem) -> Unit
) {
    // The outer Column holds the card above the badge, so the badge overlaps the card's bottom
    // edge the same way it does for bubbles.
    Column(modifier = modifier) {
        // The card background uses the message shape but cardBackground rather than the bubble
        // color, and it has no content padding.
        Column(
            modifier = Modifier.background(
                LocalChatColors.current.cardBackground,
                LocalChatShapes.current.messageShape
            )
        ) {
            renderMessageContent(
                chatItem = message.chatItem,
                onCustomContentClick = onCustomContentClick
            )
        }
        // The badge rule here is the same as in the bubble path: high-risk conversation and a
        // non-empty webLinks list.
        MessageSurface(message, isHighRisk)
    }
}
