/*
 * `kind` selects between two unrelated roles. Kind 0 is lazy-list item content that draws a spaced
 * section header for a `FormSection`. Every other kind acts as a Modifier transform: it adds
 * indication and pointer input, with presses routed through a handler built from `onClick`.
 * `enabled` is passed to the header in the first role and used as the pointer-input key in the
 * second.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import app.clinical.form.FormSection
import app.header.SectionHeader
import app.layout.SpacerUtils
import app.modifier.PressInteractionHandler
import app.ui.dimens11.Dimens

/**
 * The constructor parameters are copied into public fields. `value` is read as a `FormSection` for
 * kind 0 and as a click callback for any other kind.
 */
class ModifierOrItemContent(kind: Int, value: Any?, enabled: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val kind: Int = kind
    @JvmField val enabled: Boolean = enabled
    @JvmField val value: Any? = value

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val section = value as FormSection
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body is skipped only when the flags masked with 0x11 equal 16, as in the
                // other lazy item contents.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SpacerUtils.space(composer, Modifier.height(Dimens.sectionSpacing))
                    val title = sectionTitle(section, composer)
                    // Puts the section title from `sectionTitle` after a fixed spacer, and
                    // forwards `enabled` along with zero sizes, nulls and a fixed mask of 207.
                    SectionHeader(null, 0.0f, 0.0f, 0.0f, enabled, title, 0.0f, null, composer, 0, 207)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val onClick = value as Function0<*>
                p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                composer.startReplaceGroup(77281782)
                var remembered: Any? = composer.rememberedValue()
                // Remembered once, so the indication and the press handler share one interaction
                // source across recompositions.
                if (remembered == Composer.Empty) {
                    remembered = MutableInteractionSource()
                    composer.updateRememberedValue(remembered)
                }
                val interactionSource = remembered as MutableInteractionSource
                val indication = composer.consume(LocalIndication)
                val indicated = Modifier.indication(interactionSource, indication)
                // Toggling `enabled` changes the pointer-input key, which restarts the handler.
                val key: Boolean = enabled
                val handlerChanged = composer.changed(onClick)
                var handler: Any? = composer.rememberedValue()
                // The handler is rebuilt only when `onClick` changes; a change to `enabled` alone
                // reuses it.
                if (handlerChanged || handler == Composer.Empty) {
                    handler = PressInteractionHandler(onClick, interactionSource)
                    composer.updateRememberedValue(handler)
                }
                val result = indicated.pointerInput(key, handler as PointerInputEventHandler)
                composer.endReplaceGroup()
                // This branch returns the new Modifier, not `Unit`.
                return result
            }
        }
    }
}
