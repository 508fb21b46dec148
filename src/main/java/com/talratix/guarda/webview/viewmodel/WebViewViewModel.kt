/*
 * Prepares a web view from navigation arguments. The url is read once at construction, and a url
 * ending in .pdf is wrapped in a bundled asset viewer page. logout wipes the member preferences,
 * marks the member as logged out, clears the loading and error flags and opens the login deeplink.
 */
package com.talratix.guarda.webview.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.R
import webviewstate.WebViewUiState
import extensions.orFalse
import navigation.AcademyNavigation
import refreshtoken.RefreshTokenUseCase
import authentication.UserAuthenticatedUseCase
import webviewevents.WebViewEvents
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import series.SeriesArgs
import injection.InstanceProvider

class WebViewViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences,
    private val webViewEvents: WebViewEvents,
    private val refreshTokenUseCase: InstanceProvider<RefreshTokenUseCase>,
    private val userAuthenticatedUseCase: InstanceProvider<UserAuthenticatedUseCase>
) : BaseViewModel<WebViewUiState>() {

	val loginDeeplinkConfig = AcademyNavigation.DeeplinkConfig(
		schemeRes = R.string.deeplink_scheme,
		hostRes = R.string.deeplink_host_login,
		clearTask = true
	)

	val finishActivityWithResult = savedStateHandle.get<Boolean>("finishActivityWithResult").orFalse()
	private val seriesNavigation = AcademyNavigation.Series(SeriesArgs(currentSeriesId = -1))

	init {
		updateState {
			val initialUrl = savedStateHandle.get<String>("url").orEmpty()
			// The check is case-sensitive, and the whole url becomes the query, so "doc.pdf" turns
			// into the asset page followed by "?doc.pdf". A missing url becomes an empty string
			// and passes through unchanged.
			val url = when {
				initialUrl.endsWith(".pdf") -> "file:///android_asset/local_pdf_viewer.html?" + initialUrl
				else -> initialUrl
			}
			copy(
				url = url
			)
		}
	}

	override fun initialState(): WebViewUiState = WebViewUiState()

	fun logout() {
		// isLoggedIn is written after clearAll, so the clear cannot undo the false value.
		appSharedPreferences.clearAll()
		appSharedPreferences.isLoggedIn = false
		updateState { copy(isLoading = false, isError = false) }
		navigateTo(loginDeeplinkConfig)
	}
}
