/*
 * Draws one row of a special-condition list: it picks conditions[index], marks it selected when it
 * equals selectedCondition, and shows it as a LabeledSwitch between spacers. The switch color is
 * the theme's selected or unselected color chosen by highlighted, not by the row's own selection.
 * Every row receives the same onSelect callback.
 */
package enrollment.specialcondition3

import app.screens4.MultiCallback
import colors.AppColors
import app.enrollment3.SpecialConditionConfig
import app.ui.dimens11.Dimens
import layout.height
import lazylist.ItemScope
import outline.SpacerOutline
import runtime.UiComposer
import spacing.SpacerHelper
import app.ui.composables.LabeledSwitch
import app.compose.screen.ThemeLocals
import obvera.UiModifier

class ConditionListItem(private val conditions: List<SpecialConditionConfig>, private val selectedCondition: SpecialConditionConfig?, private val highlighted: Boolean, private val onSelect: MultiCallback) : Function4<ItemScope, Int, UiComposer, Int, Unit> {
    public override fun invoke(scope: ItemScope, index: Int, composer: UiComposer, changed: Int) {
        // Merge in whether the scope and the index changed since the last composition
        var flags = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index is probed only when changed has neither bit of 48 set; 32 is added if
        // changedInt reports a change, else 16. For example, changed 0 with both probes reporting
        // change gives flags 4 or 32 = 36.
        if ((changed and 48) == 0) {
            flags = flags or if (composer.changedInt(index)) 32 else 16
        }
        // With flags 36, flags and 147 is 0, not 146, so the first argument is true.
        if (composer.shouldExecute((flags and 147) != 146, flags and 1)) {
            // index must lie within conditions, or this lookup throws.
            val specialCondition = conditions[index]
            // Every startReplaceGroup here, including one in each color branch, has a matching
            // endReplaceGroup; keep them paired when editing.
            composer.startReplaceGroup(-860530185)
            val isSelected = specialCondition == selectedCondition
            val spacing = Dimens.sizeEight
            val modifier = UiModifier
            SpacerHelper.spacer(composer, modifier.height(spacing))
            val color = if (highlighted) {
                composer.startReplaceGroup(-1828862261)
                val selectedColor = (composer.consume(ThemeLocals.localColors) as AppColors).selectedColor
                composer.endReplaceGroup()
                selectedColor
            } else {
                composer.startReplaceGroup(-1828860469)
                val unselectedColor = (composer.consume(ThemeLocals.localColors) as AppColors).unselectedColor
                composer.endReplaceGroup()
                unselectedColor
            }
            val label = specialCondition.label
            // The condition object itself goes to the switch together with its label, isSelected
            // and the chosen color.
            LabeledSwitch(null, specialCondition, isSelected, onSelect, false, label, null, null, null, null, color, 0L, 0, 0, null, false, composer, 0, 0, 64465)
            SpacerOutline.heightSpacer(modifier, spacing, composer)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
