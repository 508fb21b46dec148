/*
 * Shows one alert dialog with a title, a description and a single positive button, and no icon;
 * pressing the button goes through Navigator to the back-action resource destination.
 */
package com.talratix.guarda.login.ui.authentication.savepin

import action.ResourceAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import dialog.AlertDialogs
import fragment.ComposeFragment
import navigation.AcademyNavigation
import navigation.Navigator

class SavePinFragment : ComposeFragment() {

    /**
     * Built once per fragment and reused on every click; it sets no fireAndForgetAction, so the
     * Destination default applies.
     */
    private val backActionState = AcademyNavigation.Destination(ResourceAction(R.id.back_action))

    @Composable
    override fun Content() {
        AlertDialogs(
            title = stringResource(id = R.string.copy_3113),
            icon = null,
            description = stringResource(id = R.string.Copy_3111),
            positiveButton = stringResource(id = R.string.copy_1061),
            onPositiveClick = { Navigator.navigateTo(this@SavePinFragment, backActionState) }
        )
    }
}
