/*
 * Shows the explainer screen about app permissions, with a camera image, header, title, subtitle
 * and description. Tapping its single primary button navigates to the next action.
 */
package com.talratix.guarda.login.ui.membercard.permissions.aboutpermissions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import actions.ButtonAction
import com.talratix.guarda.R
import navigation.AcademyNavigation
import navigation.AcademyNavigator
import base.RemoteFeatureToggle
import components.CardInstructionsScreen

class AboutAppPermissionsFragment : RemoteFeatureToggle() {

    /**
     * Created once per fragment and passed to AcademyNavigator on every tap, so repeated taps
     * target the same destination.
     */
    private val nextActionButton =
        AcademyNavigation.SeriesDestination(destination = ButtonAction(R.id.next_action))

    @Composable
    override fun Content() {
        // The screen keeps no state of its own, so each recomposition rebuilds it from the string
        // resources.
        CardInstructionsScreen(
            image = R.drawable.ic_photo_camera,
            title = stringResource(id = R.string.copy_3937),
            subtitle = stringResource(id = R.string.copy_3938),
            primaryButtonText = stringResource(id = R.string.copy_1296),
            onPrimaryAction = {
                AcademyNavigator.navigateTo(this, nextActionButton)
            },
            header = stringResource(id = R.string.copy_3939),
            description = stringResource(id = R.string.copy_3940)
        )
    }
}
