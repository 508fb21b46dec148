/*
 * Shows a fixed error screen with the no-phone image and a title, with no view model, state or
 * click handlers of its own.
 */
package com.talratix.guarda.login.ui.membercard.errors.nophone

import androidx.compose.runtime.Composable
import com.talratix.guarda.R
import components.ErrorView
import fragment.BaseComposeFragment
import resources.stringResource

class MemberCardNoPhoneAssociatedFragment : BaseComposeFragment() {

    @Composable
    override fun Content() {
        // Only the image and title are passed, so any other ErrorView parameters keep their
        // defaults.
        ErrorView(
            image = R.drawable.il_no_phone,
            title = stringResource(R.string.copy_3345)
        )
    }
}
