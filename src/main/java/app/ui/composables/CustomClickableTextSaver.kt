/*
 * Saves a CustomClickableFormTextFieldState as a map of its text, visibility, enabled flag and
 * error, and rebuilds it from the same four keys.
 */
package app.ui.composables

import androidx.compose.runtime.saveable.mapSaver
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

val textSaver = mapSaver<CustomClickableFormTextFieldState>(
    save = {
        mapOf(
            "CustomClickableText" to it.value.value,
            "isVisible" to it.visible.value,
            "allowEmptyValue" to it.enabled.value,
            "errorType" to it.error.value,
        )
    },
    restore = {
        CustomClickableFormTextFieldState(
            text = it["CustomClickableText"] as String,
            enabled = it["allowEmptyValue"] as Boolean,
            visible = it["isVisible"] as Boolean,
            error = it["errorType"] as CustomClickableFormTextFieldErrorType,
        )
    }
)
