package app.chat.domain

import com.talratix.guarda.chat.logic.domain.PtoType

/**
 * Sealed, so every `when` used as an expression over ChatItem must cover each subclass. Adding one
 * breaks those `when`s until they handle it.
 */
sealed class ChatItem {
    /**
     * All six subclasses carry the same five fields, so only the class tells them apart. They are
     * not data classes, so equality and hashCode are by reference, and two cards with equal fields
     * still differ. The six are a message's activity cards (its audio, animation, timer, video, academy
     * video or walk-and-listen activity, as the message mapper builds them); their fields hold the
     * activity's duration (order), uuid (title), name (subtitle), image (body) and group (footer).
     */
    abstract class ChatCard(
        val order: Int?,
        val title: String?,
        val subtitle: String?,
        val body: String?,
        val footer: String?,
    ) : ChatItem() {
        class AcademyVideo(
            duration: Int?,
            uuid: String,
            text: String,
            image: String,
            group: String,
        ) : ChatCard(duration, uuid, text, image, group)

        class Animation(
            duration: Int?,
            uuid: String,
            text: String,
            image: String,
            group: String,
        ) : ChatCard(duration, uuid, text, image, group)

        class Timer(
            duration: Int?,
            uuid: String,
            text: String,
            image: String,
            group: String,
        ) : ChatCard(duration, uuid, text, image, group)

        class WalkListen(
            duration: Int?,
            uuid: String,
            text: String,
            image: String,
            group: String,
        ) : ChatCard(duration, uuid, text, image, group)

        class Video(
            duration: Int?,
            uuid: String,
            text: String,
            image: String,
            group: String,
        ) : ChatCard(duration, uuid, text, image, group)

        class Audio(
            duration: Int?,
            uuid: String,
            text: String,
            image: String,
            group: String,
        ) : ChatCard(duration, uuid, text, image, group)
    }

    data class Pto(
        val title: String?,
        val description: String,
        val thumbnail: String?,
        val ptoType: PtoType?,
    ) : ChatItem()

    data class Renravo(
        val uuid: String,
        val name: String,
        val image: String?,
    ) : ChatItem()

    data class WearablePairing(val name: String, val image: String) : ChatItem()
    data class SetupAction(val name: String, val image: String?) : ChatItem()
    data class BelreVel(val name: String, val image: String) : ChatItem()
    data class ReminderSchedule(
        val activityUuid: String,
        val messageUuid: String,
        val isCalendarEnabled: Boolean,
        val reminderTime: String?,
        val selectedOption: String?,
        val options: List<ReminderScheduleOption>,
    ) : ChatItem()
    /**
     * Not a ChatItem. It only appears as an entry in ReminderSchedule.options.
     */
    data class ReminderScheduleOption(val key: String, val value: String)
    data class ScheduleCall(
        val uuid: String,
        val text: String,
        val callDate: String?,
        val callTime: String?,
        val therapistImage: String,
        val dateDisplayStringRes: Int?,
    ) : ChatItem()
    data class RescheduleCall(
        val uuid: String,
        val text: String,
        val therapistImage: String,
    ) : ChatItem()
}
