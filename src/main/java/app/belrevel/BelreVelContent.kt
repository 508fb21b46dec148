package app.belrevel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.ScrollState

/**
 * Nothing is drawn while belreVelStatus is null. Padding comes before verticalScroll, so the
 * content scrolls inside the padded area.
 */
@Composable
fun BelreVelContent(state: BelreVelStatusUiState, scrollState: ScrollState): @Composable (PaddingValues) -> Unit = { paddingValues ->
    state.belreVelStatus?.let { status ->
        DeliveryStatusCard(Modifier.padding(paddingValues).verticalScroll(scrollState), status)
    }
}
