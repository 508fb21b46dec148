/*
 * Handles the personal-interests result that follows an academy sections load, then updates the
 * screen state and navigation to match. Three separate type checks run in turn, and whichever one
 * matches decides what happens. On success the academy is shown, the loading flags are cleared, a
 * pending toast is sent once, and an intro screen may open. On error the academy is shown with the
 * opposite flag, and on no network the flags are cleared before a default navigation.
 */
package academy.ui2

import com.talratix.guarda.R
import app.academy.AcademyResponse
import interests.PersonalInterests
import app.loki.ui2.BooleanUtils
import app.ext.toJson2
import app.pair.urlEncode
import app.navigation18.NavDefaults
import app.navigation18.NavDirection.NavigateToActivityForResultDirection
import app.navigation18.PageTransition
import app.result.NetworkUnavailableResult
import app.result.Result2

class AcademySectionsSuccessHandler(
    private val viewModel: AcademyViewModel,
    private val academyResponse: AcademyResponse
) {
    suspend operator fun invoke() {
        val stateHolder = viewModel.state
        val savedStateHandle = viewModel.savedStateHandle
        val result = viewModel.personalInterestsUseCase()

        if (result is Result2.Success<*>) {
            // The cast is nullable, so success with null data still shows the academy but skips
            // the intro.
            val data = result.data as PersonalInterests?
            viewModel.showAcademy(academyResponse, false)
            stateHolder.value = stateHolder.value.copy(isLoading = false, isLoadingAll = false, isRefreshing = false)

            // The flag is cleared after the toast is queued, so later successful loads do not show
            // it again.
            if (viewModel.pendingUpdateMessage) {
                viewModel.updateState(ShowToastUpdate(R.string.common_feedback_sent, false))
                viewModel.pendingUpdateMessage = false
            }

            // The flag is written to the saved state before navigating, so a later load with the
            // same saved state will not open the intro twice.
            if (!BooleanUtils.isTrue(savedStateHandle.get<Boolean>("isShowingAcademyIntro")) && data != null && data.personalInterestsToggleList.isNotEmpty()) {
                savedStateHandle["isShowingAcademyIntro"] = true
                savedStateHandle["isToShowAcademySurvey"] = false
                val instance = PageTransition.SlideInFromBottomTransition.instance
                // The whole interests object travels as one URL-encoded JSON path segment.
                val pathList = listOf(toJson2(data).urlEncode())
                viewModel.navigateTo(NavigateToActivityForResultDirection(hostResource = R.string.deeplink_host_academy_intro, paths = pathList, animationType = instance))
            }
        }

        // The loading flags are not reset in this branch.
        if (result is Result2.ErrorResult) {
            viewModel.showAcademy(academyResponse, true)
        }

        if (result is NetworkUnavailableResult) {
            stateHolder.value = stateHolder.value.copy(isLoading = false, isLoadingAll = false, isRefreshing = false)
            viewModel.navigateTo(NavDefaults.defaultOptions)
        }
    }
}
