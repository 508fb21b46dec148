/*
 * Renders one lazy-list item as a function object that takes the item scope, composer and change
 * flags: a full-width outlined text button with a spacer of equal height above and below it. The
 * click is delegated to the FennoRaSubmit instance passed in, so the button holds no form logic
 * itself. The caller's modifier is extended with the test tag and full width before use.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package fennora

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import button.OutlinedTextButtonKt
import app.ui.dimens11.Dimens
import spacing.SpacerKt
import testing.testTagged

class FennoRaButtonContent(
    val modifier: Modifier,
    val onClick: FennoRaSubmit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips the content when nothing changed since the last composition
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // One spacing value and one base Modifier serve both spacers, so the gaps above and
            // below the button always match.
            val spacing = Dimens.spacing32
            val emptyModifier = Modifier
            SpacerKt.Spacer(composer, emptyModifier.height(spacing))
            // The test tag lets UI tests find the button. A click runs FennoRaSubmit.
            OutlinedTextButtonKt.OutlinedTextButton(
                modifier.testTagged("signup_create_account_button").fillMaxWidth(1.0f),
                0.0f,
                false,
                J1.g_2.g(composer, 2131953345),
                0,
                null,
                null,
                0L,
                false,
                false,
                0.0f,
                onClick,
                0,
                null,
                null,
                composer,
                0,
                0,
                30710,
            )
            SpacerKt.Spacer(composer, emptyModifier.height(spacing))
        } else {
            // On skip the spacers and button emitted last time stay in place untouched.
            composer.skipToGroupEnd()
        }
    }
}
