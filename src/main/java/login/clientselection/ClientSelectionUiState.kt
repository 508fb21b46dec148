/*
 * Holds one immutable snapshot of the client selection screen, which the composables read to
 * choose a branch. Client lists are grouped as pairs of a String and that group's clients, and
 * they stay null until set.
 */
package login.clientselection

import app.clientselection.Client
import kotlin.Pair
import uistate.UiState

data class ClientSelectionUiState(
    val isLoading: Boolean = false,
    val isFullLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val hasFullScreenError: Boolean = false,
    val hasNoSearchResults: Boolean = false,
    val minHighlightCharacters: Int = 0,
    val apiClientsList: List<Pair<String, List<Client>>>? = null,
    val searchClientsList: List<Pair<String, List<Client>>>? = null,
    val currentSearchKey: String? = null,
    val isErrorVisible: Boolean = false,
    val selectedClient: Client? = null,
    val isContinueEnabled: Boolean = false,
    val isClientCoverageValid: Boolean = false,
    val isValidatingClient: Boolean = false,
) : UiState()
