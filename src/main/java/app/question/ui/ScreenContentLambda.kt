/*
 * Returns Scaffold content that renders SetupContent inset by the scaffold padding. It passes the
 * loading, success and error flags from the state given here, and it routes each action to the
 * view model. The state is captured when the lambda is built, so showing newer state needs a new
 * lambda.
 */
package app.question.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.setup.SetupContent
import app.setup.SetupUiState
import app.setup.SetupViewModel

internal fun setupScaffoldContent(
    state: SetupUiState,
    viewModel: SetupViewModel,
    context: Context,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    SetupContent(
        Modifier.padding(paddingValues),
        state.isLoading,
        state.isSuccess,
        state.isError,
        onContinue = viewModel::onContinue,
        onCancel = viewModel::onCancel,
        onAllSet = viewModel::onAllSet,
        onOpenSettings = { viewModel.onOpenSettings(context) },
    )
}
