/*
 * Drives client selection: it loads grouped client lists from ClientListRepository into
 * ClientSelectionUiState and keeps an unfiltered apiClientsList beside a searchClientsList that
 * search rewrites. A client is picked automatically when stored preferences name a matching id and
 * region, or when the list holds a single client. selectClient is the shared path: it sets the
 * selection and enables continue, and for a valid URL it also logs tracking and launches
 * regionLinks. The init block starts the first load as soon as the view model is created, and
 * every state change is a copy of state.value.
 */
package login.clientselection

import androidx.lifecycle.viewModelScope
import app.clientselection.Client
import app.factory.ClientListRepository
import app.login.clientvalidation.GetClientValidationUseCase
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.isValidUrl
import app.pair.urlEncode
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.region.DifferentRegionActivity
import app.result.Result2
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login2.LoginErrorReporter
import login2.LoginTrackerHolder
import region.links.GetRegionLinksUseCase
import signup.eligibility.EligibilityUseCase

@HiltViewModel
class ClientSelectionViewModel @Inject constructor(
    private val clientListRepository: ClientListRepository,
    internal val signupTracker: GetRegionLinksUseCase,
    internal val getClientValidationUseCase: Lazy<GetClientValidationUseCase>,
    internal val eligibilityUseCase: Lazy<EligibilityUseCase>,
    private val loginEvents: LoginErrorReporter,
    internal val clientSelectionEvents: LoginTrackerHolder,
    internal val appSharedPreferences: AppSharedPreferences,
    private val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<ClientSelectionUiState>() {

    /**
     * A new default ClientSelectionUiState is built on each read.
     */
    override val uiState: ClientSelectionUiState
        get() = ClientSelectionUiState()

    /**
     * Each extra is read once, on the first access of value, and then cached by lazy.
     */
    val clientIdState = lazy { getExtra("extra_client_id") }
    val clientNameState = lazy { getExtra("extra_client_name") }
    val eligibilityState = lazy { getExtra("extra_eligibility") }

    val hasClientCredentials = lazy {
        clientIdState.value.isNullOrBlank().not() && clientNameState.value.isNullOrBlank().not()
    }

    init {
        // isContinueEnabled starts true only when both credentials are present.
        state.value = state.value.copy(isContinueEnabled = hasClientCredentials.value)
        // A pending selection in preferences loads the list for the name "test"; otherwise the
        // full list is requested with a null name.
        getClientList(if (appSharedPreferences.isClientSelectionPending) "test" else null)
    }

    private fun getExtra(key: String): String? = null

    fun getClientList(clientName: String?) {
        viewModelScope.launch {
            when (val result = clientListRepository.getClientList(clientName)) {
                is Result2.Success -> {
                    // Both lists get the same data: apiClientsList is the source that
                    // filterClients and search resets read from, and searchClientsList is what
                    // search replaces.
                    state.value = state.value.copy(
                        isLoading = false,
                        isFullLoading = false,
                        hasFullScreenError = false,
                        hasNoSearchResults = false,
                        apiClientsList = result.data,
                        searchClientsList = result.data,
                    )
                    // Deeplink matching runs first. For a single-client list, selectClient can
                    // then run a second time, without defaultClientName.
                    autoSelectFromDeeplink(clientSelectionEvents, appSharedPreferences)
                    if (hasSingleClient()) {
                        state.value.apiClientsList?.firstOrNull()?.second?.firstOrNull()?.let {
                            selectClient(it)
                        }
                    }
                }
                is Result2.ErrorResult -> {
                    // Only the loading and full-screen error flags change, so the previous lists
                    // remain shown.
                    state.value = state.value.copy(
                        isLoading = false,
                        isFullLoading = false,
                        hasFullScreenError = true,
                    )
                }
                is Result2.Loading -> {}
            }
        }
    }

    private fun autoSelectFromDeeplink(
        clientSelectionEvents: LoginTrackerHolder,
        appSharedPreferences: AppSharedPreferences,
    ) {
        // Both clientId and region must be non-blank, and a match needs the same id and region,
        // searched across every group's clients.
        if (appSharedPreferences.clientId.isNotBlank() && appSharedPreferences.region.isNotBlank()) {
            val clientId = appSharedPreferences.clientId
            val selectedRegion = appSharedPreferences.region
            val matchedClient = state.value.apiClientsList?.flatMap { it.second }?.firstOrNull {
                it.id == clientId && it.region == selectedRegion
            }

            if (matchedClient != null) {
                clientSelectionEvents.tracker.logEventWithDefaults(
                    "MA_open_signup_with_client",
                    "Sign up",
                    mapOf(Pair("client_id", matchedClient.id)),
                )
                // An empty pendingClientId is passed as null.
                selectClient(matchedClient, appSharedPreferences.pendingClientId.ifEmpty { null })
            } else {
                // With no match, continue is disabled and the stored id is logged as invalid.
                state.value = state.value.copy(isContinueEnabled = false)
                clientSelectionEvents.tracker.logEventWithDefaults(
                    "MA_open_signup_with_client_invalid",
                    "Sign up",
                    mapOf(Pair("client_id", appSharedPreferences.clientId)),
                )
            }
            // The pending flag is cleared after either outcome, but only when both stored values
            // were present.
            appSharedPreferences.isClientSelectionPending = false
        } else {
            clientSelectionEvents.tracker.logEventWithDefaults(
                eventName = "MA_open_signup_without_client",
                category = "Sign up",
            )
        }
    }

    /**
     * True only for exactly one group holding exactly one client: [("EU",[a])] gives true,
     * [("EU",[a,b])] gives false, and a null list gives false.
     */
    fun hasSingleClient(): Boolean {
        return state.value.apiClientsList?.size == 1 &&
                state.value.apiClientsList?.firstOrNull()?.second?.size == 1
    }

    fun showErrorMessage(clientName: String) {
        viewModelScope.launch {}
        // Opens an activity for a result, sliding in from the bottom, with the URL-encoded client
        // name as edgeString and the earlier screens kept on the stack.
        navigateTo(
            NavDirection.NavigateToActivityForResultDirection(
                2131960278,
                DifferentRegionActivity.buildArguments(
                    edgeString = clientName.urlEncode(),
                    removeExistingEdge = false,
                    removePreviousScreensFromStack = false,
                ),
                emptyList(),
                PageTransition.SlideInFromBottomTransition.instance,
            ),
        )
    }

    /**
     * A null client still sets isContinueEnabled and clears the selection. Tracking only happens for a
     * valid url.
     */
    fun selectClient(client: Client? = state.value.selectedClient, defaultClientName: String? = null) {
        state.value = state.value.copy(isContinueEnabled = true, selectedClient = client)
        val regionUrl = client?.url
        // regionLinks runs in viewModelScope, so it is cancelled together with the view model.
        if (regionUrl.isValidUrl()) {
            loginEvents.tracker.logEventWithDefaults(
                "MA_signup_client_selection",
                "Sign up",
                mapOf(Pair("client_id", client?.id)),
            )
            viewModelScope.launch {
                regionLinks(client, defaultClientName)
            }
        }
    }

    fun onSearchChanged(currentSearchKey: String, isSearch: Boolean) {
        state.value = state.value.copy(
            minHighlightCharacters = if (isSearch) 3 else 1,
            currentSearchKey = currentSearchKey,
        )

        // Hidden key that reloads the client list from the test environment
        if (currentSearchKey == "#123#") {
            // The key is cleared and the full list is restored before the test list reloads.
            state.value = state.value.copy(isLoading = true, isFullLoading = true)
            state.value = state.value.copy(
                hasNoSearchResults = false,
                searchClientsList = state.value.apiClientsList,
                currentSearchKey = null,
            )
            getClientList("test")
        } else if (!isSearch && currentSearchKey.length > 0) {
            // Non-search input filters from the first character, but search input only from 3:
            // "ab" with isSearch stores the key and leaves the lists as they were.
            filterClients(currentSearchKey)
        } else if (isSearch && currentSearchKey.length >= 3) {
            filterClients(currentSearchKey)
        } else if (isSearch && currentSearchKey.isEmpty()) {
            // An emptied search restores the unfiltered list and clears the key.
            state.value = state.value.copy(
                hasNoSearchResults = false,
                searchClientsList = state.value.apiClientsList,
                currentSearchKey = null,
            )
        }
    }

    /**
     * Keeps clients whose names contain searchTerm, ignoring case. A group with no match becomes a
     * blank-named empty pair, so the list keeps its length: [("EU",[Acme,Beta]),("US",[Core])]
     * with "ac" gives [("EU",[Acme]),("",[])]. When nothing matches, only empty groups remain,
     * which ClientListStateUpdate reports as no results.
     */
    fun filterClients(searchTerm: String) {
        val clientsList = state.value.apiClientsList
        val apiClientsList = clientsList?.map { pair ->
            val regionList = pair.second.filter {
                it.name.contains(searchTerm, true)
            }.takeIf { it.isNotEmpty() }
            if (regionList != null) {
                pair.first to regionList
            } else {
                "" to emptyList()
            }
        }
        // ClientListStateUpdate is a Function1, so the cast lets updateState call it with the
        // state as receiver; case 0 selects the search-result update.
        @Suppress("UNCHECKED_CAST")
        updateState(ClientListStateUpdate(apiClientsList, 0) as ClientSelectionUiState.() -> ClientSelectionUiState)
    }

    /** Pull to refresh: the list loads again. */
    fun onRefresh() = getClientList(null)

    /** The search field's clear button: the whole list shows again. */
    fun onClearText() = onSearchChanged("", true)

    fun onHideError() {
        state.value = state.value.copy(isErrorVisible = false)
    }

    /** Leaves the error screen: the flags are reset and the selected client is tried again. */
    fun onHideFullScreenError() {
        // The five positional false values fill the first five constructor parameters of
        // ClientSelectionUiState in declaration order; selectClient() then reuses the current
        // selectedClient.
        state.value = state.value.copy(false, false, false, false, false)
        selectClient()
    }
}
