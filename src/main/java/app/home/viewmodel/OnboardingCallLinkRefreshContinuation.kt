/*
 * Loads only the onboarding call section and opens its call link. The generic error bottom sheet
 * is shown when the load fails or when the section itself fails. It is also passed to onUrlClick
 * as the error callback.
 */
package app.home.viewmodel

import app.result.Result2
import app.sections.HomeSectionsResult
import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall

internal suspend fun HomeViewModel.onboardingCallLinkRefreshContinuation() {
    // Either fetch error shows the generic error bottom sheet, while the view state loading
    // flag is cleared afterwards in every case.
    when (
        val result =
            dataLoader(listOf(element = "onboarding_call"))
    ) {
        is Result2.Success<*> -> {
            when (
                val callLinkResult =
                    (result.data as HomeSectionsResult).onboardingCallResult
            ) {
                is Result2.Success<*> -> {
                    // A null section or a null link becomes an empty string, which is still handed
                    // to onUrlClick.
                    val callLink =
                        (callLinkResult.data as OnboardingCall?)?.callLink ?: ""
                    onUrlClick(
                        callLink,
                        this::showGenericErrorBottomSheet,
                    )
                }
                is Result2.ErrorResult -> showGenericErrorBottomSheet()
                else -> Unit
            }
        }
        is Result2.ErrorResult -> showGenericErrorBottomSheet()
        else -> Unit
    }
    homeViewState.setOnboardingCallLinkLoading(
        false,
    )
}
