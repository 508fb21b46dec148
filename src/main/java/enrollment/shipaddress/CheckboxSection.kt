package enrollment.shipaddress

import androidx.compose.foundation.layout.a_2
import app.compose.screen.ThemeLocals
import app.form.ValueForwarder
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableTextState
import app.ui.dimens11.Dimens
import app.ui.typography.AppTypography

class CheckboxSection(
    private val checkboxState: CustomClickableTextState,
    private val label: String,
    private val onCheckedChange: Function1<Any?, Unit>,
    private val onLinkClick: Function1<Any?, Unit>,
) : Function3<k0.L_2, S0.o, Int, Unit> {
    override fun invoke(scope: k0.L_2, composer: S0.o, changed: Int) {
        val arrangement = a_2.e
        // All checkbox state values are read at the start of each call, and there is no skip check
        // before them.
        val text = checkboxState.text.value
        val visible = checkboxState.visibleState.value
        val options = checkboxState.options.value
        val bodyMedium = (composer.N(ThemeLocals.typography) as AppTypography).bodyMedium
        val checked = checkboxState.checkedState.value
        val customCheckboxErrorType = checkboxState.errorTypeState.value
        val spacing = Dimens.sizeEight
        // The wrapped callback is rebuilt only when onCheckedChange changes
        val callbackChanged = composer.O(onCheckedChange)
        var remembered = composer.z()
        if (callbackChanged || remembered === S0.o.a_2.a) {
            // The wrapper is stored so that the same onClick instance is passed while
            // onCheckedChange is unchanged. onLinkClick is passed unwrapped.
            remembered = ValueForwarder(3, onCheckedChange)
            composer.s(remembered)
        }
        // The cast throws ClassCastException unless ValueForwarder is a Function1.
        val onClick = remembered as Function1<Any?, Unit>
        CustomCheckBox(
            null, label, null, h1.e_2.a_2.k, arrangement, text, visible, options, 0L, bodyMedium, 0F,
            checked, 0, 0L, 0L, 0L, 0L, customCheckboxErrorType, spacing, onClick, 0F, 0F, onLinkClick,
            composer, 27648, 0, 3273989,
        )
    }
}
