/*
 * Models one pending action with value equality over all ten properties, and a validity check that
 * decides whether it has enough content to be shown.
 */
package pending.actions

import tracking.event.EventType2

class PendingAction(
    val uuid: String,
    val id: Int?,
    val icon: String,
    val priority: Int,
    val title: String,
    val text: String,
    val type: EventType2,
    val link: String,
    val isDismissible: Boolean,
    val data: PendingActionData?
) {
    /**
     * Fails if icon, title or text is empty, or if the type is Invalid. Uuid, link, priority and
     * data are not checked, so an empty link still passes.
     */
    fun isValid(): Boolean {
        return icon.isNotEmpty() && title.isNotEmpty() && text.isNotEmpty() && type != EventType2.Invalid
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PendingAction -> false
            uuid != other.uuid -> false
            id != other.id -> false
            icon != other.icon -> false
            priority != other.priority -> false
            title != other.title -> false
            text != other.text -> false
            type != other.type -> false
            link != other.link -> false
            isDismissible != other.isDismissible -> false
            data != other.data -> false
            else -> true
        }
    }

    /**
     * Folds each property into a running total times 31, in the same order equals compares them,
     * so equal actions hash the same. A null id or null data adds 0, and Int overflow wraps.
     * Example: a uuid hash of 1 and an id of 2 give 1*31+2 = 33 before the icon is added.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + icon.hashCode()
        result = result * 31 + priority.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + text.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + link.hashCode()
        result = result * 31 + isDismissible.hashCode()
        result = result * 31 + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "PendingAction(" + "uuid=" + uuid + ", id=" + id + ", icon=" + icon + ", priority=" + priority + ", title=" + title + ", text=" + text + ", type=" + type + ", link=" + link + ", isDismissible=" + isDismissible + ", data=" + data + ")"
}
