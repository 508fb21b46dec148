/*
 * Returns the scaffold body for the WelsaRo screen. It is a column padded by the scaffold's
 * insets, with a toolbar icon button on top and, below it, a loading, error or session view chosen
 * from uiState. Callbacks are wrapped in remember, keyed on the view model and also on the context
 * where it is used. Recomposition therefore reuses the same lambda instances instead of creating
 * new ones.
 */
package app.inject

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actions.BoundAction
import app.common.screenContainer
import app.ui.error.ErrorScreen
import app.content.LoadingScreen
import app.ui.modifiers.widthFraction
import app.ui.dimens11.Dimens
import app.ui.toolbar.ToolbarIconButton

internal fun welsaRoContent(
    viewModel: WelsaRoViewModel,
    uiState: WelsaRoUiState,
    listState: LazyListState,
    context: Context
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(modifier = Modifier.padding(padding)) {
        ToolbarIconButton(
            modifier = Modifier.widthFraction(1.0f),
            iconRes = 2131231184,
            horizontalPadding = Dimens.medium,
            insets = t0.F_2(0),
            onClick = remember(viewModel) { BoundAction(viewModel, 1) }
        )

        // Loading is checked first, so if isLoading and isError are both true only the loading
        // screen is shown.
        when {
            uiState.isLoading -> LoadingScreen(modifier = Modifier.fillMaxSize().screenContainer())
            uiState.isError -> ErrorScreen(
                title = stringResource(2131958665),
                description = stringResource(2131958848),
                buttonText = stringResource(2131958978),
                onButtonClick = remember(viewModel) { WelsaRoCallback(viewModel, 0) }
            )
            else -> {
                // Nothing is shown below the toolbar until the session is available.
                val session = uiState.cvSession ?: return@Column
                // Kept per context and view model. The callback reads uiState.value on each click,
                // so it needs no uiState key to see fresh state.
                val onStart = remember(context, viewModel) { startSessionCallback(context, viewModel) }
                SessionScreen(
                    listState,
                    session,
                    uiState.therapistPhotoUrl,
                    uiState.isAssetsDownloading,
                    onStart
                )
            }
        }
    }
}
