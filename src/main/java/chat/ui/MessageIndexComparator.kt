package chat.ui

import chat.message2.Message2

/**
 * Compares messages by sentAt (kind 0) or numeric strings by their float value.
 */
internal class MessageIndexComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * Any kind other than 0 takes the string branch, where a non-numeric string makes toFloat
     * throw NumberFormatException.
     */
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        // Compare by sentAt timestamp
        0 -> compareValues((first as Message2).sentAt, (second as Message2).sentAt)
        // Compare strings by their float value
        else -> compareValues((first as String).toFloat(), (second as String).toFloat())
    }
}
