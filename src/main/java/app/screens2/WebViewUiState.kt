/*
 * Immutable state for the web view screen with an empty url and no cookies by default;
 * isDeviceCvCapable defaults to null rather than false.
 */
package app.screens2

import uistate.UiState

data class WebViewUiState(
    val isLoading: Boolean = false,
    val isFullScreenLoading: Boolean = false,
    val isWebViewPageDisplayed: Boolean = false,
    val url: String = "",
    val isUrlInvalid: Boolean = false,
    val useCustomUserAgent: Boolean = false,
    val cookies: List<Pair<String, String>> = emptyList(),
    val isDeviceCvCapable: Boolean? = null,
) : UiState()
