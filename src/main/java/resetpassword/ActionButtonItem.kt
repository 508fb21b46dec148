@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package resetpassword

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.button.OutlinedTextButton

/**
 * Lazy list item with a full-width outlined button.
 */
class ActionButtonItem(
    @JvmField val onClick: Function0<*>,
    @JvmField val enabled: Boolean,
) : Function3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // The check is false only when changed masked with 0x11 equals exactly 16.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The button is disabled whenever enabled is false. onClick is passed through
            // unchanged.
            OutlinedTextButton.drawOutlinedTextButton(Modifier.fillMaxWidth(1.0f), 0.0f, false, J1.g_2.g(composer, 2131958741), 0, null, null, 0L, false, enabled, 0.0f, onClick, 0, null, null, composer, 6, 0, 30198)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
