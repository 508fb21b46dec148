/*
 * Hosts the signup flow as a Compose activity that gets its SignupViewModel from Hilt. Content
 * builds the navigation host from the view model and a nav controller. It then layers an error
 * bottom sheet and a toast on top, and both read the view model's state. The toast becomes visible
 * when a launched activity returns result code 1013, and dismissing it clears that flag again.
 * Closing the bottom sheet resets the signup eligibility error info in the view model.
 */
package com.talratix.guarda.sign.up.ui

import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.talratix.guarda.R
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig
import dagger.hilt.android.AndroidEntryPoint
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.belrevel.ErrorBottomSheetScreen
import app.signup2.ComponentActivityBase
import app.signup2.SignupBackAction
import app.signup2.SignupViewModel
import androidx.compose.foundation.layout.statusBarsPadding

@AndroidEntryPoint
class SignupActivity : ComponentActivityBase() {
    private val viewModel by viewModels<SignupViewModel>()

    fun getSignupViewModel() = viewModel

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        RenderNavHost(getSignupViewModel(), navController)
        val activityResultNavController = toActivityObserver(navController)

        // Read during this composition pass and passed straight to the sheet, so the sheet shows
        // whatever error info the state holds at that moment.
        val errorBottomSheetInfo = getSignupViewModel().state.value.errorBottomSheetInfo

        ErrorBottomSheetScreen(
            navController = navController,
            navigationObserver = activityResultNavController,
            errorBottomSheetInfo = errorBottomSheetInfo,
            onBackAction = remember(navController, this) {
                SignupBackAction(navController, this)
            },
            onBottomSheetClosed = getSignupViewModel()::resetSignupEligibilityErrorInfo
        )

        CustomToast(
            Modifier.statusBarsPadding(),
            ToastDataConfig(
                messageResId = R.string.something_went_wrong_pull_to_refresh,
                isVisible = getSignupViewModel().state.value.isToastVisible,
                isError = false
            )
        ) {
            // copy keeps every other state field and flips only the toast flag, so dismissing the
            // toast leaves the error info untouched.
            val mutableUiState = getSignupViewModel().state
            mutableUiState.value = mutableUiState.value.copy(isToastVisible = false)
        }
    }

    /**
     * Both enter and exit use the pop variants of the slide-from-right transition.
     */
    override fun getEnterAnimation() =
        PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() =
        PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    override fun handleLauncherResult(activityResult: ActivityResult) {
        // Only result code 1013 is handled, and any other code is ignored, so the toast stays as
        // it was.
        when (activityResult.resultCode) {
            1013 -> {
                val mutableUiState = getSignupViewModel().state
                mutableUiState.value = mutableUiState.value.copy(isToastVisible = true)
            }
        }
    }
}
