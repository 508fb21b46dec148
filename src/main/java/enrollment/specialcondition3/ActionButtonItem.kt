/*
 * Emits a lazy-list item with the next button between a sizeSixteen spacer above and a
 * spacingTinyAlias spacer below. It passes onClick and the exclusive flag on to
 * OnboardingNextButton.drawNextButton.
 */
package enrollment.specialcondition3

import app.compose.lambda.OnboardingNextButton
import app.ui.dimens11.Dimens
import layout.height
import lazylist.ItemScope
import runtime.UiComposer
import spacing.SpacerHelper
import obvera.UiModifier

class ActionButtonItem(private val onClick: () -> Unit, private val exclusive: Boolean) : Function3<ItemScope, UiComposer, Int, Unit> {
    public override fun invoke(scope: ItemScope, composer: UiComposer, changed: Int) {
        // When shouldExecute declines for these changed bits, the item calls skipToGroupEnd
        // instead of emitting the spacers and button.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val spacing = Dimens.sizeSixteen
            val modifier = UiModifier
            SpacerHelper.spacer(composer, modifier.height(spacing))
            OnboardingNextButton.drawNextButton(0, 0, 7, composer, null, null, onClick, exclusive)
            SpacerHelper.spacer(composer, modifier.height(Dimens.spacingTinyAlias))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
