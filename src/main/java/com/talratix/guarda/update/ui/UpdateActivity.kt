package com.talratix.guarda.update.ui

import com.talratix.guarda.R
import app.jalnovan.ui.DeferredAction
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

class UpdateActivity : UpdateComponentActivityBase() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override val isNoInternet: Boolean
        get() = true
    /**
     * Scoped to this activity, so the same instance survives configuration changes.
     */
    private val viewModel: UpdateViewModel by viewModels()

    @Composable
    override fun Content() {
        RenderUpdateScreen(viewModel = viewModel)
        val state = viewModel.state.value
        TextField(
            modifier = Modifier.fillMaxSize(),
            imageRes = obvera.R.drawable.ic_warning_filled,
            title = stringResource(obvera.R.string.update_title),
            description = stringResource(obvera.R.string.update_description),
            primaryAction = stringResource(obvera.R.string.common_update_app),
            secondaryAction = if (!state.isForceUpdate) stringResource(obvera.R.string.update_skip_for_now) else null,
            onPrimaryAction = viewModel::onPrimaryButtonPressed,
            onSecondaryAction = DeferredAction(5, this, state)
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves the update skippable; version may be null.
        val isForceUpdate = intent?.extras?.getBoolean("isForceUpdate") ?: false
        val version = intent?.extras?.getString("version")
        // Runs after super.onCreate and on every creation, including recreation, so the state is
        // rebuilt from the intent each time.
        viewModel.state.value = UpdateUiState(isForceUpdate, version)
    }
}
