package app.signup.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fennora.FennoRaScreen
import fennora.FennoRaViewModel

/** Scaffold content for the finish-account step, laid out inside the scaffold's padding. */
internal fun fennoRaContent(
    listState: LazyListState,
    viewModel: FennoRaViewModel,
    onBack: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    FennoRaScreen(
        Modifier.fillMaxSize().padding(paddingValues),
        listState,
        viewModel,
        onBack,
    )
}
