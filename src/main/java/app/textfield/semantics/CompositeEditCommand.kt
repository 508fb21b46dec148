package app.textfield.semantics

/**
 * An [androidx.compose.ui.text.input.j_2] used to implement handwriting gestures.
 *
 * Applies the given edit commands in order.
 */
class CompositeEditCommand(val commands: Array<out androidx.compose.ui.text.input.j_2>) :
    androidx.compose.ui.text.input.j_2 {
    override fun a(buffer: androidx.compose.ui.text.input.k_2) {
        // Runs in array order on one buffer, so each command sees the changes of those before it.
        for (i in commands.indices) {
            commands[i].a(buffer)
        }
    }
}
