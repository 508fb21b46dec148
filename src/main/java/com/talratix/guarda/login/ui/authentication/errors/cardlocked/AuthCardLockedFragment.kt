/*
 * Renders a warning illustration with one fixed string resource through the shared profile error
 * composable, and holds no state or actions of its own.
 */
package com.talratix.guarda.login.ui.authentication.errors.cardlocked

import androidx.compose.runtime.Composable
import com.talratix.guarda.R
import composeui.BaseComposeFragment
import errorviews.ProfileErrorImageMessage
import extensions.resourceString

internal class AuthCardLockedFragment: BaseComposeFragment() {

    @Composable
    override fun Content() {
        ProfileErrorImageMessage(drawableRes = R.drawable.il_warning, description = resourceString(R.string.copy_4482))
    }
}
