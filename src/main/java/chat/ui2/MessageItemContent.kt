/*
 * Renders one chat row in a lazy list from its index, choosing the layout by comparing the message
 * with its neighbours. The constructor holds the message lists, chat details and callbacks. invoke
 * decides whether to show the author, the profile and the day title, and how much top spacing to
 * use. It then emits a spacer, the MessageItem, an optional unread caption and an optional date
 * title, in that order.
 */
package chat.ui2

import academy.intro.formatIsoDate
import android.text.format.DateFormat
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.B_2
import app.booking.slot.convertTimeZone
import app.chat.domain.ChatItem
import app.signup.emitLayoutNode
import app.ui.avatars.MessageTitle
import app.ui.avatars.TextSection
import app.ui.dimens11.Dimens
import chat.message2.Message2
import com.talratix.guarda.chat.logic.domain.message.SeparatorType
import java.util.Locale
import java.util.TimeZone

/**
 * Callbacks and chat details are passed unchanged to MessageItem; only the two lists and the index
 * drive decisions here.
 */
class MessageItemContent(
    private val messages: List<Message2>,
    private val allMessages: List<Message2>,
    private val lifecycleOwner: B_2,
    private val chatId: String,
    private val unreadIds: List<String>,
    private val userId: Long,
    private val userName: String,
    private val isGroupChat: Boolean,
    private val isReadOnly: Boolean,
    private val chatMembers: List<String>,
    private val subject: String,
    private val messageContent: (@Composable () -> Unit),
    private val onMessageClick: () -> Unit,
    private val onMessageLongClick: () -> Unit,
    private val onReplyClick: (String?) -> Unit,
    private val onReactClick: (String?) -> Unit,
    private val onPreviewClick: (String?) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onSendErrorItemClick: (String?) -> Unit,
    private val onShowDeleteClick: (String?) -> Unit,
    private val showProfileForMess: (String?) -> Unit,
    private val scrollAnimationCompleted: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Neighbours come from allMessages at the same index used for messages, so both lists must
        // be indexed alike; getOrNull yields null at either end instead of throwing.
        val message = messages[index]
        val previousLF = allMessages.getOrNull(index - 1)
        val nextLF = allMessages.getOrNull(index + 1)

        // A Pto neighbour forces the author and profile to show even when the authors match; a
        // missing neighbour has a null author, so the first and last rows show both unless
        // authorId is itself null.
        val previousMessageIsPto = previousLF?.customType is ChatItem.Pto
        val nextMessageIsPto = nextLF?.customType is ChatItem.Pto

        val previousAuthor = previousLF?.authorId
        val nextAuthor = nextLF?.authorId

        val date = message.sentAt

        // -- shown unless the previous message is from the same author and not pto
        val canShowAuthor = previousAuthor != message.authorId || previousMessageIsPto
        // -- shown unless the next message is from the same author and not pto
        val canShowProfile = nextAuthor != message.authorId || nextMessageIsPto
        // The day title shows for the last message in allMessages, or when formatIsoDate gives
        // different strings for this message and the next one.
        val canShowDate = nextLF == null || formatIsoDate(date) != formatIsoDate(nextLF.sentAt)
        // A null separatorType counts as having no separator.
        val hasUnreadMessageSeparator = message.separatorType?.contains(SeparatorType.UNREAD) ?: false
        // True when the previous message carries a DATE or UNREAD separator; always false at index
        // 0, where there is no previous message.
        val previousMessageHasSeparator =
            (
                previousLF?.separatorType?.contains(SeparatorType.DATE)
                    ?: false
                ) || (previousLF?.separatorType?.contains(SeparatorType.UNREAD) ?: false)

        // -- generate spacing according to current and previous message.
        val vSpacer = if (message.reactions.isNotEmpty()) {
            // -- add padding for the list that has reactions
            Dimens.sizeTwelve
        } else if (previousMessageHasSeparator) {
            // -- if previous message has separator, just add default space
            Dimens.spacingTinyAlias
        } else if (index == 0) {
            // Reactions win over every other case; otherwise only the first row with no previous
            // separator gets zero spacing, e.g. index 0 without reactions gets spacingNone while
            // index 0 with reactions gets sizeTwelve.
            Dimens.spacingNone
        } else {
            Dimens.spacingTinyAlias
        }

        // The spacer is emitted before MessageItem so the gap sits above the message.
        emitLayoutNode(Modifier.height(vSpacer))

        // -- Message content slot
        MessageItem(
            null,
            lifecycleOwner = lifecycleOwner,
            chatId = chatId,
            msg = message,
            unreadIds = unreadIds,
            userId = userId,
            canShowAuthor = canShowAuthor,
            canShowProfile = canShowProfile,
            userName = userName,
            isGroupChat = isGroupChat,
            isReadOnly = isReadOnly,
            chatMembers = chatMembers,
            subject = subject,
            messageContent = messageContent,
            onMessageClick = onMessageClick,
            onMessageLongClick = onMessageLongClick,
            onReplyClick = onReplyClick,
            onReactionClick = onReactClick,
            onPreviewClick = onPreviewClick,
            onLinkClick = onLinkClick,
            onSendErrorItemClick = onSendErrorItemClick,
            onShowDeleteClick = onShowDeleteClick,
            showProfileForMess = showProfileForMess,
            scrollAnimationCompleted = scrollAnimationCompleted,
        )

        // -- We add padding between separator and message content.
        val hSpacer = Dimens.spacingTinyAlias
        // The unread caption and the date title both follow the message, and each is preceded by
        // the same hSpacer gap.
        if (hasUnreadMessageSeparator) {
            emitLayoutNode(Modifier.height(hSpacer))

            TextSection.Caption(null)
        }

        if (canShowDate) {
            emitLayoutNode(Modifier.height(hSpacer))

            // -- the message date is converted from UTC to the device time zone for display
            val currentTimeZone: TimeZone = TimeZone.getDefault()
            val utc: TimeZone = TimeZone.getTimeZone("UTC")
            // The skeleton asks for weekday, day and full month name, and Android orders and
            // punctuates it to suit the default locale.
            val bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEE, d MMMM")
            MessageTitle.showTitle(null, text = date.convertTimeZone(bestDateTimePattern, utc, currentTimeZone))
        }
    }
}
