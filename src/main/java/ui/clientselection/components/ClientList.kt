package ui.clientselection.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.clientselection.Client
import login.clientselection.ClientSelectionUiState

@Composable
fun ClientList(
    uiState: ClientSelectionUiState,
    lazyListState: LazyListState,
    onContentClick: (Client) -> Unit
) {
    LazyColumn(state = lazyListState) {
        // A null list renders no items.
        uiState.searchClientsList?.forEachIndexed { _, clientsByPractitioner ->
            itemIfAny(clientsByPractitioner.first.isNotBlank()) {
                PairHeader(item = clientsByPractitioner)
            }
            // Index restarts per group and still counts clients skipped for blank names.
            clientsByPractitioner.second.ifEmpty { null }
                ?.forEachIndexed { index, client: Client ->
                    itemIfAny(client.name.isNotBlank()) {
                        ClientRow(
                            index = index,
                            client = client,
                            uiState = uiState,
                            onContentClick = onContentClick
                        )
                    }
                }
        }
    }
}
