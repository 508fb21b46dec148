/*
 * Displays the member card scan instructions and asks for the camera permission only after the
 * user taps the primary button. The tap just flips a remembered flag. The recomposition that
 * follows then adds RequestPermission. Its grant and decline callbacks choose which of the two
 * prebuilt destinations AcademyNavigator moves to.
 */
package com.talratix.guarda.login.ui.membercard.instructions

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import actions.ButtonAction
import com.talratix.guarda.R
import navigation.AcademyNavigation
import navigation.AcademyNavigator
import base.RemoteFeatureToggle
import permissions.RequestPermission
import components.CardInstructionsScreen

/**
 * Shows the member card scanning instructions.
 *
 * Tapping the primary button requests the camera permission and then navigates on depending on whether it was
 * granted or declined.
 */
class ScanCardInstructionsFragment : RemoteFeatureToggle() {

    /**
     * Built once per fragment instance and reused whenever the permission is granted.
     */
    private val nextActionButton =
        AcademyNavigation.SeriesDestination(destination = ButtonAction(R.id.next_action))

    private val askCameraPermissionButton =
        AcademyNavigation.SeriesDestination(destination = ButtonAction(R.id.ask_camera_permission_action))

    @Composable
    override fun Content() {
        // remember keeps the flag across recompositions. Nothing here resets it to false, so once
        // tapped, RequestPermission stays in the composition.
        var shouldRequestPermission by remember { mutableStateOf(false) }
        CardInstructionsScreen(
            title = stringResource(id = R.string.copy_676),
            description = stringResource(id = R.string.copy_2858),
            primaryButtonText = stringResource(id = R.string.copy_1296),
            image = R.drawable.ic_instructions_scan,
            onPrimaryAction = { shouldRequestPermission = true }
        )

        // The permission request is composed only after a tap, so simply opening the screen never
        // triggers a system dialog.
        if (shouldRequestPermission) {
            RequestPermission(
                permission = Manifest.permission.CAMERA,
                onGrant = { AcademyNavigator.navigateTo(this, nextActionButton) },
                onDecline = { AcademyNavigator.navigateTo(this, askCameraPermissionButton) }
            )
        }
    }
}
