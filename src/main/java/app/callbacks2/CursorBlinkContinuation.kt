package app.callbacks2

import app.textfield.CursorBlinkBlock
import app.textfield.TextFieldSemanticsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Runs the cursor blink block of the given state inside its own child scope.
class CursorBlinkContinuation(
    @JvmField val owner: TextFieldSemanticsState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // coroutineScope returns only after the blink block and all its children finish; the
        // passed scope is not used.
        coroutineScope(CursorBlinkBlock(owner, null))
    }
}
