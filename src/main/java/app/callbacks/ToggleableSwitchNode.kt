/*
 * A clickable node that adds switch semantics to `ClickableBaseNode`. The base node's click action
 * is a `NegatedBooleanAction` built from the constructor's `checked` and callback. `toggleAction`
 * calls `onCheckedChange` with the negation of `checked`. `applySemantics` publishes the On/Off
 * state, the TOGGLE content kind, a toggle fill value and a fill action handled by `ResultHandler`
 * kind 0.
 */
package app.callbacks

import accessibility.LabeledAction
import accessibility.SemanticsActionKeys
import accessibility.SemanticsKeys
import accessibility.SemanticsRole
import accessibility.SemanticsScope
import android.view.autofill.AutofillValue
import androidx.compose.ui.state.ToggleableState
import autofill.ContentKind
import autofill.FillValue
import clickable.ClickableBaseNode
import interaction.InteractionTracker

class ToggleableSwitchNode(
    var checked: Boolean,
    interactionSource: InteractionTracker,
    enabled: Boolean,
    role: SemanticsRole?,
    var onCheckedChange: (Boolean) -> Unit
) : ClickableBaseNode(
    interactionSource,
    null,
    false,
    enabled,
    null,
    role,
    NegatedBooleanAction(checked, onCheckedChange)
) {
    /**
     * `checked` is read when the action is invoked, not when it is created.
     */
    val toggleAction = ActionRunner(this, 0)

    override fun applySemantics(semantics: SemanticsScope) {
        val state = if (checked) ToggleableState.On else ToggleableState.Off
        semantics.set(SemanticsKeys.toggleableState, state)

        semantics.set(SemanticsKeys.contentKind, ContentKind.Values.TOGGLE)

        val isChecked = checked
        semantics.set(SemanticsKeys.fillValue, FillValue(AutofillValue.forToggle(isChecked)))

        // Incoming fill data goes to `ResultHandler` kind 0. That branch sets the toggleable state
        // on this same scope when the value converts to a Boolean.
        semantics.set(SemanticsActionKeys.fillData, LabeledAction(null, ResultHandler(semantics, 0)))
    }
}
