package app.exercise.result

import app.compose.ComposeContext

/**
 * Invoking this has no effect, so it can serve as a harmless default.
 */
val NO_OP_RECEIVER_ACTION: ComposeContext.() -> Unit = {
    // nothing by default
}
