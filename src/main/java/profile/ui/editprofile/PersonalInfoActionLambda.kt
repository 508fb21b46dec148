/*
 * One zero-argument lambda type serves six screen actions, chosen by index. In each branch recv
 * and arg are cast to the types that branch expects, so a mismatched pair throws
 * ClassCastException when invoked, not when built. The result is Unit, a copied personal-info
 * value or a Boolean, depending on the branch, so callers must know which index they built.
 */
package profile.ui.editprofile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import app.enrollment.ui3.TrainerPickingViewModel
import app.model3.Country
import app.player4.VideoPlayerState
import app.ui.practice.ScrollTracker
import com.talratix.guarda.common.ui.scroll.ScrollDirection
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import editprofile.EditProfileViewModel
import move.home.MoveHomeUiState
import move.home.MoveHomeViewModel

internal class PersonalInfoActionLambda(
    private val index: Int,
    private val recv: Any?,
    private val arg: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val focusManager   = recv as FocusManager
                val showPicker     = arg as (BottomSheetIds, Boolean) -> Unit
                // Focus is cleared first, and then the employment-status sheet is requested with
                // true.
                focusManager.clearFocus(false)
                showPicker(BottomSheetIds.EMPLOYMENT_STATUS, true)
                Unit
            }
            1 -> {
                val viewModel = recv as EditProfileViewModel
                val country   = arg as Country
                // Returns a copy with the new country but does not write it back into state; the
                // result is null when no personal info is loaded.
                viewModel.state.value.personalInfo?.copy(country = country)
            }
            2 -> {
                val homeViewModel = recv as MoveHomeViewModel
                val homeState     = arg as MoveHomeUiState
                homeViewModel.isBottomSheetVisible.set(false)
                // A missing referral code is stored as an empty string.
                homeViewModel.sharedText.set(homeState.referralInformation?.code ?: "")
                Unit
            }
            3 -> {
                val listState = recv as LazyListState
                val tracker   = arg as ScrollTracker
                // True only when both hold: the list-state check and an upward scroll direction.
                listState.i.b() && tracker.direction.value == ScrollDirection.Up
            }
            4 -> {
                val callback = recv as ((Long) -> Unit)?
                val vpState  = arg as VideoPlayerState
                // A null callback skips the call, and the player position is then not read,
                // because the argument is evaluated only after the safe-call check.
                callback?.invoke(vpState.player.currentPosition)
                Unit
            }
            else -> {
                val viewModel = recv as TrainerPickingViewModel
                // only advance while the current page is not the last one
                if ((arg as PagerState).l() < viewModel.state.value.trainers.size - 1) {
                    val mutableState = viewModel.state
                    // The whole state is replaced by a copy with pageScrollRequest 1; with 3
                    // trainers the request is made only while the compared value is below 2.
                    mutableState.value = viewModel.state.value.copy(pageScrollRequest = 1)
                }
                Unit
            }
        }
    }
}
