/*
 * Renders the country selector as a lazy-list item: a CustomClickableFormTextField with a test
 * tag, labelled from the country string, showing value, error and supportingText, and given
 * onClick. The body is skipped when the composer reports no change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package enrollment.shipaddress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.jalnovan.ui.DeferredAction
import app.pair.testTagged
import app.ui.composables.CustomClickableFormTextField
import app.ui.resources.getStringResource
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
class CountryField(
    private val value: String,
    private val error: CustomClickableFormTextFieldErrorType,
    private val supportingText: String,
    private val onClick: DeferredAction,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the item when nothing it reads has changed
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Unlike the text fields in this list, this field takes no keyboard options and no
            // change handler, so the shown value is whatever the caller passes in.
            CustomClickableFormTextField(
                Modifier.Companion.a.testTagged("onboarding_address_screen_country_field").fillMaxWidth(1F),
                getStringResource(composer, Res.string.onboarding_screen_profile_country),
                value, null, null, error, null, 0F, 0F, supportingText, onClick, false,
                composer, 0, 0, 2520,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
