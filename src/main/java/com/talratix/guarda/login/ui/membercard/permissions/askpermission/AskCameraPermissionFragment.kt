/*
 * Asks for the camera permission as soon as the fragment attaches and draws nothing itself. The
 * outcome goes to PermissionResultCallback, which receives this fragment as its provider. The two
 * public destinations for the not-granted and next steps sit on the fragment where that callback
 * can reach them.
 */
package com.talratix.guarda.login.ui.membercard.permissions.askpermission

import android.Manifest
import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import actions.ButtonAction
import com.talratix.guarda.R
import navigation.AcademyNavigation
import base.RemoteFeatureToggle
import callbacks.PermissionResultCallback

class AskCameraPermissionFragment : RemoteFeatureToggle() {

    val cameraPermissionNotGrantedButton =
        AcademyNavigation.SeriesDestination(destination = ButtonAction(R.id.camera_permission_not_granted_action))
    val nextActionButton =
        AcademyNavigation.SeriesDestination(destination = ButtonAction(R.id.next_action))

    @Composable
    override fun Content() {
        // render nothing it is ask camera permission
    }

    /**
     * AndroidX requires registerForActivityResult to run before the fragment reaches the CREATED
     * state, and onAttach comes early enough.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                PermissionResultCallback(fragmentProvider = this)
            )
        // The launch happens on every attach, so a fragment that is attached again asks again.
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
