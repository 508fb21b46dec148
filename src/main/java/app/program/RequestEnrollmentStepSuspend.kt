/*
 * Requests the enrollment step for the current unit and navigates by the result. Submitting is set
 * and the error cleared first, and submitting is cleared on every outcome. A native response with
 * a next step opens the enrollment deep link, carrying the key, type and unit. Any other success
 * opens the webview deep link with the encoded redirect URL. A failure stays on the screen and
 * sets the ENROLLMENT_RECOVER error.
 */
package app.program

import com.talratix.guarda.R
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.urlEncode
import app.result.Result2
import com.talratix.guarda.member.program.ui.MemberProgramScreenError

internal suspend fun MemberProgramViewModel.requestEnrollmentStepSuspend() {
    val _state = state
    updateState {
        copy(
            isError = MemberProgramScreenError.NONE,
            isSubmitting = true
        )
    }
    val unitId = _state.value.unit
    // The unit comes from state after the update, which copy leaves unchanged.
    when (val result = requestEnrollmentStepUseCase(unitId)) {
        is Result2.Success -> {
            updateState {
                // Cleared before either navigation, so the button stops loading whichever branch
                // follows.
                copy(isSubmitting = false)
            }
            val response = result.data
            val isNative = response.isNative

            // Native next steps open the onboarding flow; anything else opens the redirect URL
            response.enrollmentNavigation?.nextStep?.takeIf { isNative }?.also { nextStep ->
                val nextStepKeppid = nextStep.key.orEmpty()

                // A missing key or type becomes an empty string, so navigation still goes ahead.
                val nextStepType = nextStep.type.orEmpty()

                // These pairs are the deep link's query parameters, and the unit is also its only
                // path segment.
                val bundle = listOf(
                    "nextStepKey" to nextStepKeppid,
                    "nextStepType" to nextStepType,
                    "unit" to _state.value.unit
                )

                navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        schemeResource = R.string.deeplink_scheme,
                        hostResource = R.string.deeplink_host_enrollment,
                        paths = listOf(_state.value.unit),
                        queries = bundle,
                        // EnrollmentActivity reads the unit from its extras.
                        arguments = listOf("unit" to _state.value.unit),
                        animationType = PageTransition.SlideInFromRightFadedTransition
                    )
                )
            } ?: response.let {
                // Reached when the response is not native or lacks navigation or a next step; the
                // encoded URL becomes the first path segment.
                val url = it.redirectUrl.urlEncode()
                navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        schemeResource = R.string.deeplink_scheme,
                        hostResource = R.string.deeplink_host_webview,
                        paths = listOf(
                            url,
                            "false",
                            "false"
                        ),
                        animationType = PageTransition.SlideInFromBottomTransition
                    )
                )
            }
        }

        else -> {
            // No navigation happens here; the error is shown on the current screen instead.
            updateState {
                copy(
                    isError = MemberProgramScreenError.ENROLLMENT_RECOVER,
                    isSubmitting = false
                )
            }
        }
    }
}
