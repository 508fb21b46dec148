/*
 * Hosts the enrollment flow in Compose. Content builds a nav controller and an observer bound to
 * it, takes the view model from Hilt and feeds its direction events to that observer. It shows a
 * loading screen while state is loading, and otherwise the nav host wrapped in the strings step
 * for the intent's unit. Results from launched screens come back through handleLauncherResult,
 * which acts on that same view model.
 */
package com.talratix.guarda.enrollment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepNavigationAnimation
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import app.content.LoadingScreen
import dagger.hilt.android.AndroidEntryPoint
import app.enrollment5.EnrollmentViewModel
import app.enrollment5.HiltBaseActivity
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResult
import app.camera.findMemberUnitType
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import enrollment.step.BaseStepViewModel
import app.enrollment.strings.EnrollmentStringsStep
import app.navigation.destinations.EnrollmentNavHost
import app.enrollment.summary2.SummaryViewModel

@AndroidEntryPoint
class EnrollmentActivity : HiltBaseActivity() {

    /**
     * Assigned only inside Content, so handleLauncherResult throws
     * UninitializedPropertyAccessException if it runs before the first composition.
     */
    lateinit var viewModel: EnrollmentViewModel

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val activityObserver = toActivityObserver(
                context = this, navController = navController
        )

        viewModel = hiltViewModel()

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on viewModel, so the observer is registered once per view model instance rather
        // than on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(lifecycleOwner, activityObserver)
        }

        // With no extras or no "unit" key, null is passed on.
        val unit = findMemberUnitType(intent.extras?.getString("unit"))


        if (viewModel.state.value.isLoading) {
            LoadingScreen()
        } else {
            EnrollmentStringsStep(
                currentUnit = unit
            ) {
                // The closing callback pops the nav stack first, then finishes the activity.
                EnrollmentNavHost(navController, activityObserver, viewModel) {
                navController.navigateUp()
                this.finish()
                }
            }
        }
    }

    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popEnterRes
    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popExitRes

    override fun onDestroy() {
        super.onDestroy()
        // The animation is shared through BaseStepViewModel, so it is reset here and a later
        // enrollment starts with the forward slide.
        BaseStepViewModel.navigationAnimation = EnrollmentStepNavigationAnimation.NEXT_STEP_ANIMATION
    }

    override fun handleLauncherResult(result: ActivityResult) {
        // Reacts to the result code returned by the launched screen
        when (result.resultCode) {
            1000 -> {
                // Launching in viewModelScope lets this method return at once while the coroutine
                // runs.
                viewModel.viewModelScope.launch {
                    viewModel.reSubmit()
                }
            }

            // Shows loading and the support toast in one state copy, then resets the web view only
            // when the current step is a SummaryViewModel; otherwise the safe cast yields null and
            // that part is skipped.
            1013 -> {
                viewModel.updateState {
                    copy(
                        isLoading = true,
                        activeToast = EnrollmentToast.SUPPORT_SUCCESS
                    )
                }
                (viewModel.currentStepViewModel as? SummaryViewModel)?.updateState {
                    copy(resetWebView = true)
                }
            }

            // Only the web view is reset here; the enrollment state is left unchanged.
            1014 -> {
                (viewModel.currentStepViewModel as? SummaryViewModel)?.updateState {
                    copy(resetWebView = true)
                }
            }

            else -> {
                // Any other code, including RESULT_OK (-1) and RESULT_CANCELED (0), reloads.
                viewModel.viewModelScope.launch {
                    viewModel.reload()
                }
            }
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
