/*
 * Presents an update prompt whose skip option depends on whether the update is forced. onCreate
 * stores the intent's force flag and version in the view model's state, which Content reads on
 * each composition. Button presses are forwarded to the view model's handlers.
 */
package com.talratix.guarda.update.ui

import com.talratix.guarda.R
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.feedback.TextField
import app.update4.UpdateComponentActivityBase
import app.update4.UpdateUiState
import app.update4.UpdateViewModel
import app.update4.onPrimaryButtonPressed
import app.update4.onTextButtonPressed

class UpdateActivity : UpdateComponentActivityBase() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun isNoInternet() = true
    private val viewModel: UpdateViewModel by viewModels()

    @Composable
    override fun Content() {
        RenderScreen(viewModel = viewModel)
        val state = viewModel.state.value
        // For forced updates the secondary action is null, so no skip option is offered. The skip
        // handler receives the version, or an empty string when none was passed.
        TextField(
            modifier = Modifier.fillMaxSize(),
            imageRes = R.drawable.ic_warning_filled,
            title = stringResource(R.string.update_title),
            description = stringResource(R.string.update_description),
            primaryAction = stringResource(R.string.common_update_app),
            secondaryAction = if (!state.isForceUpdate) stringResource(R.string.update_skip_for_now) else null,
            onPrimaryAction = viewModel::onPrimaryButtonPressed,
            onSecondaryAction = { viewModel.onTextButtonPressed(state.version.orEmpty()) }
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the key, getBoolean returns false. The elvis also covers a null intent or null
        // extras.
        val isForceUpdate = intent?.extras?.getBoolean("isForceUpdate") ?: false
        val version = intent?.extras?.getString("version")
        // The whole state is replaced on every onCreate, including recreation, so the view model's
        // earlier state is overwritten by the intent values.
        viewModel.state.value = UpdateUiState(isForceUpdate, version)
    }
}
