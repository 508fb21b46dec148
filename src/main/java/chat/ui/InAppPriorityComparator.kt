package chat.ui

import com.iterable.iterableapi.IterableInAppMessage
import chat.message2.Message2
import app.loki.ui2.SessionUtils

/**
 * Compares messages by sentAt (kind 0) or in-app messages by their g value.
 */
internal class InAppPriorityComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * Any kind other than 0 expects IterableInAppMessage values, otherwise the casts throw.
     */
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        // Compare by sentAt timestamp
        0 -> SessionUtils.compareNullable((first as Message2).sentAt, (second as Message2).sentAt)
        // Compare in-app messages by g
        else -> {
            val goalFirst = (first as IterableInAppMessage).g
            val goalSecond = (second as IterableInAppMessage).g
            // Sorts by g in ascending order; for example, 1 against 3 gives -1.
            if (goalFirst < goalSecond) -1 else if (goalFirst == goalSecond) 0 else 1
        }
    }
}
