/*
 * Recovers an enrollment by its uuid and, unless pending actions are waiting to be shown,
 * navigates to where it should resume. A native enrollment with a next step slides horizontally to
 * the address screen, carrying that step's key and type. Anything else slides vertically to the
 * completion screen with the redirect URL base64-encoded.
 */
package app.dashboard.ui

import app.R
import app.common.ui.navigation.Direction
import app.navigation18.PageTransition
import app.common.url.base64Encode
import app.dashboard.ui.DashboardViewModel
import app.result.Result2 as Result

class EnrollmentNotCompletedHandler(private val viewModel: DashboardViewModel, private val enrollmentUuid: String) {
    suspend fun handle() {
        // A result other than Success ends the call with no navigation and no error raised here.
        val result = viewModel.enrollmentRecoverUseCase.invoke(enrollmentUuid)
        if (result is Result.Success) {
            val entity = (result as Result.Success).data
            val isNative = entity.isNative()
            val enrollmentNavigation = entity.enrollmentNavigation
            // While pending actions are to be shown, this handler navigates nowhere.
            if (!viewModel.appPreferences.hasPendingActionsToShow) {
                if (enrollmentNavigation?.nextStep != null && isNative) {
                    val nextStep = enrollmentNavigation.nextStep
                    val actionId = R.id.toEnrollmentAddressFragment
                    // A null key or type becomes an empty string, so all three named arguments are
                    // always passed.
                    val key = nextStep?.key ?: ""
                    val type = nextStep?.type ?: ""
                    viewModel.navigateTo(
                        Direction.Destination(
                            actionId,
                            listOf(enrollmentUuid),
                            arguments = listOf("nextStepKey" to key, "nextStepType" to type, "unit" to enrollmentUuid),
                            transition = PageTransition.SlideHorizontal
                        )
                    )
                } else {
                    val redirectUrl = entity.redirectUrl
                    val actionId = R.id.action_global_completeEnrollmentFragment
                    // The encoded URL is the first positional argument, followed by two literal
                    // "false" values.
                    val encodedUrl = redirectUrl.base64Encode()
                    viewModel.navigateTo(
                        Direction.Destination(
                            actionId,
                            listOf(encodedUrl, "false", "false"),
                            transition = PageTransition.SlideVertical
                        )
                    )
                }
            }
        }
    }
}
