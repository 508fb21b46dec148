/*
 * Draws a vertically centred checkbox row inside an animated-visibility slot. Text, visibility,
 * options, checked flag and error type are read from checkboxState on each run, and the body style
 * comes from the theme typography. Link clicks go straight to onLinkClick, while the
 * checked-change handler is wrapped once in a ValueForwarder and kept across runs.
 */
package enrollment.shipaddress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.compose.screen.ThemeLocals
import app.form.ValueForwarder
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableTextState
import app.ui.dimens11.Dimens
import app.typography.Typography as AppTypography

class CheckboxSection(
    private val checkboxState: CustomClickableTextState,
    private val label: String,
    private val onCheckedChange: Function1<Any?, Unit>,
    private val onLinkClick: Function1<Any?, Unit>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val arrangement = Arrangement.Center
        val text = checkboxState.text.value
        val visible = checkboxState.visibleState.value
        val options = checkboxState.options.value
        val bodyMedium = (composer.consume(ThemeLocals.typography) as AppTypography).bodyMedium
        val checked = checkboxState.checkedState.value
        val customCheckboxErrorType = checkboxState.errorTypeState.value
        val spacing = Dimens.sizeEight
        // The wrapped callback is rebuilt only when onCheckedChange changes
        val callbackChanged = composer.changedInstance(onCheckedChange)
        // On first composition the slot holds Composer.Empty, which forces the wrapper to be
        // built. Later runs reuse the stored wrapper unless changedInstance sees a different
        // onCheckedChange object.
        var remembered = composer.rememberedValue()
        if (callbackChanged || remembered === Composer.Empty) {
            remembered = ValueForwarder(3, onCheckedChange)
            composer.updateRememberedValue(remembered)
        }
        // The cast works because the slot only ever receives the ValueForwarder stored just above.
        val onClick = remembered as Function1<Any?, Unit>
        CustomCheckBox(
            null, label, null, Alignment.CenterVertically, arrangement, text, visible, options, 0L, bodyMedium, 0F,
            checked, 0, 0L, 0L, 0L, 0L, customCheckboxErrorType, spacing, onClick, 0F, 0F, onLinkClick,
            composer, 27648, 0, 3273989,
        )
    }
}
