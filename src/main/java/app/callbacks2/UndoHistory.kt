package app.callbacks2

import androidx.compose.ui.text.input.TextFieldValue

// Linked list of text field snapshots, capped by the total number of stored characters.
class UndoHistory2(ignored: Int) {
    @JvmField
    var undoStack: Entry? = null

    @JvmField
    var redoStack: Entry? = null

    @JvmField
    var storedCharacters: Int = 0

    @JvmField
    var lastSnapshot: Long? = null

    @JvmField
    var forceNextSnapshot: Boolean = false

    /**
     * Budget for the summed text length of pushed snapshots.
     */
    @JvmField
    val maxStoredCharacters: Int = 100000

    constructor() : this(0)

    /**
     * Pushes a snapshot unless it equals the top entry.
     */
    fun makeSnapshot(value: TextFieldValue) {
        forceNextSnapshot = false
        if (value != undoStack?.value) {
            val text = value.annotatedString.text
            if (text == undoStack?.value?.annotatedString?.text) {
                // Same text: only the selection or composition changed, so replace the top entry.
                val current = undoStack
                if (current != null) {
                    current.value = value
                    return
                }
            } else {
                undoStack = Entry(undoStack, value)
                // Any new text edit clears redo.
                redoStack = null
                storedCharacters += value.annotatedString.text.length
                if (storedCharacters > maxStoredCharacters) {
                    // Drop the oldest entry once the character budget is exceeded.
                    var entry = undoStack
                    // A single entry is never dropped, even over budget.
                    if (entry?.next != null) {
                        // Walks to the next-to-last entry so the last, oldest entry can be cut.
                        while (entry?.next?.next != null) {
                            entry = entry?.next
                        }
                        storedCharacters -= entry?.next?.value?.annotatedString?.text?.length ?: 0
                        entry?.next = null
                        return
                    }
                }
            }
        }
    }

    class Entry(
        @JvmField var next: Entry?,
        @JvmField var value: TextFieldValue,
    )
}
