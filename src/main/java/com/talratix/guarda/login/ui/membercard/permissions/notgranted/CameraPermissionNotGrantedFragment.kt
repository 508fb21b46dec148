/*
 * Shows the screen for a declined camera permission, driven by the uiState of
 * CameraPermissionViewModel. Once the view exists, onViewCreated starts observeState and registers
 * a launcher for a settings activity result. In Content, canOpenSettings decides whether the
 * primary button opens the app settings through that launcher or calls goToInstructionsScan on the
 * view model. A separate flag, showSettingsText, picks the button label.
 */
package com.talratix.guarda.login.ui.membercard.permissions.notgranted

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.sendbird.android.z_2
import com.talratix.guarda.R
import intents.appSettingsIntent
import base.RemoteFeatureToggle
import components.CardInstructionsScreen
import camerapermission.CameraPermissionViewModel

class CameraPermissionNotGrantedFragment : RemoteFeatureToggle() {

    private val viewModel: CameraPermissionViewModel by viewModels()
    /**
     * Assigned only in onViewCreated. Calling openSettings before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var registerOpenSettings: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
        registerOpenSettings = registerForActivityResult(
            StartActivityForResult(),
            z_2(this, 3)
        )
    }

    @Composable
    override fun Content() {
        // Open the app settings when possible, otherwise go back to the scan instructions
        val primaryButtonAction: () -> Unit = if (viewModel.uiState.value.canOpenSettings) {
            ::openSettings
        } else {
            viewModel::goToInstructionsScan
        }
        CardInstructionsScreen(
            image = R.drawable.il_no_camera,
            description = stringResource(id = R.string.copy_3942),
            onPrimaryAction = primaryButtonAction,
            primaryButtonText = stringResource(
                id = if (viewModel.uiState.value.showSettingsText) R.string.copy_4557 else R.string.copy_1905
            )
        )
    }

    private fun openSettings() {
        // requireContext throws if the fragment is not attached when the button is tapped.
        registerOpenSettings.launch(requireContext().appSettingsIntent())
    }
}
