/*
 * Shows a SwitchOption whose text is a string resource and whose checked state comes from the
 * constructor. When shouldExecute declines the changed flags, the item calls skipToGroupEnd
 * instead.
 */
package enrollment.specialcondition3

import app.ui.components4.SwitchOption
import lazylist.ItemScope
import resources.StringHelper
import runtime.UiComposer

class InfoTextItem(private val checked: Boolean) : Function3<ItemScope, UiComposer, Int, Unit> {
    public override fun invoke(scope: ItemScope, composer: UiComposer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val infoText = StringHelper.getString(composer, 2131960654)
            SwitchOption(null, 0.0f, 0.0f, 0.0f, checked, infoText, 0.0f, null, composer, 0, 207)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
