/*
 * Handles the continue button by recovering the member's enrollment for the current unit and
 * navigating on from it. isSubmitting is raised before the repository call and lowered after the
 * result is handled. A native enrollment with a next step goes through the view model's
 * buildNextStepSheet to the enrollment deeplink. Any other success opens the enrollment's redirect
 * URL in the webview deeplink. An error sets errorToastVisibility, with no navigation.
 */
package ui.injection

import com.talratix.guarda.R
import androidx.compose.runtime.State
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.PageTransition
import app.result.Result2 as Result
import app.pair.urlEncode

internal class OnContinueClickSuspend(private val viewModel: LearnMoreViewModel) {

    internal suspend operator fun invoke() {
        val updateState: (LearnMoreUiState.() -> LearnMoreUiState) -> Unit = { block ->
            viewModel.state.value = block(viewModel.state.value)
        }
        // This is raised before the suspending repository call, so the screen shows submitting for
        // the whole request.
        updateState { copy(isSubmitting = true) }
        val state: State<LearnMoreUiState> = viewModel.state
        val unit:String = state.value.unit

        val result = viewModel.programRepository(unit)

        when (result) {
            is Result.Success -> {
                val enrollment = result.data
                var isNativeUnit = enrollment.isNative

                // Both conditions must hold. A native enrollment without a next step, or a next
                // step on a non-native enrollment, falls through to the redirect URL.
                if ((enrollment.enrollmentNavigation?.nextStep != null) && (isNativeUnit)) {
                    // orEmpty turns a missing key or type into an empty string, so
                    // buildNextStepSheet always receives non-null values from here and adds both
                    // queries.
                    val recoverKey = enrollment.enrollmentNavigation.nextStep?.key.orEmpty()
                    val nextStep = enrollment.enrollmentNavigation.nextStep?.type.orEmpty()
                    viewModel.navigateTo(
                            viewModel.buildNextStepSheet(
                                    nextStepKey = recoverKey,
                                    nextStepType = nextStep
                            ),
                    )
                } else {
                    val encodedUrl = enrollment.redirectUrl
                    val encodedUrlDirection =
                            NavigateToActivityDirection(
                                    schemeResource = R.string.deeplink_scheme,
                                    hostResource = R.string.deeplink_host_webview,
                                    paths = listOf(encodedUrl.urlEncode(), "false", "false"),
                                    animationType = PageTransition.SlideInFromBottomTransition.instance
                            )
                    viewModel.navigateTo(encodedUrlDirection)
                }
            }
            is Result.ErrorResult -> {
                updateState { copy(errorToastVisibility = true) }
            }
            else -> {}
        }

        // This runs after every branch, including the unmatched else, so isSubmitting is lowered
        // once the result has been handled.
        updateState { copy(isSubmitting = false) }

    }
}
