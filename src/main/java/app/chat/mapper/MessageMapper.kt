/*
 * Converts a received chat message into the Message2 display model. It resolves sender details, a
 * reply preview, one media attachment and an optional typed card built from metadata.
 * toChatMessage drives the work: it picks a participant list, then works out the avatar and
 * delivery state. It calls toSender for the author and for any replied-to message, and
 * toMessageContent for both the message and its reply. distinctNames and toConversationPreview are
 * standalone helpers for reaction emoji and read cursors.
 */
package app.chat.mapper

import app.booking.slot.DateUtils2
import app.chat.domain.Attachment
import app.chat.domain.ChatChannel
import app.chat.domain.ChatChannelParticipant
import app.chat.domain.ChatConfigs
import app.chat.domain.ChatItem
import app.pair.extractUrls
import chat.files.toFileMessage
import chat.message2.Cursor2
import chat.message2.Message2
import chat.message2.MessageReply
import chat.message2.MessageSeen
import chat.message2.MessageSenderInfo
import com.talratix.guarda.R
import com.talratix.guarda.chat.logic.domain.CustomType
import com.talratix.guarda.chat.logic.domain.message.AcademyMessage
import com.talratix.guarda.chat.logic.domain.message.Metadata as MessageMetadata
import com.talratix.guarda.chat.logic.domain.message.MessageReaction
import com.talratix.guarda.chat.logic.domain.message.MessageReceived
import com.talratix.guarda.chat.logic.domain.message.MessageState
import com.talratix.guarda.chat.logic.domain.message.Reply as RepliedMessage
import com.talratix.guarda.chat.logic.domain.message.SocketFile
import com.talratix.guarda.domain.academy.AcademyContent
import participants.joinNameParts
import user.User as User2
import java.util.Calendar
import java.util.TimeZone

/**
 * Returns each emoji once, in order of first appearance, because groupBy keeps its keys in
 * insertion order. Reactions with a null emoji are dropped, and a null list gives an empty list.
 * Example: reactions a, b, a give [a, b].
 */
fun List<MessageReaction>?.distinctNames(): List<String> =
    this?.mapNotNull { it.emoji }
        ?.groupBy { it }
        ?.map { key -> key.key }
        .orEmpty()

/**
 * Chooses at most one attachment by priority: academy metadata beats files, and files beat links.
 * Example: a message with files and two URLs gets only the file attachment. With none of these the
 * result is null.
 */
fun toMessageContent(
    academyMessage: AcademyMessage?,
    socketFiles: List<SocketFile>?,
    urls: List<String>
): Attachment? {
    return when {
        // The type is found by matching the raw type against AcademyContent entries, and it
        // becomes null when no entry matches.
        academyMessage != null -> Attachment.AcademyVideo(
            uuid = academyMessage.requestUuid,
            title = academyMessage.title,
            description = academyMessage.description,
            thumbnail = academyMessage.thumbnail,
            seriesId = academyMessage.seriesId,
            episodeId = academyMessage.episodeId,
            type = AcademyContent.entries.find { it.type == academyMessage.type },
            origin = academyMessage.origin
        )

        // isNullOrEmpty smart-casts socketFiles to non-null here, so toFileMessage can be called
        // directly.
        !socketFiles.isNullOrEmpty() -> {
            socketFiles.toFileMessage()
        }

        // Only the first extracted URL becomes a thumbnail link; any later URLs produce nothing.
        urls.isNotEmpty() -> Attachment.LinkThumbnail(
            imagePreviewUrl = null,
            link = urls.first()
        )

        else -> null
    }
}

/**
 * Returns null when senderId is null, or when the sender is neither the logged-in user nor found
 * in channelParticipants.
 */
fun toSender(
    senderId: String?,
    channelParticipants: List<ChatChannelParticipant>?,
    currentUserRef: User2?
): MessageSenderInfo? {
    return if (senderId != null) {
        val participant =
            channelParticipants?.find { participant -> participant.uuid == senderId }

        // This check runs before the participant branch. The logged-in user's own name and picture
        // therefore win even if they also appear as a participant, and the participant only
        // supplies the type, which is null when they are absent from the list.
        if (currentUserRef != null && currentUserRef.id == senderId) {
            val avatarUrl = currentUserRef.profilePicture
            MessageSenderInfo(
                // Full name, or only the first name when the last name is empty
                name = currentUserRef.lastName.takeIf { name -> name.isNotEmpty() }
                    ?.let { lastName -> "${currentUserRef.firstName} $lastName" } ?: currentUserRef.firstName,
                pictureUrl = avatarUrl,
                isLoggedUser = true,
                type = participant?.type
            )
        } else if (participant != null) {
            // Other senders take their name from joinNameParts and their picture from the
            // participant entry.
            MessageSenderInfo(
                name = participant.joinNameParts(),
                pictureUrl = participant.pictureUrl,
                type = participant.type
            )
        } else null
    } else null
}

fun MessageReceived.toChatMessage(
    currentUserRef: User2?,
    channel: ChatChannel?,
    configs: ChatConfigs?,
    allTimeParticipants: List<ChatChannelParticipant>,
): Message2 {
    val metadata: MessageMetadata? = this.metadata
    val messageContent: String? = this.contents
    val repliedToMessage: RepliedMessage? = this.reply
    val senderId: String = this.authorUuid
    // A null or unrecognised custom type string becomes null, which falls to the else branch below
    // and gives no card.
    val customType: CustomType? = this.customType?.let { value ->
        CustomType.entries.find { it.value == value }
    }

    // Falls back to the channel's participants when none were fetched
    val channelParticipants: List<ChatChannelParticipant> =
        allTimeParticipants.ifEmpty { channel?.participants.orEmpty() }

    // Searches the chosen participant list first, then the channel's participants. When
    // allTimeParticipants was empty both lists are the same, so the second search only helps when
    // allTimeParticipants is non-empty but lacks the sender.
    val authorAvatarUrl: String? = channelParticipants.find { participant ->
        participant.uuid == senderId
    }?.pictureUrl ?: channel?.participants?.find { participant ->
        participant.uuid == senderId
    }?.pictureUrl

    val currentUserId = currentUserRef?.id

    // The order matters: a PTO message is RECEIVED even when the current user wrote it. If
    // currentUserRef is null, currentUserId is null and can never equal the non-null senderId, so
    // the state is RECEIVED.
    val state = when {
        customType == CustomType.PTO -> MessageState.RECEIVED
        senderId == currentUserId -> MessageState.DELIVERED
        else -> MessageState.RECEIVED
    }

    // The reply preview reuses the parent message's state, but its media comes from the reply's
    // own metadata, files and URLs. Reactions with a null or blank emoji are removed and the rest
    // are reversed. separatorType is always null here.
    return Message2(
        uuid = this.uuid,
        authorId = senderId,
        channelUuid = this.channelUuid,
        messageBody = messageContent.orEmpty(),
        sentAt = this.sentAt,
        highRiskConversationAt = this.highRiskConversationAt,
        position = this.position,
        senderInfo = toSender(senderId, channelParticipants, currentUserRef),
        avatarImageUrl = authorAvatarUrl,
        configs = configs,
        state = state,
        messageReply = repliedToMessage?.let { reply ->
            MessageReply(
                uuid = reply.uuid,
                authorId = reply.authorUuid,
                senderInfo = toSender(reply.authorUuid, channelParticipants, currentUserRef),
                messageBody = reply.contents.orEmpty(),
                position = reply.position,
                sentAt = reply.sentAt,
                state = state,
                media = toMessageContent(
                    academyMessage = reply.metadata?.academyMessage,
                    socketFiles = reply.files,
                    urls = reply.contents.extractUrls().values.toList()
                )
            )
        },
        customType = when (customType) {
            // Each activity card branch copies duration, uuid, name, image and group into a
            // ChatCard variant. The card is null when that type's metadata field is missing.
            CustomType.AUDIO_ACTIVITY -> {
                metadata?.audioActivity?.let {
                    ChatItem.ChatCard.Audio(
                        duration = it.duration,
                        uuid = it.uuid,
                        text = it.name,
                        image = it.image,
                        group = it.group
                    )
                }
            }

            CustomType.ANIMATION_ACTIVITY -> {
                metadata?.animationActivity?.let {
                    ChatItem.ChatCard.Animation(
                        duration = it.duration,
                        uuid = it.uuid,
                        text = it.name,
                        image = it.image,
                        group = it.group
                    )
                }
            }

            // The PTO card is built only from ptoInfo. Its state was already forced to RECEIVED
            // above.
            CustomType.PTO -> {
                metadata?.ptoInfo?.let {
                    ChatItem.Pto(
                        title = it.title,
                        description = it.description,
                        thumbnail = it.thumbnail,
                        ptoType = it.ptoType
                    )
                }
            }

            CustomType.SCHEDULE_CALL -> {
                metadata?.scheduleCall?.let {
                    // The date is parsed as UTC using a pattern with a literal Z. If the result is
                    // null, the label resource is null and both the date and time strings become
                    // empty.
                    val callDate = with(DateUtils2) { it.callDate.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss'Z'") }
                    // This holds the device's default time zone, not a date. Formatting with it
                    // shows the call in local time, with hh:mm a z giving a 12-hour time, AM/PM
                    // and the zone name.
                    val currentDate = TimeZone.getDefault()

                    ChatItem.ScheduleCall(
                        uuid = it.uuid,
                        text = it.text,
                        dateDisplayStringRes = callDate?.let { date ->
                            if (DateUtils2.isToday(date)) {
                                R.string.chat_call_date_today
                            } else if (DateUtils2.isSameDate(date, Calendar.getInstance().apply {
                                    add(
                                        Calendar.DATE, 1
                                    )
                                }.time)
                            ) {
                                R.string.chat_call_date_tomorrow
                            } else {
                                // Calls on any day other than today or tomorrow get no relative
                                // label.
                                null
                            }
                        },
                        callDate = callDate?.let { date -> DateUtils2.formatDate(date, "dd/MM/yyyy", currentDate) }
                            .orEmpty(),
                        callTime = callDate?.let { date -> DateUtils2.formatDate(date, "hh:mm a z", currentDate) }.orEmpty(),
                        therapistImage = it.callTherapistImage
                    )
                }
            }

            CustomType.RESCHEDULE_CALL -> {
                metadata?.rescheduleCall?.let {
                    ChatItem.RescheduleCall(
                        uuid = it.uuid,
                        text = it.text,
                        therapistImage = it.callTherapistImage
                    )
                }
            }

            // KIT_DELIVERY reads the belreVel metadata field and builds ChatItem.BelreVel from its
            // name and image.
            CustomType.KIT_DELIVERY -> {
                metadata?.belreVel?.let {
                    ChatItem.BelreVel(
                        name = it.name,
                        image = it.image,
                    )
                }
            }

            CustomType.WEARABLE_PAIRING -> {
                metadata?.wearablePairing?.let {
                    ChatItem.WearablePairing(
                        name = it.name,
                        image = it.image,
                    )
                }
            }

            CustomType.SETUP_ACTION -> {
                metadata?.setupAction?.let {
                    ChatItem.SetupAction(
                        name = it.name,
                        image = it.image,
                    )
                }
            }

            CustomType.TIMER_ACTIVITY -> {
                metadata?.timerActivity?.let {
                    ChatItem.ChatCard.Timer(
                        duration = it.duration,
                        uuid = it.uuid,
                        text = it.name,
                        image = it.image,
                        group = it.group
                    )
                }
            }

            CustomType.VIDEO_ACTIVITY -> {
                metadata?.videoActivity?.let {
                    ChatItem.ChatCard.Video(
                        duration = it.duration,
                        uuid = it.uuid,
                        text = it.name,
                        image = it.image,
                        group = it.group
                    )
                }
            }

            CustomType.ACADEMY_VIDEO_ACTIVITY -> {
                metadata?.academyVideoActivity?.let {
                    ChatItem.ChatCard.AcademyVideo(
                        duration = it.duration,
                        uuid = it.uuid,
                        text = it.name,
                        image = it.image,
                        group = it.group
                    )
                }
            }

            CustomType.WALK_LISTEN_ACTIVITY -> {
                metadata?.walkListenActivity?.let {
                    ChatItem.ChatCard.WalkListen(
                        duration = it.duration,
                        uuid = it.uuid,
                        text = it.name,
                        image = it.image,
                        group = it.group
                    )
                }
            }

            CustomType.RENRAVO -> {
                metadata?.renravo?.let {
                    ChatItem.Renravo(
                        uuid = it.uuid,
                        name = it.name,
                        image = it.image
                    )
                }
            }

            // messageUuid comes from the received message itself, not from the reminder metadata.
            // Each option is copied into a ReminderScheduleOption in its original order.
            CustomType.REMINDER_SCHEDULE -> metadata?.reminderSchedule?.let {
                ChatItem.ReminderSchedule(
                    activityUuid = it.activityUuid,
                    messageUuid = this.uuid,
                    isCalendarEnabled = it.isCalendarEnabled,
                    reminderTime = it.reminderTime,
                    selectedOption = it.selectedOption,
                    options = it.options.map { option ->
                        ChatItem.ReminderScheduleOption(
                            key = option.key,
                            value = option.value
                        )
                    }
                )
            }

            else -> null
        },
        reactions = this.reactions
            ?.filter { !it.emoji.isNullOrBlank() }
            ?.reversed()
            .orEmpty(),
        media = toMessageContent(
            academyMessage = metadata?.academyMessage,
            socketFiles = this.files,
            urls = messageContent.extractUrls().values.toList()
        ),
        separatorType = null
    )
}

/**
 * Builds a read cursor from a message. A null channelUuid or position becomes an empty string, and
 * sentAt is passed through unchanged.
 */
fun toConversationPreview(message: Message2): MessageSeen = MessageSeen(
    channelUuid = message.channelUuid.orEmpty(),
    cursor = Cursor2(
        timeStamp = message.sentAt,
        position = message.position.orEmpty()
    )
)
