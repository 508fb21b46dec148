/*
 * Composable footer that shows an ActionButton with two string resources as title and subtitle.
 * The primary click goes to a remembered Program built from the first three captured values, and
 * the secondary click goes to onSubmit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.feedback

import androidx.compose.runtime.Composer
import app.ui.button.ActionButton
import app.ui.resources.ScreenHelper
import sheet.SheetController

class StickyFooterLambda(
    private val onPrimaryClick: () -> Unit,
    private val controller: SheetController,
    private val onSecondaryAction: (Any?) -> Unit,
    private val onSubmit: () -> Unit,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val title = ScreenHelper.getStringResource(composer, 2131968954)
            val subtitle = ScreenHelper.getStringResource(composer, 2131961801)
            // The handler is rebuilt when onPrimaryClick, controller or onSecondaryAction changes;
            // onSubmit is passed straight through and takes no part in this check.
            val invalid = composer.changedInstance(onPrimaryClick) or
                composer.changed(controller) or
                composer.changed(onSecondaryAction)
            // The click handler is remembered until one of its captured values changes.
            var onMessageRead = composer.rememberedValue()
            if (invalid || onMessageRead === Composer.Empty) {
                onMessageRead = Program(onPrimaryClick, controller, onSecondaryAction)
                composer.updateRememberedValue(onMessageRead)
            }
            ActionButton(
                null, false, false, title, null, subtitle, 0.0f, false, 0, 0L, null, null, null,
                onMessageRead as () -> Unit, onSubmit, composer, 0, 0, 8151
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
