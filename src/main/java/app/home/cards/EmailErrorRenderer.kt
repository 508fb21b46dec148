package app.home.cards

import androidx.compose.runtime.saveable.SaverScope
import app.ui.textfields.EmailTextFieldState

// Save part of the map saver for the email field state.
internal val emailErrorSave: SaverScope.(EmailTextFieldState) -> Map<String, Any?> = {
    mapOf("email" to it.value.value, "errorType" to it.error.value)
}
