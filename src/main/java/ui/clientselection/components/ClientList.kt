package ui.clientselection.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pair.testTagged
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

/** Adds [content] as one item of the list only when [condition] holds. */
private fun LazyListScope.itemIfAny(condition: Boolean, content: @Composable () -> Unit) {
    if (condition) item { content() }
}

/** A region's title above its clients. */
@Composable
private fun PairHeader(item: Pair<String, List<Client>>) {
    showCountryName(item.first)
}

/**
 * One client, tagged with its place in its group. The search key is highlighted in its name once it
 * is as long as the state's minimum (3 typed letters, 1 pasted).
 */
@Composable
private fun ClientRow(index: Int, client: Client, uiState: ClientSelectionUiState, onContentClick: (Client) -> Unit) {
    val searchKey = uiState.currentSearchKey?.takeIf { it.length >= uiState.minHighlightCharacters }
    showClickableCard(
        modifier = Modifier.testTagged(String.format("signup_client_list_%1d", index)),
        client = client,
        name = searchKey.orEmpty(),
        onClick = onContentClick,
    )
}
