/*
 * Drives client selection. On creation it loads the client groups (pairs of a label and its
 * clients) from the repository. If preferences already hold a client id and key that match a
 * loaded client, it selects that client and opens its deeplink fullscreen. Search input goes
 * through onSearchChanged, which filters the loaded groups by name, clears the filter, or reloads
 * a test list on a secret code. All screen data lives in one ClientSelectionState: each step reads
 * state.value and replaces it with a copy, so later steps always build on the newest state.
 */
package com.talratix.guarda.login.ui.clientselection

import androidx.lifecycle.viewModelScope
import client.ClientInfo
import client.ClientRepository
import com.talratix.guarda.R
import deeplink.DeeplinkUtils
import eligibility.EligibilityUseCase
import events.ClientSelectionEvents
import events.LoginEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import navigation.NavigationStyle
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as Result
import selection.ClientSelectionState
import source.ClientSource
import uistate.UiState
import validation.GetClientValidationUseCase
import base.BaseViewModel
import webview.FullscreenShortsArgs
import zendesk.ZendeskManager
import zh0.a_2

class ClientSelectionViewModel(
    private val clientRepository: ClientRepository,
    private val clientSource: ClientSource,
    private val getClientValidationUseCase: a_2<GetClientValidationUseCase>,
    private val eligibilityUseCase: a_2<EligibilityUseCase>,
    private val loginEvents: LoginEvents,
    private val clientSelectionEvents: ClientSelectionEvents,
    private val appSharedPreferences: AppSharedPreferences,
    private val zendeskManager: ZendeskManager,
    private val fireAndForgetScope: CoroutineScope
) : BaseViewModel<UiState>() {

    // Saved client data for pre-selection
    private val savedClientId by lazy { appSharedPreferences.clientId }
    /**
     * Both saved values are read from preferences once, on first access, which happens in init.
     */
    private val savedClientKey by lazy { appSharedPreferences.clientKey }
    /**
     * True only when both the saved id and the saved key are non-null and non-blank.
     */
    private val canContinue by lazy {
        !savedClientId.isNullOrBlank() && !savedClientKey.isNullOrBlank()
    }

    init {
        // init runs after initialState, so state.value is still the loading ClientSelectionState,
        // and the cast relies on that.
        setState((state.value as ClientSelectionState).copy(isContinueEnabled = canContinue))

        // A pending client prompt loads the list with the same "test" parameter that the secret
        // search code uses.
        val clientId = if (appSharedPreferences.hasPendingClientPrompt) "test" else null
        loadClientList(clientId)
    }

    override fun initialState(): UiState = ClientSelectionState(isLoading = true)

    /**
     * Resets the shown groups to the full loaded list and drops the search key, undoing any
     * filter.
     */
    private fun clearSearch() {
        val current = state.value as ClientSelectionState
        setState(
            current.copy(
                currentSearchKey = null,
                clientGroupsSearched = current.clientGroups,
                isEmptyValue = false
            )
        )
    }

    /**
     * A success replaces both the full and the searched group lists, so an earlier filter is lost;
     * a failure only shows the error flag.
     */
    private fun loadClientList(clientIdParam: String?) {
        viewModelScope.launch {
            val result = clientRepository.getCompaniesList(clientIdParam)
            when (result) {
                is Result.Success -> {
                    setState(
                        (state.value as ClientSelectionState).copy(
                            isLoading = false,
                            showTestEnvironmentDialog = false,
                            isEmptyValue = false,
                            clientGroups = result.value,
                            clientGroupsSearched = result.value,
                        )
                    )

                    // Reads preferences again here rather than using the lazy values cached at
                    // init.
                    val clientId = appSharedPreferences.clientId
                    val clientKey = appSharedPreferences.clientKey

                    if (clientId.isBlank() || clientKey.isBlank()) {
                        clientSelectionEvents.analytics.logEvent("MA_open_signup_without_client", "Sign up")
                    } else {
                        // Searches every group's clients for the first one matching both id and
                        // key. For example, with groups ("A",[c1]) and ("B",[c2]) where c2
                        // matches, c2 is picked.
                        val clientInfo = (state.value as ClientSelectionState).clientGroups
                            ?.flatMap { it.second }
                            ?.firstOrNull { it.id == clientId && it.key == clientKey }

                        if (clientInfo != null) {
                            clientSelectionEvents.analytics.logEvent(
                                "MA_open_signup_with_client",
                                "Sign up",
                                hashMapOf("client_id" to clientInfo.id)
                            )
                            val referral = appSharedPreferences.signupReferral
                            // An empty saved referral is passed on as null.
                            val referralString = if (referral.isNotEmpty()) referral else null
                            selectClient(clientInfo, referralString)
                        } else {
                            // A saved client that is not in the loaded list turns Continue off,
                            // overriding the init value.
                            setState((state.value as ClientSelectionState).copy(isContinueEnabled = false))
                            clientSelectionEvents.analytics.logEvent(
                                "MA_open_signup_with_client_invalid",
                                "Sign up",
                                hashMapOf("client_id" to appSharedPreferences.clientId)
                            )
                        }

                        // The pending prompt flag is cleared only in this branch, where the saved
                        // id and key are both non-blank; the blank case leaves it set.
                        appSharedPreferences.hasPendingClientPrompt = false
                    }
                }

                is Result.ErrorResult -> showError()
            }
        }
    }

    /**
     * Always records the client and enables Continue, but opens the fullscreen deeplink only when
     * its domain passes isValidDomain.
     */
    private fun selectClient(clientInfo: ClientInfo?, defaultDeeplink: String?) {
        setState((state.value as ClientSelectionState).copy(isContinueEnabled = true, selectedClient = clientInfo))

        if (DeeplinkUtils.isValidDomain(clientInfo?.deeplink)) {
            val clientId = clientInfo?.id
            loginEvents.analytics.logEvent("MA_signup_client_selection", "Sign up", hashMapOf("client_id" to clientId))

            viewModelScope.launch {
                sendEvent(
                    AcademyNavigation.FullscreenShortsDestination(
                        stringId = R.string.deeplink_host_webview,
                        args = FullscreenShortsArgs(clientInfo?.deeplink, true),
                        navOptions = null,
                        navigationStyle = NavigationStyle.Fullscreen
                    )
                )
            }
        }
    }

    fun onSearchChanged(currentSearchKey: String, isManuallyDeleted: Boolean) {
        setState(
            (state.value as ClientSelectionState).copy(
                searchMode = if (isManuallyDeleted) 3 else 1,
                currentSearchKey = currentSearchKey
            )
        )

        // The branches are checked in order. With isManuallyDeleted true and a key of one or two
        // characters, none matches, so the key is stored but the shown list stays unchanged.
        when {
            // ClientId Secret
            currentSearchKey == "#123#" -> {
                // The secret code first marks loading and shows the test dialog, then clears the
                // search key, then reloads with "test".
                setState(
                    (state.value as ClientSelectionState).copy(
                        isLoading = true,
                        showTestEnvironmentDialog = true
                    )
                )
                clearSearch()
                loadClientList("test")
            }

            // Pasted text
            !isManuallyDeleted && currentSearchKey.isNotEmpty() -> {
                filterClients(currentSearchKey)
            }

            //searching gradually but only starts filtering when the user has typed at least 3 chars
            isManuallyDeleted && currentSearchKey.length >= 3 -> {
                filterClients(currentSearchKey)
            }

            // searching gradually
            isManuallyDeleted && currentSearchKey.isEmpty() -> {
                clearSearch()
            }
        }
    }

    /**
     * A group with no name match becomes ("", empty list) instead of being removed, so the result
     * keeps the same length. For example, [("A",[Ann]),("B",[Bob])] with "an" gives
     * [("A",[Ann]),("",[])].
     */
    private fun filterClients(currentSearchKey: String) {
        val filteredGroups = (state.value as ClientSelectionState).clientGroups?.map { group ->
            val matchingClients = group.second.filter { clientInfo ->
                clientInfo.name.contains(currentSearchKey, ignoreCase = true)
            }.takeIf { it.isNotEmpty() }

            if (matchingClients != null) Pair(group.first, matchingClients) else Pair("", emptyList<ClientInfo>())
        }

        // True when every group is empty, and also when no groups are loaded yet.
        val isEmptyValue = filteredGroups?.all { it.second.isEmpty() } ?: true

        setState(
            (state.value as ClientSelectionState).copy(
                clientGroupsSearched = filteredGroups,
                isEmptyValue = isEmptyValue
            )
        )
    }

    fun handleDeeplink(deeplink: String?) {
        viewModelScope.launch { }

        // Opens the deeplink, with the referral added by makeDeeplinkWithReferral, fullscreen with
        // auto login left enabled.
        sendEvent(
            AcademyNavigation.FullscreenShortsDestination(
                stringId = R.string.deeplink_host_webview,
                args = FullscreenShortsArgs(
                    url = DeeplinkUtils.makeDeeplinkWithReferral(deeplink),
                    disableAutoLogin = false
                ),
                navOptions = null,
                navigationStyle = NavigationStyle.Fullscreen
            )
        )
    }

    /**
     * Besides hiding the error, it turns Continue off and stops loading.
     */
    fun hideError() {
        setState(
            (state.value as ClientSelectionState).copy(
                isLoading = false,
                isContinueEnabled = false,
                showTestEnvironmentDialog = false,
                showError = false
            )
        )
    }

    /**
     * Used when loading fails; it leaves isContinueEnabled and the selection as they were.
     */
    fun showError() {
        setState(
            (state.value as ClientSelectionState).copy(
                isLoading = false,
                showTestEnvironmentDialog = false,
                showError = true
            )
        )
    }
}
