package app.home.viewmodel

import app.result.Result2

internal suspend fun HomeViewModel.onboardingCallLinkRefreshContinuation() {
    // Either fetch error sets isOnboardingCallLinkLoading to true, while the view state loading
    // flag is cleared afterwards in every case.
    when (
        val result =
            getStarted.fetchSections(
                sections = listOf(element = "onboarding_call"),
            )
    ) {
        is Result2.Success -> {
            when (
                val callLinkResult =
                    result.data.onboardingCallResult
            ) {
                is Result2.Success -> {
                    // Null call data passes an empty link to joinOnboardingCall.
                    val callLink =
                        callLinkResult.data?.callLink ?: ""
                    joinOnboardingCall(
                        callLink = callLink,
                        onFailure = this::showGenericErrorBottomSheet,
                    )
                }
                is Result2.ErrorResult -> isOnboardingCallLinkLoading.set(true)
                else -> Unit
            }
        }
        is Result2.ErrorResult -> isOnboardingCallLinkLoading.set(true)
        else -> Unit
    }
    homeViewState.setOnboardingCallLinkLoading(
        isOnboardingCallLinkLoading = false,
    )
}
