/*
 * Draws the next-button row of a lazy list. invoke casts its three arguments to the item scope,
 * the Composer and the change flags. It then either calls NextButtonContent with the stored
 * isEnabled and onClick, or keeps the earlier output when Compose allows a skip.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.components.NextButtonContent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

class ButtonItem(
    @JvmField val onClick: Function0<Unit>?,
    @JvmField val isEnabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // The body runs unless bits 0 and 4 of the flags read exactly 16. For example, changed 16
        // may skip, while changed 17 always runs.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            NextButtonContent(
                null,
                0,
                isEnabled,
                0.0f,
                onClick,
                composer,
                0,
                11
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
